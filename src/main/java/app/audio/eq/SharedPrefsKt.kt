/*
 * Stores and reads preferences with types chosen from the runtime type of the value or the
 * default. Supported types are Boolean, String, Set<String>, Int, Long and Float; any other type
 * throws the shared exception.
 */
package app.audio.eq

import com.obvevex.equalizer.sound.volume.App
import prefs.PreferenceHelper

/**
 * One exception instance is thrown from both functions, so its stack trace shows where this
 * property was created, not where the throw happened.
 */
val unsupportedTypeException = ClassNotFoundException("The parameter can only be of Boolean, String, Set<String>, Int, Long, Float type")

public fun PreferenceHelper.putValue(key: String, value: Any) {
    val editor = when (value) {
        is Boolean -> getEditor(App.getAppContext()).putBoolean(key, value)
        is String -> getEditor(App.getAppContext()).putString(key, value)
        is Set<*> -> if (value.isEmpty() || value.first() is String) {
            val editor = getEditor(App.getAppContext())
            @Suppress("UNCHECKED_CAST")
            editor.putStringSet(key, value as Set<String>)
        } else {
            throw unsupportedTypeException
        }
        is Int -> getEditor(App.getAppContext()).putInt(key, value)
        is Long -> getEditor(App.getAppContext()).putLong(key, value)
        is Float -> getEditor(App.getAppContext()).putFloat(key, value)
        else -> throw unsupportedTypeException
    }
    // apply() queues the write asynchronously, and no result is reported.
    editor.apply()
}

public fun <T : Any> PreferenceHelper.getValue(key: String, valueDefault: T): T {
    // Reads come from the "BasicSp" preference file.
    val preferences = getPrefs(App.getAppContext(), "BasicSp")
    // A ConfigValue<Long> with default 0L takes the Long branch and calls getLong.
    val value: Any? = when (valueDefault) {
        is Boolean -> preferences.getBoolean(key, valueDefault)
        is String -> preferences.getString(key, valueDefault)
        is Set<*> -> if (valueDefault.isEmpty() || valueDefault.first() is String) {
            @Suppress("UNCHECKED_CAST")
            preferences.getStringSet(key, valueDefault as Set<String>)
        } else {
            throw unsupportedTypeException
        }
        is Int -> preferences.getInt(key, valueDefault)
        is Long -> preferences.getLong(key, valueDefault)
        is Float -> preferences.getFloat(key, valueDefault)
        else -> throw unsupportedTypeException
    }
    @Suppress("UNCHECKED_CAST")
    return value as T
}
