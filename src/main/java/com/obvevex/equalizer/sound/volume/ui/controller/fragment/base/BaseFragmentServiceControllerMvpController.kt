/*
 * Provides a base presenter for fragments that reads its service binder from the hosting
 * activity's presenter instead of holding one itself. The interface overrides onMessageEvent and
 * unregisterEventBus only to add the EventBus main-thread subscription and the ON_DESTROY
 * lifecycle annotations, then delegates to super. The activity presenter is resolved lazily on the
 * first binder read, so context must already reach the activity by then. onCreate and onDestroy do
 * nothing here.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.fragment.base

import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.obvevex.equalizer.sound.volume.ui.activity.base.BaseServiceControllerMvpActivity
import com.obvevex.equalizer.sound.volume.ui.controller.activity.base.BaseServiceControllerMvpController
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import app.dordavo.api.ColorGroupType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.binder.ServiceBinder

class BaseFragmentServiceControllerMvpController {


    interface MvpPresenter : BaseServiceControllerMvpController.MvpPresenter {

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onMessageEvent(any: EventBusBasePresenter) {
            super.onMessageEvent(any)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun unregisterEventBus() {
            super.unregisterEventBus()
        }
    }

    open class MvpPresenterImp<V : ColorGroupType>(mView: V) :
        BaseServiceControllerMvpController.MvpPresenterImp<V>(mView), BaseFragmentServiceControllerMvpController.MvpPresenter {

        // The context may be a wrapper around the hosting activity; unwrap it to reach the activity's presenter
        private val presenterLazy: Lazy<BaseServiceControllerMvpController.MvpPresenter> =
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // PUBLICATION mode lets concurrent first reads each run this block, but only one
                // result is stored and returned afterwards.
                var activity = context

                // Only one level of wrapping is removed; if context is neither the activity nor a
                // ContextWrapper whose direct baseContext is one, a cast throws
                // ClassCastException.
                if (activity is BaseServiceControllerMvpActivity<*, *>) {
                    activity
                } else {
                    var mContext = activity as ContextWrapper
                    mContext.baseContext as BaseServiceControllerMvpActivity<*, *>
                }.presenter as BaseServiceControllerMvpController.MvpPresenter
            }


        override fun onCreate() {
        }

        override fun onDestroy() {
        }

        private var storedBinder: ServiceBinder? = null

        /**
         * The getter reads the activity presenter's binder on every access and does not consult
         * storedBinder, so a value assigned here is held but not returned.
         */
        override var serviceBinder: ServiceBinder?
            get() {
                return presenterLazy.value.binder
            }
            set(binder) {
                this.storedBinder = binder
            }
    }
}
