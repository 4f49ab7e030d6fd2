/*
 * Requests an ad from AdManager on behalf of an ad-loading dialog, but only when ads are enabled
 * and the activity is at least RESUMED. It marks the dialog's ad as shown, picks the ad unit
 * through AdManager.canShow, calls showAd with the dialog's placement and a callback bound to the
 * dialog, and posts the dialog's timeout runnable 500 ms later. When either check fails, no ad is
 * requested and the timeout runnable runs at once.
 */
package app.ui.popup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import com.basic.withviewbinding.BasicActivity;
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.AdLoadingPopDialog;
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.AdLoadingPopDialog.InterstitialAdCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.ads.RequestTimer;
import ads.AdManager;
import interstitial.AdParams;

public final class AdLoadingRunnable implements Runnable {

    public final BasicActivity activity;

    public final AdLoadingPopDialog dialog;

    public AdLoadingRunnable(BasicActivity basicActivity, AdLoadingPopDialog adLoadingPopDialog) {
        this.activity = basicActivity;
        this.dialog = adLoadingPopDialog;
    }

    @Override
    public final void run() {
        ComponentActivity activity = this.activity;
        AdLoadingPopDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(activity, "$mActivity");
        Intrinsics.checkNotNullParameter(dialog, "");
        boolean enabled = AdManager.getInstance().isEnabled();
        if (enabled && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            dialog.adShown = true;
            AdManager adManager = AdManager.getInstance();
            String placement = dialog.placement;
            // placement is a late-set property: if the dialog never assigned it, this throws
            // UninitializedPropertyAccessException before any request is made.
            if (placement == null) {
                Intrinsics.throwUninitializedPropertyAccessException("placement");
                throw null;
            }
            InterstitialAdCallback callback = new InterstitialAdCallback(dialog);
            // Throws NullPointerException when AdManager has no config; the later getConfig reads
            // rely on the same check.
            Objects.requireNonNull(adManager.getConfig());
            // The configured unit is used when it can show, otherwise null when that can show,
            // otherwise the configured unit anyway; showAd is called exactly once on every branch.
            if (adManager.canShow(adManager.getConfig().adUnit)) {
                RequestTimer timer = adManager.getConfig().adUnit;
                AdParams request = new AdParams(timer, placement, false, true);
                adManager.showAd(activity, request, callback);
            } else {
                Objects.requireNonNull(adManager.getConfig());
                if (adManager.canShow(null)) {
                    Objects.requireNonNull(adManager.getConfig());
                    AdParams request = new AdParams(null, placement, false, true);
                    adManager.showAd(activity, request, callback);
                } else {
                    RequestTimer timer = adManager.getConfig().adUnit;
                    AdParams request = new AdParams(timer, placement, false, true);
                    adManager.showAd(activity, request, callback);
                }
            }
            // The timeout is posted on the dialog's own handler 500 ms after showAd returns.
            dialog.getHandler().postDelayed(dialog.timeoutRunnable, 500L);
            return;
        }

        dialog.timeoutRunnable.run();
    }
}
