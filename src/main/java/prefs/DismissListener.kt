package prefs

import android.widget.PopupWindow
import com.basic.withoutbinding.BasicPopDialogWithoutBinding

/**
 * The popup window's dismiss listener: the dialog puts the window back as it was and runs its own
 * dismiss hooks.
 */
class DismissListener(private val dialog: BasicPopDialogWithoutBinding<*>) : PopupWindow.OnDismissListener {
    override fun onDismiss() = dialog.onWindowDismissed()
}
