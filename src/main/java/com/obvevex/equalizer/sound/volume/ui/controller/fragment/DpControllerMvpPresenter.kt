/*
 * Presenter contract for the drum and sound-effect screen. It adds sound loading to the base
 * presenter and redeclares two inherited defaults so that they carry EventBus and lifecycle
 * annotations.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.base.BaseMainFragmentController
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import cynelix.presenter.CyneLixPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

interface DpControllerMvpPresenter: BaseMainFragmentController.MvpPresenter, CyneLixPresenter {

    fun loadSounds()

    /**
     * Delegates to the base presenter's default, while this annotation makes the method a
     * main-thread EventBus subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(message: EventBusBasePresenter) = super<BaseMainFragmentController.MvpPresenter>.onMessageEvent(message)

    /**
     * Runs the base unregister step when an observed lifecycle reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregisterEventBus() = super<BaseMainFragmentController.MvpPresenter>.unregisterEventBus()
}
