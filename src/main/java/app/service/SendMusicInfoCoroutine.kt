package app.service

import app.model.MusicInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits [delayMillis] and then posts [bean] on the main thread.
 */
internal class SendMusicInfoCoroutine(private val delayMillis: Long, private val bean: MusicInfoBean) {

    suspend fun run() {

        // If the coroutine is cancelled during the delay, nothing is posted.
        delay(delayMillis)

        // Posts on Main, so subscribers are called from the main thread.
        withContext(Dispatchers.Main) {

            PostMusicInfoCoroutine(bean).run()
        }
    }
}
