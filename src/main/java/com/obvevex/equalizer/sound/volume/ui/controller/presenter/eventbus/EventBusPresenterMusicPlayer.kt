/*
 * Routes music-player messages from EventBus to two callbacks on the implementing presenter. The
 * interface's subscriber passes each message to the delegate object, which switches on its type
 * and calls setPlaying or updateTitle. Delivery is on the main thread.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus

import com.basic.playingmusiclistenerlibrary.SongPlayer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Whether music is playing, and which player's song is playing.
 */
interface EventBusPresenterMusicPlayer :
    EventBusBasePresenter {

    fun setPlaying(playing: Boolean)

    fun updateTitle(player: SongPlayer?)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicPlayerMessageEvent(msg: MusicPlayerMessage) = EventBusPresenterMusicPlayerDelegate.onMusicPlayerMessageEvent(this, msg)

    object EventBusPresenterMusicPlayerDelegate {

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onMusicPlayerMessageEvent(presenter: EventBusPresenterMusicPlayer, msg: MusicPlayerMessage) {
            when (msg.type) {
                // Only a Boolean true counts as playing; null, false or data of any other type all
                // give false.
                MusicPlayerMessage.Type.PlayingState -> presenter.setPlaying(msg.data == true)
                // The safe cast means data that is null or not a SongPlayer reaches updateTitle as
                // null instead of throwing.
                MusicPlayerMessage.Type.PlayingMusic -> presenter.updateTitle(msg.data as? SongPlayer)
            }
        }
    }

    /**
     * PlayingState carries the playing flag, PlayingMusic the SongPlayer whose song changed.
     */
    class MusicPlayerMessage(
        val type: Type,
        val data: Any?
    ) {
        enum class Type { PlayingState, PlayingMusic }
    }
}
