/*
 * Adds an ad-message subscription to the base presenter: the default onAdMessageEvent, run on the
 * main thread, forwards to the delegate object with itself as the presenter, and the delegate's
 * remaining methods forward to the base delegate.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

interface EventBusPresenterAd :
    EventBusBasePresenter {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdMessageEvent(data: AdMessage) = EventBusPresenterAdDelegate.onAdMessageEvent(this, data)

    object EventBusPresenterAdDelegate {

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onAdMessageEvent(presenter: EventBusPresenterAd, data: AdMessage) {
            throw NullPointerException()
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onMessageEvent(presenter: EventBusPresenterAd, any: EventBusBasePresenter) {
            EventBusBasePresenter.EventBusBasePresenterDelegate.onMessageEvent(presenter, any)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun unregisterEventBus(presenter: EventBusPresenterAd) {
            EventBusBasePresenter.EventBusBasePresenterDelegate.unregisterEventBus(presenter)
        }
    }

    /**
     * Carries no fields; subscribers are selected by this type alone, so any instance serves as
     * the signal.
     */
    class AdMessage
}
