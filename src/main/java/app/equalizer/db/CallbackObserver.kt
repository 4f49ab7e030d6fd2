/*
 * Adapts optional lambdas to a SingleObserver: subscribe, error and success events each go to
 * their own callback if one was given, and are dropped otherwise.
 */
package app.equalizer.db

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class CallbackObserver(
    private val onSuccessCallback: ((result: Any) -> Unit)? = null,
    private val onSubscribeCallback: ((d: Disposable) -> Unit)? = null,
    private val onErrorCallback: ((e: Throwable) -> Unit)? = null,
) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        onSubscribeCallback?.invoke(d)
    }

    override fun onError(e: Throwable) {
        onErrorCallback?.invoke(e)
    }

    override fun onSuccess(t: Any) {
        onSuccessCallback?.invoke(t)
    }
}
