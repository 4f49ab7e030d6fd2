/*
 * Supplies a presenter contract and base presenter for data-backed views. The presenter builds its
 * model from the view, handing the view over as lifecycle owner when it is one and null otherwise,
 * while the contract re-declares the event-bus handler and the ON_DESTROY unregister hook with
 * their annotations.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.activity.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.basic.mvp.BasicMvpModel
import com.obvevex.equalizer.sound.volume.model.Model
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import p3.DataMvpView

interface BaseDataController {

    interface MvpPresenter : BaseMvpController.MvpPresenter {

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onMessageEvent(any: EventBusBasePresenter) {
            super.onMessageEvent(any)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun unregisterEventBus() {
            super.unregisterEventBus()
        }
    }

    open class MvpPresenterImp<V : DataMvpView>(mView: V) :
        BaseMvpController.MvpPresenterImp<V, BasicMvpModel>(mView), MvpPresenter {
        override fun createModel(): BasicMvpModel {
            // For example, an activity view that implements LifecycleOwner yields Model(activity),
            // while a view that does not yields Model(null).
            return (view as? LifecycleOwner)?.let {
                Model(it)
            } ?: Model(null)
        }
    }
}
