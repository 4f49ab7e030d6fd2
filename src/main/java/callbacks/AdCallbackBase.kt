package callbacks

import ads.core.AdResult
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Told about one showing of a full-screen ad: onAdLoaded just before it shows, onDismissed when
 * it is gone (isShown false when no ad could show).
 */
abstract class AdCallbackBase {
    open fun onAdLoaded(data: AdResult<InterstitialAd>) {}

    open fun onDismissed(isShown: Boolean) {}
}
