package consent

import android.app.Activity
import android.content.Context

/**
 * Ad consent. No consent SDK is here and no form can be shown, so asking settles consent as
 * given; that is stored, and the tasks waiting for it run once.
 */
class ConsentManager private constructor() {

    val callbacks = Callbacks()

    fun canRequestAds(context: Context): Boolean = prefs(context).getBoolean(KEY_GATHERED, false)

    fun gather(activity: Activity, onDone: () -> Unit) {
        prefs(activity).edit().putBoolean(KEY_GATHERED, true).apply()
        callbacks.runAll()
        onDone()
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Tasks that run once consent has been gathered. */
    class Callbacks {
        private val tasks = ArrayList<Runnable>()

        @Synchronized
        fun register(task: Runnable) {
            tasks.add(task)
        }

        fun runAll() {
            val pending = synchronized(this) { tasks.toList().also { tasks.clear() } }
            pending.forEach { it.run() }
        }
    }

    companion object {
        private const val PREFS = "ad_consent"
        private const val KEY_GATHERED = "gathered"
        private val instance = ConsentManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
