/*
 * Skin-aware colour-state-list reader that plugs into SkinData's load step.
 */
package app.prefs.data

import android.content.Context
import android.content.res.ColorStateList
import skin.support.content.res.SkinCompatResources

/** A colour or colour-state-list resource. */
class ColorListData(resId: Int) : SkinData<ColorStateList>(resId) {
    /**
     * A null result makes SkinData use its default value instead.
     */
    override fun read(context: Context, resId: Int): ColorStateList? =
        SkinCompatResources.getColorStateList(context, resId)
}
