package privacy

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Where the app's privacy policy is published; the tree names no address, this is a placeholder.
 */
const val PRIVACY_POLICY_URL = "https://example.com/privacy-policy"

/**
 * Opens the privacy policy in the browser; throws when no app can show it.
 */
fun openPrivacyPolicy(context: Context) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
