/*
 * Adds music-info updates to the base presenter: a MusicInfoMessage posted on the bus reaches
 * onMusicInfoMessageEvent on the main thread, and the delegate hands its bean to updateMusicInfo,
 * which the implementer supplies.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.model.MusicInfoBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

interface EventBusMusicInfo :
    EventBusBasePresenter {

    fun updateMusicInfo(bean: MusicInfoBean)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicInfoMessageEvent(msg: MusicInfoMessage) = EventBusMusicInfoDelegate.onMusicInfoMessageEvent(this, msg)

    object EventBusMusicInfoDelegate {

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onMessageEvent(presenter: EventBusMusicInfo, any: EventBusBasePresenter) {
            EventBusBasePresenter.EventBusBasePresenterDelegate.onMessageEvent(presenter, any)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onMusicInfoMessageEvent(presenter: EventBusMusicInfo, msg: MusicInfoMessage) {
            // The bean is passed on as is, so the presenter receives exactly the object the poster
            // wrapped.
            presenter.updateMusicInfo(msg.musicInfoBean)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun unregisterEventBus(presenter: EventBusMusicInfo) {
            EventBusBasePresenter.EventBusBasePresenterDelegate.unregisterEventBus(presenter)
        }
    }

    /**
     * A plain wrapper, so subscribers match on this class rather than on MusicInfoBean itself.
     */
    class MusicInfoMessage(
        val musicInfoBean: MusicInfoBean
    )
}
