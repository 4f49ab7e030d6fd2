/*
 * Reads dimension, float, integer and string resources through the skin library into a TypedValue.
 * Each getter returns null when SkinCompatHelper.checkResourceId gives 0 for the id.
 */
package app.audio.eq

import android.content.res.Resources
import android.util.TypedValue
import com.obvevex.equalizer.sound.volume.App
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatHelper

object ResourceValueHelper {

    /**
     * Callers may pass their own TypedValue to reuse it; getValue overwrites its contents.
     */
    public fun getDimension(resId: Int, value: TypedValue = TypedValue()): Float? = if (isResourceSet(resId)) {
        SkinCompatResources.getValue(App.getAppContext(), resId, value, true)
        // Converts using the system display metrics, not the app context's.
        value.getDimension(Resources.getSystem().displayMetrics)
    } else {
        null
    }

    public fun getFloatValue(resId: Int, value: TypedValue = TypedValue()): Float? = if (isResourceSet(resId)) {
        SkinCompatResources.getValue(App.getAppContext(), resId, value, true)
        value.float
    } else {
        null
    }

    public fun getIntegerValue(resId: Int, value: TypedValue = TypedValue()): Int? = if (isResourceSet(resId)) {
        SkinCompatResources.getValue(App.getAppContext(), resId, value, true)
        // Reads the integer from the data that getValue wrote into value.
        value.data
    } else {
        null
    }

    public fun getStringValue(resId: Int, value: TypedValue = TypedValue()): String? = if (isResourceSet(resId)) {
        SkinCompatResources.getValue(App.getAppContext(), resId, value, true)
        // Gives null when the resolved value carries no string, such as a color or a dimension.
        value.string?.toString()
    } else {
        null
    }

    public fun isResourceSet(resId: Int): Boolean = SkinCompatHelper.checkResourceId(resId) != 0
}
