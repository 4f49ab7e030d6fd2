package playback

import com.basic.playingmusiclistenerlibrary.SongPlayer

/**
 * Hands each player's song on to its listeners, and tells whether a player's playing session runs.
 */
object PlaybackService {

    val listeners = ArrayList<OnChangeMusicListener>()

    var isRunning = false
        private set

    /** A player said it plays. */
    fun start() {
        isRunning = true
    }

    fun stopService() {
        isRunning = false
    }

    interface OnChangeMusicListener {
        fun onMusicChanged(nextMusic: SongPlayer)
    }
}
