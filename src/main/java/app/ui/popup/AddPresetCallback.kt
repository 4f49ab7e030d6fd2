package app.ui.popup

import app.audio.eq.AppConfig
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.EditEqPresetDialog

/**
 * A new preset was saved from the name dialog: the next suggested "Customize" name counts on, and
 * the dialog closes.
 */
class AddPresetCallback(private val dialog: EditEqPresetDialog) : (EqParameterListPreset?) -> Unit {
    override fun invoke(result: EqParameterListPreset?) {
        if (result != null) {
            val count = AppConfig.customizeEqCount
            count.set(count.get() + 1)
        }
        dialog.dismiss()
    }
}
