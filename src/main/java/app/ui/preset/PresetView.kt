package app.ui.preset

import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import p3.DataMvpView

/**
 * The preset list screen, as its presenter drives it.
 */
interface PresetView : DataMvpView {
    fun showPresets(list: List<EqParameterListPreset>)

    fun updateCurrentPreset(eqPreset: EqParameterListPreset)

    fun onPresetSaved(eqPreset: EqParameterListPreset)

    fun onPresetDeleted(eqPreset: EqParameterListPreset)
}
