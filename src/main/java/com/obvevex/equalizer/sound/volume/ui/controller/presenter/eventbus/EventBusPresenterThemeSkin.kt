package com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.model.ThemeSkin
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A theme skin was applied.
 */
interface EventBusPresenterThemeSkin :
    EventBusBasePresenter {

    fun onDataChanged(data: ThemeSkin)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregisterEventBus() = EventBusPresenterThemeSkinDelegate.unregisterEventBus(this)

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(any: EventBusBasePresenter) = EventBusPresenterThemeSkinDelegate.onMessageEvent(this, any)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdInterMessageEvent(msg: ThemeSkinMessage) = EventBusPresenterThemeSkinDelegate.onAdInterMessageEvent(this, msg)

    object EventBusPresenterThemeSkinDelegate {

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onAdInterMessageEvent(presenter: EventBusPresenterThemeSkin, msg: ThemeSkinMessage) {
            when (msg.type) {
                ThemeSkinMessage.EventType.UpdateThemeSkin -> presenter.onDataChanged(msg.themeSkin)
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onMessageEvent(presenter: EventBusPresenterThemeSkin, any: EventBusBasePresenter) {
            EventBusBasePresenter.EventBusBasePresenterDelegate.onMessageEvent(presenter, any)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun unregisterEventBus(presenter: EventBusPresenterThemeSkin) {
            EventBusBasePresenter.EventBusBasePresenterDelegate.unregisterEventBus(presenter)
        }
    }

    class ThemeSkinMessage(
        val type: EventType,
        val themeSkin: ThemeSkin
    ) {
        enum class EventType { UpdateThemeSkin }
    }
}
