package adconfig

import ads.core.AdLoadError
import ads.core.AdLoadListener
import ads.core.AdResult
import callbacks.AdCallbackBase
import com.google.android.gms.ads.interstitial.InterstitialAd

/*
 * The app's hooks into the ad SDK. The app adds nothing at these points, so each keeps the
 * SDK's default.
 */

/** Runs once ad consent has been gathered. */
class AdsConsentCallback : Runnable {
    override fun run() {}
}

/** Told when an app-open ad shows and is dismissed. */
class AppOpenShowCallback : AdCallbackBase()

/** Told when an app-open ad has loaded or failed to. */
class AppOpenLoadCallback : AdLoadListener<InterstitialAd> {
    override fun onLoaded(result: AdResult<InterstitialAd>) {}

    override fun onLoadFailed(failure: AdLoadError?) {}
}
