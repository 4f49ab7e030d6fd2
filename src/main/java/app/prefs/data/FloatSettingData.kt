/*
 * Turns a skinned resource of several value kinds into a Float for SkinData.
 */
package app.prefs.data

import android.content.Context
import android.util.TypedValue
import skin.support.content.res.SkinCompatResources

/** A float, dimension (in px) or fraction resource. */
open class FloatSettingData(key: Int, defaultValue: Float? = null) : SkinData<Float>(key, defaultValue) {
    override fun read(context: Context, resId: Int): Float? {
        val value = TypedValue()
        // The true flag resolves references to the final value before its type is checked.
        SkinCompatResources.getValue(context, resId, value, true)
        return when (value.type) {
            TypedValue.TYPE_FLOAT -> value.float
            TypedValue.TYPE_DIMENSION -> value.getDimension(context.resources.displayMetrics)
            // Base and parent base of 1 make 50% come back as 0.5.
            TypedValue.TYPE_FRACTION -> value.getFraction(1f, 1f)
            in TypedValue.TYPE_FIRST_INT..TypedValue.TYPE_LAST_INT -> value.data.toFloat()
            else -> null
        }
    }
}
