package com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

interface EventBusPresenterPermission :
    EventBusBasePresenter {

    /**
     * RECORD_AUDIO was granted (true) or refused.
     */
    fun onEnabledChanged(enabled: Boolean?)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregisterEventBus() = EventBusPresenterPermissionDelegate.unregisterEventBus(this)

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(any: EventBusBasePresenter) = EventBusPresenterPermissionDelegate.onMessageEvent(this, any)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionMessageEvent(msg: PermissionMessage) = EventBusPresenterPermissionDelegate.onPermissionMessageEvent(this, msg)

    object EventBusPresenterPermissionDelegate {

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onPermissionMessageEvent(presenter: EventBusPresenterPermission, msg: PermissionMessage) {
            when (msg.type) {
                PermissionMessage.Type.RecordAudio -> presenter.onEnabledChanged(msg.granted)
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onMessageEvent(presenter: EventBusPresenterPermission, any: EventBusBasePresenter) {
            EventBusBasePresenter.EventBusBasePresenterDelegate.onMessageEvent(presenter, any)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun unregisterEventBus(presenter: EventBusPresenterPermission) {
            EventBusBasePresenter.EventBusBasePresenterDelegate.unregisterEventBus(presenter)
        }
    }

    class PermissionMessage(
        val type: Type,
        val granted: Boolean?
    ) {
        enum class Type { RecordAudio }
    }
}
