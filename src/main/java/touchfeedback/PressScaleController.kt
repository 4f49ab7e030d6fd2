/*
 * Scales a view from 1 down to scale through two lazily built animators, and at construction
 * attaches touch and detach listeners bound to this controller.
 */
package touchfeedback

import android.animation.ObjectAnimator
import android.view.View

open class PressScaleController constructor(
        val view: View,
        val scale: Float = 0.79f,
        var duration: Long = 101L
) {

    var pressed = false;
    private val scaleXAnimator: Lazy<ObjectAnimator>
    private val scaleYAnimator: Lazy<ObjectAnimator>

    init {
        // Durations above one second are capped at 1000 ms; shorter ones are kept.
        if (duration > 1000L) {
            duration = 1000L;
        }
        //缩放动画的View
        view.setOnTouchListener(PressTouchListener(this))
        //将动画与View的生命周期绑定
        view.addOnAttachStateChangeListener(DetachCancelListener(this))
        // duration is read on first access, so later changes do not reach an animator that is
        // already built.
        scaleXAnimator = lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
            ObjectAnimator.ofFloat(view, "scaleX", 1f, scale)
                    //动画执行的时间
                    .setDuration(duration)
        }

        scaleYAnimator = lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
            ObjectAnimator.ofFloat(view, "scaleY", 1f, scale)
                    //动画执行的时间
                    .setDuration(duration)
        }
    }

    fun getScaleXAnimator(): ObjectAnimator {
        return scaleXAnimator.value;
    }

    fun getScaleYAnimator(): ObjectAnimator {
        return scaleYAnimator.value;
    }
}
