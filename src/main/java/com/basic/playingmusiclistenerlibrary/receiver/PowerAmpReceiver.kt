/*
 * Builds a SongPlayer from PowerAmp broadcasts, but only when the source extra names PowerAmp
 * itself. For those broadcasts it reads the playing flag, artist, track and album id. While
 * playing, it starts a playback session only when the manager reports no sessions.
 */
package com.basic.playingmusiclistenerlibrary.receiver

import android.os.Bundle
import com.basic.playingmusiclistenerlibrary.SongPlayer
import com.basic.playingmusiclistenerlibrary.SongTrack
import musicreceiver.SongReceiver
import playback.PlaybackManager
import playback.PlaybackService

class PowerAmpReceiver : SongReceiver("com.maxmpz.audioplayer", "PowerAmp SongPlayer") {
    override fun createSongPlayer(action: String, bundle: Bundle): SongPlayer? {
        var source: String? = null;
        source = bundle.getString("com.maxmpz.audioplayer.source");
        // A missing source extra, or any other value, skips all handling, and the method returns
        // null.
        if (source != null && source == "com.maxmpz.audioplayer") {
            val playing = bundle.getBoolean("playing");
            val artist = bundle.getString("artist");
            val track = bundle.getString("track");
            val albumId = bundle.getLong("albumId");

            // A broadcast without artist or track keeps the last track.
            if (artist != null || track != null) {
                songTrack = SongTrack(albumId, artist, track);
            }

            if (playing) {
                var playbackManager: PlaybackManager = PlaybackManager.getInstance(context!!);
                // Unlike the other receivers, session setup runs only when getSessionCount returns
                // 0, so repeated playing broadcasts do not start it again.
                if (playbackManager.getSessionCount() == 0) {
                    // Fetches the manager again through getInstance before running the session
                    // steps.
                    playbackManager = PlaybackManager.getInstance(context!!)
                    playbackManager.startSession()
                    playbackManager.getSessionCount()
                    playbackManager.updateSession()
                    PlaybackService.start()
                }
            }
            return SongPlayer(songTrack, playing, packageName);
        }
        // Null tells the caller this broadcast produced no player state.
        return null;
    }
}
