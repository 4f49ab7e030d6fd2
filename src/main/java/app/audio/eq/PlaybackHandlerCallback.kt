package app.audio.eq

import android.content.Intent
import android.os.Handler
import android.os.Message
import com.obvevex.equalizer.sound.volume.App

/**
 * The messages of [MusicPlaybackController]'s handler: 102 comes 1.5 s after a media key was
 * sent while nothing played and nothing has started since; 104 comes once the music paused for the
 * equalizer has stopped (103 waits for that).
 */
object PlaybackHandlerCallback : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // No player answered the key: open one. Failures such as no installed player are ignored.
            102 -> runCatching {
                App.getAppContext().startActivity(
                    Intent("android.intent.action.MUSIC_PLAYER").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            // Plays again what was paused.
            104 -> MusicPlaybackController.dispatchMediaKey()
            else -> return false
        }
        return true
    }
}
