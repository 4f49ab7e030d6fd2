package core

import android.content.Context

/**
 * The application context the ad layer loads with, set when the ads are prepared.
 */
object ContextHolder {
    @JvmField
    var appContext: Context? = null
}
