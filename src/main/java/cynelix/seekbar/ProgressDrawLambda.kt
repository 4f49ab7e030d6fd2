/*
 * Draws the bar's progress drawable onto the canvas it is given, and draws nothing while the bar
 * has none.
 */
package cynelix.seekbar

import android.graphics.Canvas
import com.obvevex.equalizer.sound.volume.ui.view.CyneLixSpectrumProgressBar

class ProgressDrawLambda(private val progressBar: CyneLixSpectrumProgressBar) : (Canvas) -> Unit {
    override operator fun invoke(canvas: Canvas) {
        progressBar.mDrawableProgress?.draw(canvas)
    }
}
