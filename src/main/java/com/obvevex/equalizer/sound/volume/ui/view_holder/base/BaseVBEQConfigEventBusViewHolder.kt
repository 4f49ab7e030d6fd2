/*
 * Extends the lifecycle-bound EventBus holder so it also receives equalizer switch messages on the
 * main thread and passes them to the interface's default handling.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder.base

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterVBEQConfigChanged

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseVBEQConfigEventBusViewHolder<T, VB : ViewBinding>(
    vb: VB,
    lifecycleOwner: LifecycleOwner
) : BaseEventBusListenerViewHolder<T, VB>(vb, lifecycleOwner), EventBusPresenterVBEQConfigChanged.Switch {
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEqSwitchMessageEvent(message: EventBusPresenterVBEQConfigChanged.Switch.SwitchMessage) {
        super.onEqSwitchMessageEvent(message)
    }

    override fun setSwitchOn(isOn: Boolean) {

    }
}
