/*
 * Defines base contracts for fragments hosted by MainActivity. MvpPresenterImp extends the
 * service-binder fragment presenter and exposes mainController, which is the MainActivity
 * presenter, found by unwrapping context once and cached lazily. Subclasses use mainController for
 * activity-wide actions. On ON_RESUME the presenter pushes MusicPlaybackController.isPlaying to
 * the view. MvpView combines the color, fragment, screen, ad and theme-skin roles, and settles the
 * shared EventBus methods by delegating to EventBusPresenterAd, except for the theme-skin event,
 * which goes to EventBusPresenterThemeSkin.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.fragment.base

import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.controller.activity.MainController
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterAd
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterThemeSkin
import app.dordavo.api.ColorGroupType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.audio.eq.MusicPlaybackController
import ui.BaseFragmentView
import ui.BaseScreenView

class BaseMainFragmentController {

    interface MvpPresenter : BaseFragmentServiceControllerMvpController.MvpPresenter {


        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onMessageEvent(any: EventBusBasePresenter) {
            super.onMessageEvent(any)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun unregisterEventBus() {
            super.unregisterEventBus()
        }
    }

    open class MvpPresenterImp<V : BaseMainFragmentController.MvpView>(mView: V) :
        BaseFragmentServiceControllerMvpController.MvpPresenterImp<V>(mView), BaseMainFragmentController.MvpPresenter {


        // The context may be a wrapper around MainActivity; unwrap it to reach the activity's presenter
        private val mainPresenterLazy: Lazy<MainController.MvpPresenter> =
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                var activity = context

                // Casts throw ClassCastException unless context is MainActivity or a
                // ContextWrapper whose direct baseContext is MainActivity, so a fragment hosted
                // elsewhere fails on its first mainController access.
                if (activity is MainActivity) {
                    activity
                } else {
                    var mContext = activity as ContextWrapper
                    mContext.baseContext as MainActivity
                }.presenter as MainController.MvpPresenter
            }

        /**
         * Every access returns the same cached presenter once resolved; the first access must come
         * after context is available.
         */
        val mainController: MainController.MvpPresenter
            get() {
                return mainPresenterLazy.value
            }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // The view is refreshed from the current isPlaying value on each resume.
            super@MvpPresenterImp.view.updatePlaybackState(MusicPlaybackController.isPlaying)
        }
    }

    interface MvpView : ColorGroupType, BaseFragmentView, BaseScreenView, EventBusPresenterAd, EventBusPresenterThemeSkin {


        /**
         * Shared EventBus methods take the EventBusPresenterAd implementation.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun unregisterEventBus() {
            super<EventBusPresenterAd>.unregisterEventBus()
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onMessageEvent(any: EventBusBasePresenter) {
            super<EventBusPresenterAd>.onMessageEvent(any)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onAdMessageEvent(data: EventBusPresenterAd.AdMessage) {
            super<EventBusPresenterAd>.onAdMessageEvent(data)
        }

        /**
         * Theme-skin messages go to EventBusPresenterThemeSkin's implementation.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onAdInterMessageEvent(data: EventBusPresenterThemeSkin.ThemeSkinMessage) {
            super<EventBusPresenterThemeSkin>.onAdInterMessageEvent(data)
        }

    }
}
