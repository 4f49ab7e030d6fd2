/*
 * Builds a SongPlayer from HTC music broadcasts and, while the player reports playing, runs the
 * PlaybackManager session steps and starts PlaybackService.
 */
package com.basic.playingmusiclistenerlibrary.receiver

import android.os.Bundle
import com.basic.playingmusiclistenerlibrary.SongPlayer
import com.basic.playingmusiclistenerlibrary.SongTrack
import musicreceiver.SongReceiver
import playback.PlaybackManager
import playback.PlaybackService

class HTCReceiver:SongReceiver("com.htc.music", "HTC SongPlayer"){
    override fun createSongPlayer(action: String, extra: Bundle): SongPlayer {
        // Defaults to false when the extra is missing.
        val playing = extra.getBoolean("isplaying", false)
        val artist = extra.getString("artist")
        val track = extra.getString("track")
        val albumId: Long = extra.getLong("albumId")

        // A broadcast with neither artist nor track keeps the last known track.
        if (artist != null || track != null) {
            songTrack = SongTrack(albumId, artist, track)
        }

        // These steps run on every broadcast that reports playing. context!! throws if the
        // receiver has no context.
        if (playing) {
            val playbackManager: PlaybackManager = PlaybackManager.getInstance(context!!)
            playbackManager.startSession()
            playbackManager.getSessionCount()
            playbackManager.updateSession()
            PlaybackService.start()
        }




        return SongPlayer(songTrack, playing, packageName)
    }
}
