package observer

import android.content.Context

/**
 * An MVP view: what its presenter needs from the screen that hosts it.
 */
interface HostContext {
    fun getContext(): Context
}
