/*
 * Builds a SongPlayer from Spotify broadcasts, where metadata and play state come as separate
 * actions. A companion flag keeps the last play state between them. Any broadcast that arrives
 * while that flag is true runs the PlaybackManager session steps.
 */
package com.basic.playingmusiclistenerlibrary.receiver

import android.os.Bundle
import com.basic.playingmusiclistenerlibrary.SongPlayer
import com.basic.playingmusiclistenerlibrary.SongTrack
import musicreceiver.SongReceiver
import playback.PlaybackManager
import playback.PlaybackService

class SpotifyReceiver : SongReceiver("com.spotify.music", "Spotify SongPlayer") {
    companion object {
        /**
         * Shared by all instances, so a metadata broadcast reuses the state from the last
         * playback-state broadcast.
         */
        var playing: Boolean = false;
    }

    override fun createSongPlayer(action: String, extra: Bundle): SongPlayer {
        if ("com.spotify.music.metadatachanged" == action) {
            val artist = extra.getString("artist");
            val track = extra.getString("track");

            if (artist != null || track != null) {
                // The album id is always 0 because this action's album extra is not read.
                songTrack = SongTrack(0, artist, track);
            }
        }

        if ("com.spotify.music.playbackstatechanged" == action) {
            playing = extra.getBoolean("playing");
        }
        // This checks the stored flag, so a metadata broadcast during playback also runs the
        // session steps.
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
