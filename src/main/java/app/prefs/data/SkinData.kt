package app.prefs.data

import android.content.Context
import skin.ConfigManager
import skin.support.widget.SkinCompatHelper

/**
 * A view attribute that names a resource, read through the current skin. [key] is the resource id (0: none,
 * then [value] is [defaultValue]). [refresh] re-reads it after a skin change and tells [callback] when it changed.
 */
abstract class SkinData<T>(val key: Int, val defaultValue: T? = null) {
    var callback: ((T?) -> Unit)? = null
    var value: T? = load()
        private set

    fun requireValue(): T = value!!

    fun refresh() {
        val newValue = load()
        if (newValue != value) {
            value = newValue
            callback?.invoke(newValue)
        }
    }

    /** Re-reads the value without telling the callback. */
    fun reset() {
        value = load()
    }

    protected abstract fun read(context: Context, resId: Int): T?

    private fun load(): T? =
        if (SkinCompatHelper.checkResourceId(key) == 0) defaultValue
        else read(ConfigManager.instance.context, key) ?: defaultValue
}
