package app.ui.click

import android.view.View

/**
 * Takes a click and does nothing with it, so it does not reach the views below.
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
