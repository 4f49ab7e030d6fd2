package cynelix.seekbar

import com.obvevex.equalizer.sound.volume.ui.view.SpectrumProgressBar

/**
 * Each call returns a new SpectrumDrawFunction, typed only as Any.
 */
class SpectrumDrawFactory(private val spectrumBar: SpectrumProgressBar) : () -> Any {
    override operator fun invoke(): Any {
        return SpectrumDrawFunction(spectrumBar)
    }
}
