package app.service

import com.basic.vbeqlibrary.VBEQInstance

/**
 * The notification's switch turns the equalizer off, or on.
 */
internal class SwitchEqualizerRunnable : Runnable {
    override fun run() {
        VBEQInstance.Settings.setEnabled(!VBEQInstance.isEnabled)
    }
}
