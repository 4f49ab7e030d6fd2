/*
 * Ties a presenter's EventBus subscription to an Android lifecycle: register subscribes it to the
 * default bus and attaches it as a lifecycle observer, and the ON_DESTROY callback unsubscribes
 * it. Each default method forwards to the nested delegate object with itself as the presenter, so
 * implementers inherit the behaviour without writing it.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

interface EventBusBasePresenter :
    LifecycleObserver {
    fun register(owner: LifecycleOwner?) = EventBusBasePresenterDelegate.register(this, owner)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterEventBus() = EventBusBasePresenterDelegate.unregisterEventBus(this)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(any: EventBusBasePresenter) = EventBusBasePresenterDelegate.onMessageEvent(this, any)

    object EventBusBasePresenterDelegate {
        fun register(presenter: EventBusBasePresenter, owner: LifecycleOwner?) {
            // Without an owner, the presenter itself may carry the lifecycle that ends the registration
            val noLeakOwner = owner ?: presenter
            // An already registered presenter is left untouched, so calling register again neither
            // subscribes it twice nor re-attaches an observer.
            if (!EventBus.getDefault().isRegistered(presenter)) {
                EventBus.getDefault()
                    .register(presenter)
                if (noLeakOwner is LifecycleOwner) {
                    // Removing before adding leaves the presenter attached to this lifecycle as a
                    // single observer.
                    noLeakOwner.lifecycle.removeObserver(presenter)
                    noLeakOwner.lifecycle.addObserver(presenter)
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun unregisterEventBus(presenter: EventBusBasePresenter) {
            // The check makes repeated ON_DESTROY or manual calls do nothing after the first one.
            if (EventBus.getDefault().isRegistered(presenter)) {
                EventBus.getDefault().unregister(presenter)
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onMessageEvent(presenter: EventBusBasePresenter, any: EventBusBasePresenter) {
        }
    }
}
