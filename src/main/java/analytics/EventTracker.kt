package analytics

import android.app.Application
import android.util.Log

/**
 * The app's analytics events. Nothing leaves the device: with [debug] on, events are written to the
 * log; otherwise they are dropped.
 */
object EventTracker {

    @JvmField
    var debug: Boolean = false

    @JvmField
    var app: Application? = null

    @JvmStatic
    @JvmOverloads
    fun logEvent(eventId: String, value: String? = null) {
        if (debug) {
            Log.d("EventTracker", if (value == null) eventId else "$eventId: $value")
        }
    }
}
