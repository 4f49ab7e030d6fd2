package app.ui.click

import android.app.Activity
import android.view.View

/**
 * A tap outside the guide's content closes the guide.
 */
class RootClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) = activity.finish()
}
