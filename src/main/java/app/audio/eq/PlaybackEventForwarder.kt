/*
 * Relays each track change from PlaybackService onto the default EventBus as a PlayingMusic
 * message that carries the new song.
 */
package app.audio.eq

import com.basic.playingmusiclistenerlibrary.SongPlayer
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterMusicPlayer
import playback.PlaybackService
import org.greenrobot.eventbus.EventBus

class PlaybackEventForwarder : PlaybackService.OnChangeMusicListener {

    override fun onMusicChanged(nextMusic: SongPlayer) {
        // Subscribers to MusicPlayerMessage receive it on the thread their own EventBus thread
        // mode picks.
        EventBus.getDefault().post(
            EventBusPresenterMusicPlayer.MusicPlayerMessage(
                EventBusPresenterMusicPlayer.MusicPlayerMessage.Type.PlayingMusic,
                nextMusic
            )
        )
    }

}
