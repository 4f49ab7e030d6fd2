package base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import billing.BillingConfig
import billing.pay.BillingPayManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the application context, the open activities and the activity lifecycle callbacks that
 * the app adds (also after onCreate), and starts the billing manager.
 */
open class BaseApplication : Application() {

    /**
     * Every activity lifecycle event is handed to each of these, in the order they were added.
     */
    val lifecycleCallbacks: MutableList<ActivityLifecycleCallbacks> = CopyOnWriteArrayList()

    private val dispatcher = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
            lifecycleCallbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
        }

        override fun onActivityStarted(activity: Activity) = lifecycleCallbacks.forEach { it.onActivityStarted(activity) }

        override fun onActivityResumed(activity: Activity) = lifecycleCallbacks.forEach { it.onActivityResumed(activity) }

        override fun onActivityPaused(activity: Activity) = lifecycleCallbacks.forEach { it.onActivityPaused(activity) }

        override fun onActivityStopped(activity: Activity) = lifecycleCallbacks.forEach { it.onActivityStopped(activity) }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
            lifecycleCallbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
            lifecycleCallbacks.forEach { it.onActivityDestroyed(activity) }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        context = this
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(dispatcher)
        // App sets the billing configuration before this runs; the manager connects and keeps the
        // purchases in sync.
        BillingPayManager.instance.init(BillingConfig.instance)
    }

    companion object {
        private lateinit var context: Context

        /**
         * The activities that are created and not yet destroyed, oldest first.
         */
        @JvmField
        val activities: ArrayList<Activity> = ArrayList()

        @JvmStatic
        fun getContext(): Context = context
    }
}
