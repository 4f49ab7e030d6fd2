/*
 * View contract for the edge-lighting screen. It adds no methods of its own and only redeclares
 * the base view's ad, theme-skin, message and unregister handlers, so that each carries an
 * EventBus main-thread subscription or an ON_DESTROY lifecycle hook.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.base.BaseMainFragmentController
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterAd
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterThemeSkin
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

interface ElControllerMvpView: BaseMainFragmentController.MvpView {

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAdInterMessageEvent(message: EventBusPresenterThemeSkin.ThemeSkinMessage)

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAdMessageEvent(message: EventBusPresenterAd.AdMessage)

    /**
     * Subscribed on the main thread, so the implementation may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(message: EventBusBasePresenter)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregisterEventBus()
}
