package app.ads

import android.content.Context
import consent.ConsentManager

/**
 * An activity that waits for the ad gate: once consent is settled (or ads are off), the ad layer
 * calls show() on it.
 */
interface AdGate {
    fun show()

    companion object {
        /** True while consent is still to be gathered, so the ad SDK must not start yet. */
        @JvmStatic
        fun shouldSkip(context: Context): Boolean = !ConsentManager.getInstance().canRequestAds(context)
    }
}
