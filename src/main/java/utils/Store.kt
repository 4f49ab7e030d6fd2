package utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens the store page of [packageName] in the store app, or on the web when there is none;
 * [referrer] marks where the user came from.
 */
fun openStore(activity: Activity, packageName: String, referrer: String) {
    val query = "id=$packageName&referrer=utm_source%3D$referrer"
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?$query")))
    } catch (e: ActivityNotFoundException) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?$query")))
        } catch (e: ActivityNotFoundException) {
            handleError(e)
        }
    }
}
