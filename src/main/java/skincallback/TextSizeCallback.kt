package skincallback

import android.util.TypedValue
import android.widget.TextView

/** Sets the text size (px) when the skin gives one. */
class TextSizeCallback(private val view: TextView) : (Float?) -> Unit {
    override fun invoke(value: Float?) {
        value?.let { view.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
    }
}
