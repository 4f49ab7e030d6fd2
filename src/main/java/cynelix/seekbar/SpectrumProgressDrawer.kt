/*
 * Draws the bar's main progress drawable onto the given canvas, doing nothing while that drawable
 * is null.
 */
package cynelix.seekbar

import android.graphics.Canvas
import com.obvevex.equalizer.sound.volume.ui.view.SpectrumProgressBar

class SpectrumProgressDrawer(private val progressBar: SpectrumProgressBar) : (Canvas) -> Unit {
    override operator fun invoke(canvas: Canvas) {
        progressBar.mDrawableProgress?.draw(canvas)
    }
}
