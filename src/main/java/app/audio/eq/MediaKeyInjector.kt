/*
 * Builds a down and an up KeyEvent for the previous-track key and dispatches both through the
 * shared AudioManager. It then reports MusicPlaybackController.lock to the emitter.
 */
package app.audio.eq

import android.media.AudioManager
import android.os.SystemClock
import android.view.KeyEvent
import com.basic.mvp.BasicMvpModel

// Sends a "previous track" media key press (down + up) through the audio manager, then reports the current state.
internal object MediaKeyInjector : (BasicMvpModel.SuccessEmitter<Any>) -> Unit {

    override fun invoke(successEmitter: BasicMvpModel.SuccessEmitter<Any>) {
        val uptimeMillis = SystemClock.uptimeMillis()

        // Action 0 is ACTION_DOWN and action 1 is ACTION_UP; both events share the same
        // timestamps.
        val keyEvent = KeyEvent(uptimeMillis, uptimeMillis, 0, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0)

        val keyEvent2 = KeyEvent(uptimeMillis, uptimeMillis, 1, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0)
        // runCatching swallows any failure in scheduling or dispatch, so emitSuccess below is
        // reached either way.
        runCatching {
            MusicPlaybackController.scheduleStopCheck()

            val audioManager: AudioManager = MusicPlaybackController.audioManager
            audioManager.dispatchMediaKeyEvent(keyEvent)
            audioManager.dispatchMediaKeyEvent(keyEvent2)
        }
        successEmitter.emitSuccess(MusicPlaybackController.lock)
    }
}
