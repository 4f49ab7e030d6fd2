package presetlist

import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset

/**
 * What the preset list asks of its presenter.
 */
interface PresetListCallback {
    /**
     * callback gets true when no user preset has this name, false when one has, null when the
     * query failed.
     */
    fun createPreset(name: String, callback: (created: Boolean?) -> Unit)

    fun applyPreset(eqPreset: EqParameterListPreset)

    fun selectPreset(actionData: EqParameterListPreset, callback: ((EqParameterListPreset?) -> Unit)? = null)
}
