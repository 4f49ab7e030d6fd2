package util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import kotlin.math.roundToInt

object ErrorReporter {

    /**
     * Whether the device reports a network that can reach the internet; nothing is sent.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Opens the promoted app's store page, or its web address when no store app is installed.
     */
    @JvmStatic
    fun openPromo(activity: Activity, packageName: String?, url: String?) {
        if (!packageName.isNullOrEmpty()) {
            utils.openStore(activity, packageName, "promo")
        } else if (!url.isNullOrEmpty()) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                utils.handleError(e)
            }
        }
    }

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
