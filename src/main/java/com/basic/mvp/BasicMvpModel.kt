package com.basic.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import c9.h_2
import d9.b_2
import observer.ActionSource
import observer.DisposableBag
import observer.DisposableObserver

/**
 * With a null owner nothing is registered, so disposables are only released if onDestroy is called
 * directly.
 */
open class BasicMvpModel(lifecycleOwner: LifecycleOwner?) : LifecycleObserver {

    val disposables = DisposableBag()

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    /**
     * Every subscription is tracked in this model's bag, so ON_DESTROY disposes it.
     */
    fun <T> subscribe(actionDo: (SuccessEmitter<T>) -> Unit,
                      onSuccess: ((T) -> Unit)? = null,
                      onError: ((Throwable) -> Unit)? = null,
                      onSubscribe: ((DisposableHolder) -> Unit)? = null
    ) {
        // the subscribe callback is not passed on
        BasicMvpModel.subscribe(actionDo, onSuccess, onError, null, disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // Disposes everything still held in the bag, cutting off pending callbacks.
        this.disposables.disposables.dispose()
    }

    class SuccessEmitter<T>(val emitter: h_2<T>) {

        fun emitSuccess(value: T) {
            emitter.onSuccess(value)
        }

    }

    class EmitterHolder<T>(val emitter: c9.c<T>) {


    }


    class DisposableHolder(val disposable: b_2)

    companion object {
        /**
         * Without a bag the subscription is untracked and only ends when it completes.
         */
        fun <T> subscribe(actionDo: (SuccessEmitter<T>) -> Unit,
                          onSuccess: ((T) -> Unit)? = null,
                          onError: ((Throwable) -> Unit)? = null,
                          onSubscribe: ((DisposableHolder) -> Unit)? = null,
                          disposables: DisposableBag? = null
        ) {
            val observable = k9.a_2<T>(ActionSource(actionDo))
            observable.d(o9.a_2.a)
                .a(b9.b_2.a())
                .b(CallbackObserver(disposables, onSubscribe, onSuccess, onError))
        }


        /**
         * Bridges the stream to the optional callbacks; any of them may be null.
         */
        class CallbackObserver<T>(
            holder: DisposableBag?,
            private val subscribeAction: ((DisposableHolder) -> Unit)?,
            private val successAction: ((T) -> Unit)?,
            private val errorAction: ((Throwable) -> Unit)?
        ) : DisposableObserver<T>(holder) {
            /**
             * The handle is stored and bagged only when a bag exists, but subscribeAction is
             * invoked either way.
             */
            override fun onSubscribe(d: b_2) {
                holder?.let {
                    this@CallbackObserver.disposable = d
                    it.disposables.b(d)
                }
                subscribeAction?.invoke(DisposableHolder(d))
            }

            override fun onError(e: Throwable) {
                // The stored handle goes back to the bag before the caller sees the error.
                holder?.addDisposable(this@CallbackObserver.disposable)
                errorAction?.invoke(e)
            }

            override fun onSuccess(data: T) {
                // Same bookkeeping as onError, done before successAction runs.
                holder?.addDisposable(this@CallbackObserver.disposable)
                successAction?.invoke(data)
            }
        }
    }


}
