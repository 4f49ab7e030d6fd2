/*
 * Main-looper handler that clears its queue when the observed lifecycle is destroyed and skips
 * delivery once its context is gone or its activity is finishing or destroyed. The constructor can
 * register with the context's lifecycle owner and keeps the context only through a weak reference,
 * which dispatchMessage checks before each delivery.
 */
package com.basic.withoutbinding

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

/**
 * the handler was bind with lifecycle
 *
 * @param context provides the main looper and the lifecycle owner
 * @param callback the callback
 * @param autoRegisterLife auto register life
 */
open class SafeHandler(
    context: Context,
    callback: Callback? = null,
    autoRegisterLife: Boolean = true
) : Handler(context.mainLooper, callback), LifecycleObserver {

    private val contextRef: WeakReference<Context?>

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onActivityDestroy() {
        // Passing null removes every pending callback and message posted to this handler.
        removeCallbacksAndMessages(null)
    }

    override fun dispatchMessage(msg: Message) {
        // The activity is found like the lifecycle owner: the context itself, or the base context
        // of a ContextWrapper.
        contextRef.get()?.let { ctx ->
            var activity: Activity? = null
            when (ctx) {
                is Activity -> {
                    activity = ctx
                }

                is ContextWrapper -> {
                    val context = ctx.baseContext
                    if (context is Activity) {
                        activity = context
                    }
                }
            }
            activity?.let {
                // Returning here drops the message without running its callback or handleMessage.
                if (it.isFinishing || it.isDestroyed) {
                    return
                }
            }
        }
        // A context that has already been collected also drops the message.
        contextRef.get() ?: return
        super.dispatchMessage(msg)
    }

    init {
        if (autoRegisterLife) {
            var mActivity: LifecycleOwner? = null
            when (context) {
                is LifecycleOwner -> {
                    mActivity = context
                }

                is ContextWrapper -> {
                    val baseContext = context.baseContext
                    if (baseContext is LifecycleOwner) {
                        mActivity = baseContext
                    }
                }
            }
            mActivity?.lifecycle?.addObserver(this)
        }
        // The handler keeps the context only through this weak reference, so pending messages do
        // not hold it alive on their own.
        contextRef = WeakReference(context)
    }
}
