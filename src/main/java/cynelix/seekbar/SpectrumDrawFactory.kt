/*
 * Supplies drawing functions for a spectrum bar, each of which draws that bar's second progress
 * drawable onto the canvas it is given.
 */
package cynelix.seekbar

import android.graphics.Canvas
import com.obvevex.equalizer.sound.volume.ui.view.SpectrumProgressBar

/**
 * Each call returns a new SpectrumDrawFunction.
 */
class SpectrumDrawFactory(private val spectrumBar: SpectrumProgressBar) : () -> (Canvas) -> Unit {
    override operator fun invoke(): (Canvas) -> Unit {
        return SpectrumDrawFunction(spectrumBar)
    }
}
