/*
 * Presenter contract for the edge-lighting screen. It exposes the marquee view and two ways to get
 * the customized color group: as stored, or after its colors are replaced and the group is saved.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.base.BaseMainFragmentController
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import app.dordavo.model.DordaVoColorGroup
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

interface ElControllerMvpPresenter: BaseMainFragmentController.MvpPresenter {

    val marqueeView: MarqueeCircleWithShapeView

    /**
     * The callback receives only a non-null group.
     */
    fun loadColorGroups(callBack: (DordaVoColorGroup) -> Unit)

    /**
     * The group's colors are overwritten with colorList and saved before the callback receives the
     * result of the save.
     */
    fun applyColorsAndLoad(colorList: IntArray, callBack: (DordaVoColorGroup) -> Unit)

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(message: EventBusBasePresenter) = super<BaseMainFragmentController.MvpPresenter>.onMessageEvent(message)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregisterEventBus() = super<BaseMainFragmentController.MvpPresenter>.unregisterEventBus()
}
