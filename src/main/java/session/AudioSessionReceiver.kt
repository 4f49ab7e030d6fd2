package session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.audiofx.AudioEffect
import playback.PlaybackManager

/**
 * Counts the players that hold an audio-effect control session (opened and closed by their broadcasts).
 */
object AudioSessionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION -> PlaybackManager.getInstance(context).connect()
            AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION -> PlaybackManager.getInstance(context).release()
        }
    }
}
