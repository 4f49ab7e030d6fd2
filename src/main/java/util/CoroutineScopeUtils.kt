package util

import android.app.Activity
import android.content.Intent

object CoroutineScopeUtils {

    /**
     * The share request's code; the theme shop counts a share when the result comes back.
     */
    const val REQUEST_SHARE = 101

    /**
     * Shares [text] with the app's store link, tagged with [referrer], through the system chooser.
     */
    fun shareText(activity: Activity, text: String, referrer: String) {
        val link = "https://play.google.com/store/apps/details?id=${activity.packageName}&referrer=utm_source%3D$referrer"
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "$text\n\n$link\n")
        activity.startActivityForResult(Intent.createChooser(intent, "Share to"), REQUEST_SHARE)
    }
}
