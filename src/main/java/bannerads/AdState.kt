package bannerads

import ads.core.AdEventListener
import com.google.android.gms.ads.AdView

/**
 * Listens to one banner container's loads.
 */
interface AdState : AdEventListener<AdView> {
    override fun onAdImpression() {}

    override fun onAdClicked() {}

    override fun onAdOpened() {}

    override fun onAdClosed() {}
}
