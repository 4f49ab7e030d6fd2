package app.jalnetor

/**
 * Forwards each event to its callback when one is given. Events without a callback, errors
 * included, are dropped silently.
 */
internal class CallbackObserver<T>(
    private val onSubscribeCallback: ((d9.b_2) -> Unit)? = null,
    private val onErrorCallback: ((Throwable) -> Unit)? = null,
    private val onSuccessCallback: ((T) -> Unit)? = null,
) : c9.i_2<T> {

    override fun a(d: d9.b_2) {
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
