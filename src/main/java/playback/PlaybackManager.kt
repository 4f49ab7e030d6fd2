package playback

import android.content.Context
import com.basic.playingmusiclistenerlibrary.SongPlayer

/**
 * The players as their broadcasts tell of them: the last SongPlayer handed on, the playing sessions
 * they started and the players holding an audio-effect session.
 */
class PlaybackManager private constructor() {

    var songPlayer: SongPlayer? = null

    private var sessionCount = 0
    private var playerCount = 0

    /** A player said it plays: one more session. */
    fun startSession() {
        sessionCount++
    }

    fun getSessionCount() = sessionCount

    /** The last song handed on belongs to the latest session. */
    fun updateSession() {
        songPlayer?.sessionId = sessionCount
    }

    /** A player opened an audio-effect session. */
    fun connect() {
        playerCount++
    }

    fun getPlayerCount() = playerCount

    /** A player closed its audio-effect session. */
    fun release() {
        if (playerCount > 0) playerCount--
    }

    companion object {
        private var instance: PlaybackManager? = null

        /** One manager for the app; the receivers pass the context they were given. */
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): PlaybackManager =
            instance ?: PlaybackManager().also { instance = it }
    }
}
