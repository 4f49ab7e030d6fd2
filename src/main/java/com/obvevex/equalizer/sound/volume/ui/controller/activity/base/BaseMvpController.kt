/*
 * Defines the presenter contract shared by the other controllers and an abstract presenter that
 * ties itself to its view's context. While being constructed, the presenter finds a lifecycle
 * owner from the view or its context, passes it to register and keeps the context for getContext.
 * Event-bus messages reach onMessageEvent through a subscriber method declared on the class
 * itself. Ads are delegated to the view, playback state is read from MusicPlaybackController, and
 * onDestroy runs the parent teardown before leaving the bus.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.activity.base

import app.audio.eq.MusicPlaybackController
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.basic.mvp.BasicMvpController
import com.basic.mvp.BasicMvpModel
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import observer.HostContext
import p3.AdMvpView
import t3.PresenterBase

interface BaseMvpController {

    /**
     * Each override in this contract only calls the inherited default, so that the subscriber and
     * lifecycle annotations are declared on this contract's methods.
     */
    interface MvpPresenter : EventBusBasePresenter, PresenterBase {
        val isPlaying: Boolean

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onMessageEvent(any: EventBusBasePresenter) {
            super.onMessageEvent(any)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun unregisterEventBus() {
            super.unregisterEventBus()
        }
    }

    abstract class MvpPresenterImp<V : AdMvpView, M : BasicMvpModel>(mView: V) :
        BasicMvpController.MvpPresenterImp<V, M>(mView), MvpPresenter, HostContext {

        /**
         * This initializer runs inside the base constructor, so subclasses can read context in
         * their own property initializers.
         */
        private val hostContext: Context = mView.context.run {
            // The view itself, else its context or that context's base context, serves as lifecycle owner
            var owner: LifecycleOwner? = mView as? LifecycleOwner
            // For example, a fragment view is its own owner, and an activity context is used
            // directly. A ContextWrapper is checked one level down through baseContext; if nothing
            // matches, register receives null.
            if (owner == null) {
                owner = (this as? LifecycleOwner)
                    ?: (this as? ContextWrapper)?.let { it.baseContext }?.let { it as? LifecycleOwner }
            }
            register(owner)
            return@run this
        }

        override fun getContext(): Context = hostContext

        /**
         * EventBus takes only classes that declare a subscriber method; the message goes to the
         * contract's handler.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onPresenterMessageEvent(any: EventBusBasePresenter) = onMessageEvent(any)

        /**
         * The view's type bound already guarantees AdMvpView, so this cast holds for every
         * presenter built from this class.
         */
        override fun showAd(placement: String, callback: (() -> Unit)?) {
            (view as AdMvpView).showAd(placement, callback)
        }

        override val isPlaying: Boolean
            get() = MusicPlaybackController.isPlaying

        override fun onDestroy() {
            super.onDestroy()
            // Unregistering runs after the parent teardown, so subscriptions stay active until
            // that teardown has finished.
            unregisterEventBus()
        }
    }
}
