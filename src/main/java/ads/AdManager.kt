/*
 * A single shared instance that hands the interstitial placements' questions and shows on to
 * InterstitialManager's shared instance. Whether ads are on at all comes from AdsManager.
 */
package ads

import android.app.Activity
import app.ads.AdsManager
import app.ads.RequestTimer
import callbacks.AdCallbackBase
import interstitial.AdParams
import interstitial.InterstitialConfig
import interstitial.InterstitialManager

/**
 * The interstitial placements' entry (the loading dialog's ad step): off for a purchaser.
 */
class AdManager private constructor() {

    fun isEnabled(): Boolean = AdsManager.isEnabled()

    fun getConfig(): InterstitialConfig = InterstitialManager.getInstance().config

    /**
     * The answer is InterstitialManager's loaded state for this unit; nothing is loaded from here.
     */
    fun canShow(adUnit: RequestTimer?): Boolean = InterstitialManager.getInstance().isLoaded(adUnit)

    fun showAd(activity: Activity, request: AdParams, callback: AdCallbackBase) =
        InterstitialManager.getInstance().show(activity, request, callback)

    companion object {
        // Built with the companion, and the constructor is private, so getInstance returns this
        // one object.
        private val instance = AdManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
