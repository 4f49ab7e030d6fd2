package cynelix.seekbar

import android.graphics.Canvas
import com.obvevex.equalizer.sound.volume.ui.view.CyneLixSpectrumProgressBar

/**
 * Makes the action that draws the bar's second-progress layer (nothing while it has none).
 */
class BackgroundDrawFactory(private val progressBar: CyneLixSpectrumProgressBar) : () -> (Canvas) -> Unit {
    override operator fun invoke(): (Canvas) -> Unit = { canvas -> progressBar.secondProgressDrawable?.draw(canvas) }
}
