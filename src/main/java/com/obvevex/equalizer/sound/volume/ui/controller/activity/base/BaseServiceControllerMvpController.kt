/*
 * Extends the data presenter with a bound connection to ControlService. On the owner's ON_CREATE,
 * an activity view binds the service with auto-create and records whether the bind succeeded. When
 * the connection delivers a ServiceBinder, the presenter keeps a local or proxied binder, starts
 * the service in the foreground and calls onConnected. The binder becomes null again on disconnect
 * or destroy, and onDestroy unbinds only after a successful bind. Other code reaches the
 * connection through binder, which is null until the connection arrives.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.activity.base

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.obvevex.equalizer.sound.volume.service.ControlService
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import app.binder.ServiceBinder
import k6.ErrorReporter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import p3.ServiceMvpView

interface BaseServiceControllerMvpController {

    interface MvpPresenter : BaseDataController.MvpPresenter {

        val binder: ServiceBinder?

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onMessageEvent(any: EventBusBasePresenter) {
            super.onMessageEvent(any)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun unregisterEventBus() {
            super.unregisterEventBus()
        }
    }

    open class MvpPresenterImp<V : ServiceMvpView>(mView: V) :
        BaseDataController.MvpPresenterImp<V>(mView), MvpPresenter {

        /**
         * This holds the result of bindService, so onDestroy unbinds only a connection that was
         * actually registered.
         */
        var bound = false

        /**
         * The base presenter has already stored the context at this point, because it does so
         * during its own construction.
         */
        val serviceIntent = Intent(context, ControlService::class.java)

        override val binder: ServiceBinder?
            get() = serviceBinder

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        open fun onCreate() {
            // Only FragmentActivity views bind, so other views keep bound false and binder null.
            if (view is FragmentActivity) {
                bound = (view as FragmentActivity).bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            if (bound) {
                context.unbindService(serviceConnection)
            }
            // The binder is cleared even when no bind took place, so binder reads null after
            // destroy.
            serviceBinder = null
        }

        open var serviceBinder: ServiceBinder? = null

        val serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder?) {
                if (service is ServiceBinder) {
                    try {
                        serviceBinder = if (service == null) null else {
                            // When the service runs in the same process, queryLocalInterface
                            // returns the local object; otherwise the raw IBinder is wrapped in a
                            // Proxy for cross-process calls.
                            val iin = service.queryLocalInterface("com.obvevex.equalizer.sound.volume.ServiceBinderAidl")
                            if (iin != null && iin is ServiceBinder) iin else ServiceBinder.Stub.Proxy(service)
                        }
                        // The service is also started, not only bound, so its life is not tied
                        // solely to this binding.
                        ContextCompat.startForegroundService(context, serviceIntent)
                        serviceBinder?.onConnected()
                    } catch (e: Throwable) {
                        // A failure here is reported and swallowed. serviceBinder may already be
                        // set if a later step threw.
                        ErrorReporter.report(e)
                    }
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // Only the binder is cleared, and bound stays true, so onDestroy still unbinds the
                // registered connection.
                serviceBinder = null
            }
        }
    }
}
