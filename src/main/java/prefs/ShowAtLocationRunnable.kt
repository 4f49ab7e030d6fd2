package prefs

import android.view.View
import com.basic.withoutbinding.BasicPopDialogWithoutBinding

/**
 * Posted on the anchor view, so the popup is shown once the anchor is attached and laid out.
 */
class ShowAtLocationRunnable(
    private val dialog: BasicPopDialogWithoutBinding<*>,
    private val locationView: View,
    private val gravity: Int,
    private val x: Int,
    private val y: Int
) : Runnable {
    override fun run() = dialog.showNow(locationView, gravity, x, y)
}
