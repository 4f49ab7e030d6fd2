package app.equalizer

import android.media.audiofx.AudioEffect
import com.basic.vbeqlibrary.VBEQInstance

/**
 * When the equalizer regains control of its session from another app, the current preset is set
 * on it again.
 */
object ControlStatusListener : AudioEffect.OnControlStatusChangeListener {
    override fun onControlStatusChange(effect: AudioEffect?, controlGranted: Boolean) {
        if (controlGranted) {
            VBEQInstance.equalizer?.applyPreset(VBEQInstance.currentPreset)
        }
    }
}
