package app.equalizer

import io.reactivex.SingleEmitter

/**
 * Wraps a callback with a fixed argument as a (SingleEmitter) -> Unit.
 */
class SuccessCallback(
    private val callback: (Any) -> Any?, private val value: Any
) : (SingleEmitter<Any>) -> Unit {

    override fun invoke(emitter: SingleEmitter<Any>) {
        // The callback's result is discarded. If it throws, onSuccess is never called.
        callback(value)
        emitter.onSuccess(SdkCompat.lock)
    }

}
