package skincallback

import android.graphics.Typeface
import android.widget.TextView

/** Sets the typeface when the skin gives one. */
class TypefaceCallback(private val view: TextView) : (Typeface?) -> Unit {
    override fun invoke(value: Typeface?) {
        value?.let { view.typeface = it }
    }
}
