package skincallback

import android.widget.TextView

/** A text colour changed: the view's drawable state is refreshed, which rebuilds its text gradient. */
class ColorCallback(private val view: TextView) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        view.refreshDrawableState()
        view.invalidate()
    }
}
