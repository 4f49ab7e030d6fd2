/*
 * Declares the view and presenter contracts for the loudness screen and a presenter that passes
 * slider values to VBEQInstance. When the presenter is built, it subscribes to VBEQInstance
 * changes with the view as LifecycleOwner, and it calls refreshLoudness only for Loudness changes.
 * The three slider callbacks each do something different. onVbPercentChanging vibrates and enables
 * ads. setVbPercent stores the loudness, posts a Loudness message and disables ads.
 * onVbPercentChanged stores the value and enables ads again.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.basic.vbeqlibrary.VBEQInstance
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.base.BaseMainFragmentController
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterAd
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterThemeSkin
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VbController {

    interface MvpView : BaseMainFragmentController.MvpView {

        fun refreshLoudness()

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun unregisterEventBus()

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onMessageEvent(any: EventBusBasePresenter)

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onAdMessageEvent(data: EventBusPresenterAd.AdMessage)

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onAdInterMessageEvent(data: EventBusPresenterThemeSkin.ThemeSkinMessage)
    }

    interface MvpPresenter : BaseMainFragmentController.MvpPresenter {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun unregisterEventBus() = super.unregisterEventBus()

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onMessageEvent(any: EventBusBasePresenter) = super.onMessageEvent(any)

        fun onVbPercentChanging(action: Int)

        fun setVbPercent(action: Int)

        fun onVbPercentChanged(action: Int)
    }

    class MvpPresenterImp(mView: MvpView) : BaseMainFragmentController.MvpPresenterImp<MvpView>(mView),
        MvpPresenter {

        init {
            // The cast means any MvpView handed to this presenter must also implement
            // LifecycleOwner, or construction throws ClassCastException.
            VBEQInstance.observe(mView as LifecycleOwner) {
                when (it) {
                    // All other change types fall through to the empty branch, so this view
                    // redraws only on loudness changes.
                    VBEQInstance.Config.ChangeType.Loudness -> mView.refreshLoudness()
                    else -> {}
                }
            }
        }

        override fun onVbPercentChanging(action: Int) {
            // mainController is the MainActivity presenter, resolved lazily by the base class, so
            // these calls act on activity-wide state.
            mainController.vibrate()

            mainController.setAdEnabled(true)
        }

        override fun setVbPercent(action: Int) {
            VBEQInstance.setLoudness(action)

            // Post a loudness change to the library's handler so observers are notified
            val type = VBEQInstance.Config.ChangeType.Loudness
            val handler = VBEQInstance.handler
            // With no handler, the loudness is still stored by setLoudness above, but no Loudness
            // message is posted.
            if (handler != null) {
                val message = handler.obtainMessage()
                message.obj = type
                handler.sendMessage(message)
            }

            // setAdEnabled(false) here and true in the other two callbacks means ads stay off
            // after setVbPercent until the next changing or changed call.
            mainController.setAdEnabled(false)
        }

        override fun onVbPercentChanged(action: Int) {
            // The final value is stored without posting a change message, unlike setVbPercent.
            VBEQInstance.setLoudness(action)

            mainController.setAdEnabled(true)
        }
    }
}
