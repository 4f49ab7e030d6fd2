/*
 * Builds a SongPlayer from Rdio broadcasts, keeping the previous track when one arrives without
 * artist or track.
 */
package com.basic.playingmusiclistenerlibrary.receiver

import android.os.Bundle
import com.basic.playingmusiclistenerlibrary.SongPlayer
import com.basic.playingmusiclistenerlibrary.SongTrack
import musicreceiver.SongReceiver

class RdioMusicReceiver : SongReceiver("com.rdio.android", "Rdio SongPlayer") {
    override fun createSongPlayer(action: String, extra: Bundle): SongPlayer {
        // The key is "isPlaying"; if it is missing, playing is false.
        val playing = extra.getBoolean("isPlaying", false);
        val artist = extra.getString("artist");
        val track = extra.getString("track");
        val albumId = extra.getLong("albumId");

        if (artist != null || track != null) {
            songTrack = SongTrack(albumId, artist, track);
        }
        return SongPlayer(songTrack, playing, packageName);
    }
}
