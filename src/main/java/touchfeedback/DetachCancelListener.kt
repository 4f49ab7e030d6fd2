/*
 * Cancels both scale animations of a controller when its view detaches.
 */
package touchfeedback

import android.view.View

internal class DetachCancelListener(private val controller: PressScaleController) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        //取消动画
        controller.getScaleXAnimator().cancel();
        // Each getter builds its animator on first use.
        controller.getScaleYAnimator().cancel();
    }
}
