package helpers

import android.app.Activity

object ErrorReporter {

    /**
     * Opens the store page of the app an ad promotes; source tells where the click came from.
     */
    @JvmStatic
    fun openAppPage(activity: Activity, packageName: String, source: String?) =
        utils.openStore(activity, packageName, source ?: "")
}
