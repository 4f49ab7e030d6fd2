package app.audio.eq

import com.basic.vbeqlibrary.VBEQInstance
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import com.obvevex.equalizer.sound.volume.App

/** Listener for VBEQ config changes. */
val configChangeListener: (VBEQInstance.Config.ChangeType) -> Unit = ConfigChangeHandler

object EqPresetUtils {

    /**
     * Returns the display name for a preset.
     * When [EqParameterListPreset.isBuiltIn] and a string resource "name_eq_preset_<name>" exists,
     * that string is used; otherwise the stored name.
     */
    fun presetDisplayName(preset: EqParameterListPreset): String {
        return if (preset.isBuiltIn()) {
            // getIdentifier returns 0 when no string resource matches, so the stored name is used
            // instead.
            val resId = App.getAppContext().resources.getIdentifier(
                "name_eq_preset_${preset.name}", "string", App.getAppContext().packageName
            )
            
            
            
            if (resId > 0) App.getAppContext().getString(resId) else preset.name
        } else {
            preset.name
        }
    }

    /**
     * A user preset never counts as custom, even when named "customize".
     */
    fun isCustomPreset(preset: EqParameterListPreset): Boolean = preset.isBuiltIn() && preset.name == "customize"
}
