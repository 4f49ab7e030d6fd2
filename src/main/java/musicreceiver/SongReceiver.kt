package musicreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.basic.playingmusiclistenerlibrary.SongPlayer
import com.basic.playingmusiclistenerlibrary.SongTrack
import playback.PlaybackManager
import playback.PlaybackService

/**
 * Base of the players' broadcast receivers: each broadcast becomes a SongPlayer through
 * [createSongPlayer], which is handed on to [PlaybackService.listeners].
 *
 * @param packageName the player's package
 * @param playerName the player's name
 */
open class SongReceiver(val packageName: String, val playerName: String) : BroadcastReceiver() {

    /** The last track the player told of; kept when a broadcast names none. */
    var songTrack: SongTrack? = null

    var context: Context? = null

    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        val action = intent.action ?: return
        // A null player means the broadcast was not this player's.
        val player = createSongPlayer(action, intent.extras ?: Bundle()) ?: return
        PlaybackManager.getInstance(context).songPlayer = player
        PlaybackService.listeners.forEach { it.onMusicChanged(player) }
    }

    /**
     * The common extras: artist, track, albumId and playing.
     */
    open fun createSongPlayer(action: String, extra: Bundle): SongPlayer? {
        val artist = extra.getString("artist")
        val track = extra.getString("track")
        if (artist != null || track != null) {
            songTrack = SongTrack(extra.getLong("albumId"), artist, track)
        }
        return SongPlayer(songTrack, extra.getBoolean("playing"), packageName)
    }
}
