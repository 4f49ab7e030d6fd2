/*
 * Runs a caller-supplied action as an RxJava Single on a background thread and delivers its result
 * or error on the Android main thread. A model built with a lifecycle owner registers itself as an
 * observer, so that on destroy it disposes the subscriptions collected in its DisposableBag. The
 * instance subscribe hands that bag to the companion subscribe. The companion wraps the action in
 * ActionSource, subscribes on Schedulers.single() and observes on the main thread.
 * CallbackObserver puts the Disposable into the bag before calling the optional callbacks.
 */
package com.basic.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import observer.ActionSource
import observer.DisposableBag
import observer.DisposableObserver

open class BasicMvpModel(lifecycleOwner: LifecycleOwner?) : LifecycleObserver {

    /**
     * Shared by every subscribe call on this instance; onDestroy disposes what it holds.
     */
    val disposables = DisposableBag()

    init {
        // With a null owner no observer is registered, so onDestroy only runs if called by hand.
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    fun <T> subscribe(actionDo: (SuccessEmitter<T>) -> Unit,
                      onSuccess: ((T) -> Unit)? = null,
                      onError: ((Throwable) -> Unit)? = null,
                      onSubscribe: ((DisposableHolder) -> Unit)? = null
    ) {
        // the subscribe callback is passed on with the bag
        BasicMvpModel.subscribe(actionDo, onSuccess, onError, onSubscribe, disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        this.disposables.disposables.dispose()
    }

    /**
     * Exposes only the success path of the SingleEmitter to the action; RxJava ignores later
     * emissions once the Single has terminated or been disposed.
     */
    class SuccessEmitter<T>(val emitter: SingleEmitter<T>) {

        fun emitSuccess(value: T) {
            emitter.onSuccess(value)
        }

    }

    class Emitter<T>(val emitter: ObservableEmitter<T>) {

        fun onNext(value: T) {
            emitter.onNext(value)
        }
    }


    class DisposableHolder(val disposable: Disposable)

    companion object {
        /**
         * When disposables is null the subscription is not tracked, and onSubscribe is the
         * caller's only handle for cancelling it.
         */
        fun <T> subscribe(actionDo: (SuccessEmitter<T>) -> Unit,
                          onSuccess: ((T) -> Unit)? = null,
                          onError: ((Throwable) -> Unit)? = null,
                          onSubscribe: ((DisposableHolder) -> Unit)? = null,
                          disposables: DisposableBag? = null
        ) {
            val observable = Single.create<T>(ActionSource(actionDo))
            // Schedulers.single() is one shared thread, so actions from separate calls run one
            // after another rather than in parallel.
            observable.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackObserver(disposables, onSubscribe, onSuccess, onError))
        }


        class CallbackObserver<T>(
            holder: DisposableBag?,
            private val subscribeAction: ((DisposableHolder) -> Unit)?,
            private val successAction: ((T) -> Unit)?,
            private val errorAction: ((Throwable) -> Unit)?
        ) : DisposableObserver<T>(holder) {
            override fun onSubscribe(d: Disposable) {
                // The Disposable is stored and added only when a bag exists; subscribeAction still
                // receives it either way.
                holder?.let {
                    this@CallbackObserver.disposable = d
                    it.disposables.add(d)
                }
                subscribeAction?.invoke(DisposableHolder(d))
            }

            override fun onError(e: Throwable) {
                // Passes the Disposable stored in onSubscribe to the bag before the error
                // callback; without a bag only the callback runs.
                holder?.addDisposable(this@CallbackObserver.disposable)
                errorAction?.invoke(e)
            }

            override fun onSuccess(data: T) {
                // Same bag step as onError, then the success callback runs on the main thread
                // because of observeOn.
                holder?.addDisposable(this@CallbackObserver.disposable)
                successAction?.invoke(data)
            }
        }
    }


}
