package k6

import android.util.Log

/**
 * The app's error and debug log; nothing leaves the device.
 */
object ErrorReporter {

    @JvmStatic
    fun report(e: Throwable) {
        Log.e("ErrorReporter", e.message, e)
    }

    /**
     * [priority] is a [Log] priority, e.g. 3 for debug.
     */
    @JvmStatic
    fun log(tag: String, message: String, priority: Int) {
        Log.println(priority, tag, message)
    }
}
