/*
 * Makes a view holder an EventBus subscriber whose registration is tied to a lifecycle owner. It
 * registers while it is being constructed and unregisters when the owner is destroyed.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

import com.basic.withviewbinding.BasicViewHolder
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseEventBusListenerViewHolder<T, VB : ViewBinding>(
    vb: VB,
    lifecycleOwner: LifecycleOwner
) : BasicViewHolder<T, VB>(vb), EventBusBasePresenter {

    init {
        register(lifecycleOwner)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(presenter: EventBusBasePresenter) {
        super.onMessageEvent(presenter)
    }

    /**
     * Runs on the owner's ON_DESTROY event once this object is observing that lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregisterEventBus() {
        super.unregisterEventBus()
    }
}
