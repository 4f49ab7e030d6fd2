/*
 * Builds a SongPlayer from Amazon Music broadcasts, where track metadata and play state arrive as
 * separate actions.
 */
package com.basic.playingmusiclistenerlibrary.receiver

import android.os.Bundle
import com.basic.playingmusiclistenerlibrary.SongPlayer
import com.basic.playingmusiclistenerlibrary.SongTrack
import musicreceiver.SongReceiver

class AmazonReceiver : SongReceiver("com.amazon.mp3", "Amazon Music") {
    companion object {
        /**
         * Lives in the companion, so it is shared by all instances and keeps the last state
         * between broadcasts.
         */
        var playing: Boolean = false
    }

    override fun createSongPlayer(action: String, extra: Bundle): SongPlayer? {
        // Replaces the track and leaves playing as it was.
        if ("com.amazon.mp3.metachanged" == action) {
            songTrack = SongTrack(
                extra.getLong("com.amazon.mp3.albumId"),
                extra.getString("com.amazon.mp3.artist"),
                extra.getString("com.amazon.mp3.track")
            )
        } else if ("com.amazon.mp3.playstatechanged" == action) {
            val playstate = extra.getInt("com.amazon.mp3.previous_playstate")
            // A value of 3 sets playing false; any other value sets it true, including the 0 that
            // getInt returns when the key is absent.
            if (playstate == 3) {
                playing = false
            } else {
                playing = true
            }
        }

        // For any other action, both the track and the state stay as they were before.
        return SongPlayer(songTrack, playing, packageName)
    }


}
