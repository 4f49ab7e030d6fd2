/*
 * Wraps up to three optional lambdas as an RxJava SingleObserver, so ColorRepository.subscribe and
 * ColorGroupConfigLoader can react to subscribe, success and error events without an observer
 * class. Each event goes to its lambda only when that lambda was supplied, and is dropped
 * otherwise.
 */
package app.jalnetor

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

internal class CallbackObserver<T>(
    private val onSuccessCallback: ((T) -> Unit)? = null,
    private val onSubscribeCallback: ((Disposable) -> Unit)? = null,
    private val onErrorCallback: ((Throwable) -> Unit)? = null,
) : SingleObserver<T> {

    override fun onSubscribe(d: Disposable) {
        if (onSubscribeCallback != null) {
            onSubscribeCallback.invoke(d)
        }
    }

    override fun onError(e: Throwable) {
        if (onErrorCallback != null) {
            onErrorCallback.invoke(e)
        }
    }

    override fun onSuccess(t: T) {
        if (onSuccessCallback != null) {
            onSuccessCallback.invoke(t)
        }
    }
}
