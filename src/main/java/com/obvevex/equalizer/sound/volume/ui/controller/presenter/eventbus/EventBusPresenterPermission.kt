/*
 * Delivers permission results posted on EventBus to the implementing presenter. The interface's
 * subscriber hands each PermissionMessage to the delegate, which calls onEnabledChanged on the
 * main thread.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

interface EventBusPresenterPermission :
    EventBusBasePresenter {

    /**
     * RECORD_AUDIO was granted (true) or refused.
     */
    fun onEnabledChanged(enabled: Boolean?)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionMessageEvent(msg: PermissionMessage) = EventBusPresenterPermissionDelegate.onPermissionMessageEvent(this, msg)

    object EventBusPresenterPermissionDelegate {

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onPermissionMessageEvent(presenter: EventBusPresenterPermission, msg: PermissionMessage) {
            when (msg.type) {
                // granted is passed on unchanged, so a null result reaches onEnabledChanged as
                // null.
                PermissionMessage.Type.RecordAudio -> presenter.onEnabledChanged(msg.granted)
            }
        }
    }

    class PermissionMessage(
        val type: Type,
        val granted: Boolean?
    ) {
        enum class Type { RecordAudio }
    }
}
