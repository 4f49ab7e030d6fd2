/*
 * Loads a font resource for SkinData, with no default.
 */
package app.prefs.data

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import skin.support.content.res.SkinCompatResources

/** A font resource. */
class TypefaceData(resId: Int) : SkinData<Typeface>(resId) {
    /**
     * getTargetResId swaps in the skin's matching id before ResourcesCompat loads the font.
     */
    override fun read(context: Context, resId: Int): Typeface? =
        ResourcesCompat.getFont(context, SkinCompatResources.getTargetResId(context, resId))
}
