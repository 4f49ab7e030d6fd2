/*
 * Forwards theme-skin messages from EventBus to the implementing presenter. The interface's
 * subscriber passes each ThemeSkinMessage to the delegate, which calls onDataChanged with the skin
 * the message carries.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus

import app.model.ThemeSkin
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A theme skin was applied.
 */
interface EventBusPresenterThemeSkin :
    EventBusBasePresenter {

    fun onDataChanged(data: ThemeSkin)

    /**
     * BaseMainFragmentController.MvpView overrides this subscriber to run this interface's
     * implementation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdInterMessageEvent(msg: ThemeSkinMessage) = EventBusPresenterThemeSkinDelegate.onAdInterMessageEvent(this, msg)

    object EventBusPresenterThemeSkinDelegate {

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onAdInterMessageEvent(presenter: EventBusPresenterThemeSkin, msg: ThemeSkinMessage) {
            when (msg.type) {
                // themeSkin is non-null in the message type, so onDataChanged always receives a
                // skin.
                ThemeSkinMessage.EventType.UpdateThemeSkin -> presenter.onDataChanged(msg.themeSkin)
            }
        }
    }

    class ThemeSkinMessage(
        val type: EventType,
        val themeSkin: ThemeSkin
    ) {
        enum class EventType { UpdateThemeSkin }
    }
}
