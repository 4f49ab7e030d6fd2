package ads

import ads.core.AdResult
import android.content.Context
import android.view.ViewGroup
import app.ads.AdsManager
import app.ads.RequestTimer
import app.ads.banner.BannerLoadCallback
import bannerads.AdHolder
import bannerads.AdManager
import bannerui.BannerAdCallback
import com.google.android.gms.ads.AdSize
import java.lang.ref.WeakReference

/**
 * Puts a banner into a screen's container: the kept banner of its unit when it is fresh, else a
 * new load. A purchaser gets none.
 */
object BannerAdLoader {
    fun loadBanner(context: Context, request: BannerAdRequest, callback: BannerLoadCallback) {
        if (!AdsManager.isEnabled()) {
            callback.onResult(null)
            return
        }
        val manager = AdManager.instance
        val holder = AdHolder(request.adSize)
        holder.adUnit = request.adUnit
        holder.containerRef = WeakReference(request.container)
        val key = manager.getViewTag(holder)
        val listener = BannerAdCallback(callback.viewHolder, callback)
        synchronized(manager) {
            manager.activeSlots[key] = holder
            manager.listeners[key] = listener
        }
        manager.registerContainer(key, holder)
        manager.setContainerId(request.adUnit, key)
        manager.setListener(listener)
        val kept = manager.getAdView(request.adUnit, key)
        if (kept != null && !manager.isExpired(holder)) {
            listener.onLoaded(AdResult(kept))
        } else {
            manager.loadAd(context, holder, listener)
        }
    }
}

/** A banner for [placement], of [adSize], into [container]. */
class BannerAdRequest(
    val adUnit: RequestTimer,
    val placement: String,
    val container: ViewGroup,
    val adSize: AdSize
)
