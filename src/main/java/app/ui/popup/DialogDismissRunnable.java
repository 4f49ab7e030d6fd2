/*
 * Runnable that dismisses the given ad-loading dialog when run, so the dismissal can be posted
 * instead of called directly; a null dialog throws from the Intrinsics check.
 */
package app.ui.popup;

import com.obvevex.equalizer.sound.volume.ui.pop_dialog.AdLoadingPopDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissRunnable implements Runnable {

    public final AdLoadingPopDialog dialog;

    public DialogDismissRunnable(AdLoadingPopDialog adLoadingPopDialog) {
        this.dialog = adLoadingPopDialog;
    }

    @Override
    public final void run() {
        AdLoadingPopDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "");
        dialog.dismiss();
    }
}
