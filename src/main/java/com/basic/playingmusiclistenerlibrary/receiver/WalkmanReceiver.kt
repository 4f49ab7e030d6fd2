/*
 * Builds a SongPlayer snapshot from a media app's playback broadcasts. The action string sets the
 * playing flag, and the extras Bundle supplies the track fields, which are stored in the inherited
 * songTrack. When playback is on and PlaybackManager has no player yet, a session and
 * PlaybackService are started before the snapshot is returned.
 */
package com.basic.playingmusiclistenerlibrary.receiver

import android.os.Bundle
import com.basic.playingmusiclistenerlibrary.SongPlayer
import com.basic.playingmusiclistenerlibrary.SongTrack
import musicreceiver.SongReceiver
import playback.PlaybackManager
import playback.PlaybackService

class WalkmanReceiver :
    SongReceiver("com.sonyericsson.music", "Walkman Sony SongPlayer") {

    override fun createSongPlayer(action: String, extra: Bundle): SongPlayer {
        // Started means playing, while paused, completed and unknown actions mean stopped. A skip
        // keeps the current player's isStatePlayer, or false if no player exists.
        val isPlaying = when (action) {
            "com.sonyericsson.music.playbackcontrol.ACTION_TRACK_STARTED" -> true
            "com.sonyericsson.music.playbackcontrol.ACTION_PAUSED" -> false
            "com.sonyericsson.music.playbackcontrol.ACTION_SKIPPED" ->
                PlaybackManager.getInstance(context!!).songPlayer?.isStatePlayer ?: false
            "com.sonyericsson.music.TRACK_COMPLETED" -> false
            else -> false
        }

        val artist = extra.getString("ARTIST_NAME")
        val track = extra.getString("TRACK_NAME")
        // Bundle.getInt gives 0 when ALBUM_ID is missing.
        val albumId = extra.getInt("ALBUM_ID")
        // The track is replaced only when artist or title is present; otherwise the previous
        // songTrack is reused.
        if (artist != null || track != null) {
            songTrack = SongTrack(albumId.toLong(), artist, track)
        }

        if (isPlaying) {
            val playbackManager = PlaybackManager.getInstance(context!!)
            // The session is started only for the first player, so repeated play events don't
            // start it again.
            if (playbackManager.getPlayerCount() == 0) {
                PlaybackManager.getInstance(context!!).apply {
                    startSession()
                    getSessionCount()
                    updateSession()
                    PlaybackService.start()
                }
            }
        }

        return SongPlayer(songTrack, isPlaying, packageName)
    }
}
