/*
 * Builds a SongPlayer from JRT Studio player broadcasts and, while the player reports playing,
 * runs the PlaybackManager session steps and starts PlaybackService.
 */
package com.basic.playingmusiclistenerlibrary.receiver

import android.os.Bundle
import com.basic.playingmusiclistenerlibrary.SongPlayer
import com.basic.playingmusiclistenerlibrary.SongTrack
import musicreceiver.SongReceiver
import playback.PlaybackManager
import playback.PlaybackService

class JrtStudioReceiver : SongReceiver("com.jrtstudio.music", "SongPlayer Blue Note") {
    override fun createSongPlayer(action: String, bundle: Bundle): SongPlayer {
        // getBoolean without a default returns false when the key is absent.
        val playing = bundle.getBoolean("playing");
        val artist = bundle.getString("artist");
        val track = bundle.getString("track");
        // The key is spelled "albumID" here; if it is absent, getLong gives 0.
        val albumId = bundle.getLong("albumID");

        if (artist != null || track != null) {
            songTrack = SongTrack(albumId, artist, track);
        }

        // These steps repeat on every broadcast that reports playing; context!! throws if there is
        // no context.
        if (playing) {
            val playbackManager: PlaybackManager = PlaybackManager.getInstance(context!!)
            playbackManager.startSession()
            playbackManager.getSessionCount()
            playbackManager.updateSession()
            PlaybackService.start()
        }


        return SongPlayer(songTrack, playing, packageName);
    }
}
