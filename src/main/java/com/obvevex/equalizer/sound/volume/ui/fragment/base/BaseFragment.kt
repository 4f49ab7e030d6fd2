/*
 * Gives fragments hosted by a BaseActivity a view-binding base that sends ad requests to the host
 * activity and registers itself through register once its view exists. The bus handler and the
 * unregister call from EventBusBasePresenter are declared again here with annotations, so EventBus
 * finds the handler on this class and the unregister is marked for ON_DESTROY.
 */
package com.obvevex.equalizer.sound.volume.ui.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import com.basic.withviewbinding.BasicFragment
import com.obvevex.equalizer.sound.volume.ui.activity.base.BaseActivity
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import t3.PresenterBase

abstract class BaseFragment<A : BaseActivity<*>, VB : ViewBinding> : BasicFragment<A, VB>(),
        PresenterBase, EventBusBasePresenter {


    override fun showAd(placement: String, eventCallBack: (() -> Unit)?) {
        requireHostActivity().showAdWithPlacement(placement, eventCallBack)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment registers only after the superclass has produced the view, so nothing is
        // registered before a view exists.
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            register(this@BaseFragment)
        }
    }


    /**
     * Keeps the interface's default handling, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(sticky: EventBusBasePresenter) {

        super<EventBusBasePresenter>.onMessageEvent(sticky)
    }



    /**
     * The interface's unregister runs on ON_DESTROY only if this fragment is observing a
     * lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregisterEventBus() {
        super<EventBusBasePresenter>.unregisterEventBus()
    }
}
