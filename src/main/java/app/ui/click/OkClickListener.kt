package app.ui.click

import android.app.Activity
import android.view.View

/**
 * The guide's OK button closes the guide.
 */
class OkClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) = activity.finish()
}
