/*
 * Simulates one press of the media Next key through MusicPlaybackController's AudioManager after
 * scheduling its stop check, then reports success to the emitter.
 */
package app.audio.eq

import android.os.SystemClock
import android.view.KeyEvent
import com.basic.mvp.BasicMvpModel
import utils.reportError

object MediaKeyDispatcher : (BasicMvpModel.SuccessEmitter<Any>) -> Unit {

    override fun invoke(request: BasicMvpModel.SuccessEmitter<Any>) {
        val clock = SystemClock.uptimeMillis()

        // Down and up share one uptime stamp and a repeat count of 0, so the pair reads as one
        // instant fresh press.
        val eventDown = KeyEvent(clock, clock, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT, 0)
        val eventUp = KeyEvent(clock, clock, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT, 0)

        MusicPlaybackController.run {
            try {
                // If scheduleStopCheck() throws, no key is sent.
                scheduleStopCheck()
                audioManager.dispatchMediaKeyEvent(eventDown)
                audioManager.dispatchMediaKeyEvent(eventUp)
            } catch (t: Throwable) {
                t.reportError()
            }
            // This runs even after a caught failure, so callers always see success.
            request.emitSuccess(lock)
        }
    }

}
