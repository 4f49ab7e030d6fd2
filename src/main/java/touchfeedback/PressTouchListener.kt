package touchfeedback

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Shrinks the view while a finger is on it and lets it grow back when the finger leaves; the touch still goes on to
 * the view (clicks work).
 */
internal class PressTouchListener(private val controller: PressScaleController) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> if (!controller.pressed) {
                controller.pressed = true
                controller.getScaleXAnimator().start()
                controller.getScaleYAnimator().start()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (controller.pressed) {
                controller.pressed = false
                controller.getScaleXAnimator().reverse()
                controller.getScaleYAnimator().reverse()
            }
        }
        return false
    }
}
