/*
 * View contract for the drum screen. It receives the drum and sound-effect lists from the
 * presenter and redeclares the base view's handlers so that each carries its EventBus subscription
 * or lifecycle annotation.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.model.DrumBean
import app.model.ShortCutBean
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.base.BaseMainFragmentController
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterAd
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterThemeSkin
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

interface DpControllerMvpView: BaseMainFragmentController.MvpView {

    /**
     * Filled by loadSounds with twelve drum entries; the type allows null.
     */
    fun showDrumBeans(drumBeans: ArrayList<DrumBean>?)

    fun showFunnyBeans(funnyBeans: ArrayList<ShortCutBean>?)

    /**
     * Receives ThemeSkinMessage events and runs on the main thread when they are posted through
     * EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAdInterMessageEvent(message: EventBusPresenterThemeSkin.ThemeSkinMessage)

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAdMessageEvent(message: EventBusPresenterAd.AdMessage)

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(message: EventBusBasePresenter)

    /**
     * Runs when an observed lifecycle reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregisterEventBus()
}
