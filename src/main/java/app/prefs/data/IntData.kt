/*
 * Skin-aware integer reader for SkinData, with an optional default.
 */
package app.prefs.data

import android.content.Context
import android.util.TypedValue
import skin.support.content.res.SkinCompatResources

/** An integer resource. */
class IntData(resId: Int, defaultValue: Int? = null) : SkinData<Int>(resId, defaultValue) {
    override fun read(context: Context, resId: Int): Int? {
        val value = TypedValue()
        SkinCompatResources.getValue(context, resId, value, true)
        // Colour and boolean types count as integers here and give their raw data; other types
        // give null.
        return if (value.type in TypedValue.TYPE_FIRST_INT..TypedValue.TYPE_LAST_INT) value.data else null
    }
}
