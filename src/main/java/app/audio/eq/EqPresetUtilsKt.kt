package app.audio.eq

import com.basic.vbeqlibrary.VBEQInstance
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import com.obvevex.equalizer.sound.volume.App

/** Listener for VBEQ config changes. */
val configChangeListener: (VBEQInstance.Config.ChangeType) -> Unit = ConfigChangeHandler

/**
 * Returns the display name for a preset.
 * When [EqParameterListPreset.isCanDelete] is set and a string resource "name_eq_preset_<name>" exists,
 * that string is used; otherwise the stored name.
 */
fun EqParameterListPreset.displayName(): String {
    return if (this.isCanDelete) {
        // getIdentifier returns 0 when no string resource matches, so the stored name is used
        // instead.
        val resId = App.getAppContext().resources.getIdentifier(
            "name_eq_preset_${this.name}", "string", App.getAppContext().packageName
        )
        
        
        
        if (resId > 0) App.getAppContext().getString(resId) else this.name
    } else {
        this.name
    }
}

/**
 * A non-deletable preset never counts as custom, even when named "customize".
 */
fun EqParameterListPreset.isCustom(): Boolean = isCanDelete && name == "customize"
