/*
 * Each call builds a new 300 ms animator from 0 to 1, and its updates go to the given seek bar
 * through SeekBarUpdateListener.
 */
package cynelix.seekbar

import android.animation.ValueAnimator
import com.obvevex.equalizer.sound.volume.ui.view.LinearSeekBar

class SeekBarAnimatorFactory(private val seekBar: LinearSeekBar) : () -> ValueAnimator {
    override operator fun invoke(): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300

            addUpdateListener(SeekBarUpdateListener(seekBar))
        }
    }
}
