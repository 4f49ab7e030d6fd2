/*
 * Puts loaded banners into a view holder's container and reports the outcome.
 */
package bannerui

import ads.core.AdLoadError
import ads.core.AdResult
import app.ads.banner.BannerLoadCallback
import bannerads.AdManager
import bannerads.AdState
import com.google.android.gms.ads.AdView
import com.obvevex.equalizer.sound.volume.ui.view_holder.BannerAdViewHolder

/**
 * A screen's banner listener: a loaded banner goes into the holder's container.
 */
class BannerAdCallback(@JvmField val holder: BannerAdViewHolder, private val loadCallback: BannerLoadCallback) : AdState {
    override fun onLoaded(result: AdResult<AdView>) {
        // The banner is attached before onResult, so the callback sees it already in place.
        AdManager.instance.attachAdView(holder.binding.clAdapterBannerAd, result.ad)
        loadCallback.onResult(result.ad)
    }

    override fun onLoadFailed(failure: AdLoadError?) {
        // A failure reports null and leaves the container as it was.
        loadCallback.onResult(null)
    }
}
