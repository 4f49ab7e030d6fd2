package presetlist

import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset

/**
 * What the preset list asks of its presenter when a preset is tapped.
 */
interface PresetListCallback {
    fun applyPreset(eqPreset: EqParameterListPreset)
}
