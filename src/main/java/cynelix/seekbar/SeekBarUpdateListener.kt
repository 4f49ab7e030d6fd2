package cynelix.seekbar

import android.animation.ValueAnimator
import com.obvevex.equalizer.sound.volume.ui.view.LinearSeekBar

/**
 * Redraws the seek bar on each frame of its animator.
 */
class SeekBarUpdateListener(private val seekBar: LinearSeekBar) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        seekBar.postInvalidate()
    }
}
