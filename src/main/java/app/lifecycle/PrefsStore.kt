package app.lifecycle

import android.content.Context

/** The billing records' preferences file, named by the billing config. */
object PrefsStore {
    var prefsName: String = ""

    fun putString(context: Context, key: String?, value: String?) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun getString(context: Context, key: String?, defValue: String?): String? =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue)
}
