/*
 * Builds a SongPlayer from stock Android music broadcasts, taking the player package from the app
 * extra when it is present.
 */
package com.basic.playingmusiclistenerlibrary.receiver

import android.os.Bundle
import com.basic.playingmusiclistenerlibrary.SongPlayer
import com.basic.playingmusiclistenerlibrary.SongTrack
import musicreceiver.SongReceiver

class AndroidMusicReceiver : SongReceiver("com.android.music", "Android Music SongPlayer") {
    override fun createSongPlayer(action: String, extra: Bundle): SongPlayer {
        val packageName = extra.getString("android.media.extra.PACKAGE_NAME");
        // For the Meizu package, playing means the int playstate equals 3. Otherwise it is the
        // boolean playing extra, which is false when absent.
        val playing = if ((packageName != null && packageName == "com.meizu.media.music")) extra.getInt(
            "playstate"
        ) == 3 else extra.getBoolean("playing");
        val artist = extra.getString("artist");
        val track = extra.getString("track");
        val app = extra.getString("app");
        val albumId = extra.getLong("albumId");

        // If both artist and track are missing, the previous songTrack is kept.
        if (artist != null || track != null) {
            songTrack = SongTrack(albumId, artist, track);
        }
        // The app extra takes priority over the receiver's own packageName.
        return SongPlayer(songTrack, playing, app ?: this.packageName);
    }


}
