package app.ui.popup

import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.EditEqPresetDialog

/**
 * A user preset was renamed: the name dialog closes.
 */
class UpdatePresetCallback(private val dialog: EditEqPresetDialog) : (EqParameterListPreset) -> Unit {
    override fun invoke(result: EqParameterListPreset) {
        dialog.dismiss()
    }
}
