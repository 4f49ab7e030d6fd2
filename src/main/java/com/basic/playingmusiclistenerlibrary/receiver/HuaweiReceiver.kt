/*
 * Builds a SongPlayer from Huawei media center broadcasts, preferring the app extra for the player
 * package name.
 */
package com.basic.playingmusiclistenerlibrary.receiver

import android.os.Bundle
import com.basic.playingmusiclistenerlibrary.SongPlayer
import com.basic.playingmusiclistenerlibrary.SongTrack
import musicreceiver.SongReceiver

class HuaweiReceiver : SongReceiver("com.android.mediacenter", "Huawei Music SongPlayer") {
    override fun createSongPlayer(action: String, extra: Bundle): SongPlayer {
        // The key is "isPlaying"; a missing key gives false.
        val playing = extra.getBoolean("isPlaying", false)
        val artist = extra.getString("artist")
        val track = extra.getString("track")
        val app = extra.getString("app")
        val albumId = extra.getLong("albumId")

        if (artist != null || track != null) {
            songTrack = SongTrack(albumId, artist, track)
        }

        // Falls back to the receiver's packageName when no app extra is sent.
        return SongPlayer(songTrack, playing, app ?: packageName)
    }
}
