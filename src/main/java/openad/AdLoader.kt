package openad

import android.app.Activity
import app.ads.RequestTimer
import callbacks.AdCallbackBase
import interstitial.AdParams
import interstitial.InterstitialManager

/**
 * Shows open ads (app-open, or the entry interstitial in show mode 2), loaded like the other
 * full-screen ads.
 */
class AdLoader private constructor() {

    fun show(activity: Activity, request: AdRequest, callback: AdCallbackBase) {
        InterstitialManager.getInstance().show(
            activity, AdParams(request.adUnit, request.placement, request.loadingDialog, request.preload), callback
        )
    }

    companion object {
        @JvmStatic
        val instance = AdLoader()
    }
}

/**
 * A request to show an open ad; fromSplash: it is shown on the way out of the splash.
 */
class AdRequest(
    val adUnit: RequestTimer?,
    val placement: String,
    val loadingDialog: Boolean,
    val timeoutMillis: Long,
    val retryCount: Int,
    var fromSplash: Boolean,
    val preload: Boolean
)
