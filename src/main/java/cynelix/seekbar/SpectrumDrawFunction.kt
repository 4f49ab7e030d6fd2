/*
 * Draws the bar's second progress drawable onto the given canvas, doing nothing while that
 * drawable is null.
 */
package cynelix.seekbar

import android.graphics.Canvas
import com.obvevex.equalizer.sound.volume.ui.view.SpectrumProgressBar

class SpectrumDrawFunction(private val spectrumBar: SpectrumProgressBar) : (Canvas) -> Unit {
    override operator fun invoke(canvas: Canvas) {
        spectrumBar.secondProgressDrawable?.draw(canvas)
    }
}
