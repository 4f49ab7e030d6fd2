/*
 * Key listener for the loading dialog that consumes the back key while the dialog is showing.
 */
package app.ui.popup;

import android.view.KeyEvent;
import android.view.View;

import com.basic.withoutbinding.BasicPopDialogWithoutBinding;
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogKeyListener implements View.OnKeyListener {

    public final LoadingDialog dialog;

    public LoadingDialogKeyListener(LoadingDialog loadingDialog) {
        this.dialog = loadingDialog;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        BasicPopDialogWithoutBinding dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "");
        // Key code 4 is KeyEvent.KEYCODE_BACK; both its down and up events are consumed while the
        // dialog is showing, and every other key, or back on a hidden dialog, is passed on.
        return keyCode == 4 && dialog.isShowing();
    }
}
