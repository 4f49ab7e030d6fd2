package app.equalizer

import c9.h_2

/**
 * Wraps a callback with a fixed argument as a (h_2) -> Unit.
 */
class SuccessCallback(
    private val callback: (Any) -> Any?, private val value: Any
) : (h_2) -> Unit {

    override fun invoke(p1: h_2) {
        // The callback's result is discarded. If it throws, onSuccess is never called.
        callback(value)
        p1.onSuccess(SdkCompat.lock)
    }

}
