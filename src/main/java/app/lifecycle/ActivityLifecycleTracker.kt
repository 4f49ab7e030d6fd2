/*
 * Application lifecycle callbacks that act on two events only. Resuming a BillingActivity asks the
 * BillingPayManager singleton to refresh purchases, passing null. Destroying any activity removes
 * it from the manager's cached callbacks.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import billing2.BillingActivity
import billing.pay.BillingPayManager

internal class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is BillingActivity) {
            BillingPayManager.instance.reRefreshPurchase(null)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // This runs for every destroyed activity, not only BillingActivity instances.
        BillingPayManager.instance.cachedState.callbacks.remove(activity)
    }
}
