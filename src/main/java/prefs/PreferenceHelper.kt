/*
 * Caches SharedPreferences instances by file name so each name is opened once, and hands out
 * editors for them.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

object PreferenceHelper {

    private val prefs = ConcurrentHashMap<String, SharedPreferences>()
    private val lock = Any()

    fun Context.editor(spName:String=this.packageName): SharedPreferences.Editor {
        return getPrefs(this, spName).edit()
    }

    fun getEditor(context: Context): SharedPreferences.Editor = getPrefs(context, "BasicSp").edit()

    fun getPrefs(context: Context, spName:String): SharedPreferences {
        // The read outside the lock is fast; inside it the map is checked again so two racing
        // threads don't both open and store the same file, and applicationContext keeps the cache
        // from holding a shorter-lived context.
        return prefs[spName] ?: synchronized(lock) {
            prefs[spName] ?: context.applicationContext.getSharedPreferences(spName, Context.MODE_PRIVATE).also { prefs[spName] = it }
        }
    }

    /**
     * Only builds the exception; callers must throw it.
     */
    fun unsupportedTypeException(value: Any): ClassNotFoundException {
        return ClassNotFoundException("The parameter not contain ${value.javaClass.simpleName} can only be of Boolean, String, Set<String>, Int, Long, Float type")
    }
}
