package app.ui.popup

import com.obvevex.equalizer.sound.volume.ui.pop_dialog.EditEqPresetDialog

/**
 * A user preset was renamed: the name dialog closes.
 */
class UpdatePresetCallback(private val dialog: EditEqPresetDialog) : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
        dialog.dismiss()
    }
}
