package ads

import app.ads.AdsManager
import callback.InitCallback
import interstitial.InterstitialManager

/**
 * Lets the splash go on (once) when the interstitial that follows it is loaded, ads are off, or
 * the wait is over.
 */
class SplashAdWaiter(private val adsManager: AdsManager, private val callback: InitCallback) {
    private var done = false

    fun isReady(): Boolean =
        !adsManager.isEnabled() || InterstitialManager.getInstance().isLoaded(adsManager.interstitial.adUnit)

    fun finish() {
        if (done) return
        done = true
        callback.onComplete()
    }
}
