package appopen

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdsManager
import java.lang.ref.WeakReference

/**
 * App-open ads: when the app comes back to the foreground, the open ad shows over the current
 * activity, unless ads are off, the remote switch is off, or the activity is excluded.
 */
class AppOpenManager private constructor() : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    private var attached = false
    private var current: WeakReference<Activity>? = null

    /** [testMode] picks test ads; the stand-in SDK serves only blank ones, so it changes nothing. */
    fun attach(app: Application, testMode: Boolean) {
        if (attached) return
        attached = true
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        val unit = AdsManager.requireConfig().appOpen?.adUnit ?: return
        interstitial.InterstitialManager.getInstance().load(app, unit, AdsManager.requireConfig().appOpen?.loadCallback)
    }

    override fun onStart(owner: LifecycleOwner) {
        val activity = current?.get() ?: return
        val config = AdsManager.requireConfig().appOpen ?: return
        if (!AdsManager.isEnabled() || !isSwitchOn(activity, config.switchKey)) return
        if (config.excludedActivities.contains(activity.javaClass)) return
        val request = openad.AdRequest(config.adUnit, config.switchKey ?: "", false, 0L, 0, false, true)
        openad.AdLoader.instance.show(activity, request, config.showCallback ?: return)
    }

    /** Remote switches are stored as they were last fetched; unknown ones count as on. */
    private fun isSwitchOn(context: Context, key: String?): Boolean =
        key == null || context.getSharedPreferences(SWITCHES, Context.MODE_PRIVATE).getBoolean(key, true)

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private const val SWITCHES = "ad_switches"

        @JvmStatic
        val instance = AppOpenManager()
    }
}
