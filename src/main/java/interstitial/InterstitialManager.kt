/*
 * Keeps at most one loaded interstitial per ad unit in a map locked on itself. load fills the map,
 * and show removes the ad before showing it. A dismissal reloads the unit when the request asks
 * for it, and a failed show always reloads it.
 */
package interstitial

import ads.core.AdLoadListener
import ads.core.AdResult
import ads.core.GmsAdLoadError
import android.app.Activity
import android.content.Context
import app.ads.RequestTimer
import callbacks.AdCallbackBase
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Loads full-screen ads per ad unit, keeps one of each, and shows them.
 */
class InterstitialManager private constructor() {

    /**
     * Replaced as a whole by callers; InterstitialCallbackAdapter reads its adUnit to pick what to
     * load next.
     */
    @JvmField
    var config = InterstitialConfig()

    /**
     * Insertion order matters: a request with a null unit takes the ad whose unit entered the map
     * earliest.
     */
    private val loaded = LinkedHashMap<RequestTimer, InterstitialAd>()

    /** Whether an ad of [adUnit] (of any unit, for null) is loaded. */
    fun isLoaded(adUnit: RequestTimer?): Boolean = synchronized(loaded) {
        if (adUnit == null) loaded.isNotEmpty() else loaded.containsKey(adUnit)
    }

    fun load(context: Context, adUnit: RequestTimer, listener: AdLoadListener<InterstitialAd>?) {
        // Only a held ad stops a new load for the unit.
        if (isLoaded(adUnit)) return
        InterstitialAd.load(context, adUnit.key, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // A success resets the unit's failure count to zero and records when the ad was
                // loaded.
                adUnit.retryCount = 0
                adUnit.startTime = System.currentTimeMillis()
                synchronized(loaded) { loaded[adUnit] = ad }
                listener?.onLoaded(AdResult(ad))
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Each failure adds one to the unit's count; this method starts no retry.
                adUnit.retryCount++
                listener?.onLoadFailed(GmsAdLoadError(error))
            }
        })
    }

    /**
     * Shows the loaded ad of the request's unit. Without one, [callback] is told at once that
     * none was shown, and a load starts for the next time.
     */
    fun show(activity: Activity, params: AdParams, callback: AdCallbackBase) {
        // Picking and removing happen under one lock, so two shows can't get the same ad.
        val (unit, ad) = synchronized(loaded) {
            val unit = params.adUnit ?: loaded.keys.firstOrNull()
            unit to loaded.remove(unit)
        }
        // For example, a null params.adUnit with an empty map gives a null unit, so nothing is
        // loaded and the callback is told false.
        if (unit == null || ad == null) {
            if (unit != null) load(activity, unit, null)
            callback.onDismissed(false)
            return
        }
        // The callback receives the ad before it goes on screen.
        callback.onAdLoaded(AdResult(ad))
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // With params.preload false, a normal dismissal loads nothing more.
                if (params.preload) load(activity, unit, null)
                callback.onDismissed(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                load(activity, unit, null)
                callback.onDismissed(false)
            }
        })
        ad.show(activity)
    }

    companion object {
        private val instance = InterstitialManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
