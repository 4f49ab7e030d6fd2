package logging

import android.util.Log

/** The billing layer's logger: writes to the Android log under the app's billing tag. */
class LoggerAdapter(private val tag: String) {
    fun i(message: String) {
        Log.i(tag, message)
    }

    fun d(message: String) {
        Log.d(tag, message)
    }

    fun e(message: String) {
        Log.e(tag, message)
    }

    fun warn(message: String) {
        Log.w(tag, message)
    }
}
