package interstitial

import ads.core.AdResult
import callbacks.AdCallbackBase
import com.google.android.gms.ads.interstitial.InterstitialAd
import core.ContextHolder

/**
 * Told once the interstitial step is over: shown and closed, or not shown.
 */
abstract class InterstitialCallback : AdCallbackBase() {
    abstract fun onFinished(shown: Boolean)

    override fun onDismissed(isShown: Boolean) = onFinished(isShown)
}

/**
 * Lets an interstitial step that runs through another loader end in [callback]; the
 * interstitial itself is then loaded for the next placement.
 */
class InterstitialCallbackAdapter(
    private val manager: InterstitialManager,
    private val callback: InterstitialCallback
) : AdCallbackBase() {
    override fun onAdLoaded(data: AdResult<InterstitialAd>) = callback.onAdLoaded(data)

    override fun onDismissed(isShown: Boolean) {
        val unit = manager.config.adUnit
        val context = ContextHolder.appContext
        if (unit != null && context != null) manager.load(context, unit, null)
        callback.onDismissed(isShown)
    }
}
