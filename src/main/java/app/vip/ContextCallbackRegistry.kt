/*
 * Maps each Context to one callback, and registering a Context again replaces its callback.
 */
package app.vip

import android.content.Context
import billing.Callback

class ContextCallbackRegistry<T> {
    val callbacks = HashMap<Context, Callback<T>>()

    fun register(context: Context, callback: Callback<T>) {
        callbacks[context] = callback
    }
}
