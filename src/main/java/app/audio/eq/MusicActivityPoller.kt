package app.audio.eq

import com.basic.mvp.BasicMvpModel
import utils.reportError

object MusicActivityPoller : (BasicMvpModel.Emitter<Boolean>) -> Unit {

    override fun invoke(emitter: BasicMvpModel.Emitter<Boolean>) {
        // This runs until its thread is interrupted, so it needs its own thread. It emits every 300 ms, including
        // unchanged values.
        while (true) {
            val audioActive = MusicPlaybackController.audioManager.isMusicActive
            emitter.onNext(audioActive)
            try {
                // An interrupt ends the loop.
                Thread.sleep(300L)
            } catch (t: Throwable) {
                t.reportError()
                return
            }
        }
    }

}
