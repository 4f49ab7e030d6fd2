package app.equalizer.db

import c9.i_2
import d9.b_2

/**
 * Each callback is optional, and an event with no callback is dropped.
 */
class CallbackObserver(
    private val onSuccessCallback: ((result: Any) -> Unit)? = null,
    private val onSubscribeCallback: ((d: b_2) -> Unit)? = null,
    private val onErrorCallback: ((e: Throwable) -> Unit)? = null,
) : i_2 {
    override fun a(d: b_2) {
        onSubscribeCallback?.invoke(d)
    }

    override fun onError(e: Throwable) {
        onErrorCallback?.invoke(e)
    }

    override fun onSuccess(t: Any) {
        onSuccessCallback?.invoke(t)
    }
}
