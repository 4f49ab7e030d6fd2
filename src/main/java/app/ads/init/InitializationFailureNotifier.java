/*
 * Wraps one initialization failure, with its listener, error and message, as a Runnable, so the
 * failure is reported to the listener only when run is called, on whatever thread runs it.
 */
package app.ads.init;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;

public final class InitializationFailureNotifier implements Runnable {

    public final IUnityAdsInitializationListener listener;
    public final UnityAds.UnityAdsInitializationError error;
    public final String message;

    public InitializationFailureNotifier(final IUnityAdsInitializationListener listener, final UnityAds.UnityAdsInitializationError error, final String message) {
        this.listener = listener;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void run() {
        // Reading the field also makes sure SdkProperties is initialized.
        int ignored = SdkProperties.a;
        // The listener is not null-checked in the constructor, so a null listener fails here with
        // a NullPointerException at run time, not when the notifier is built.
        listener.onInitializationFailed(error, message);
    }
}
