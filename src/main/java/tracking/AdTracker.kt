package tracking

import android.content.Context
import app.ads.RequestTimer
import interstitial.InterstitialManager

/**
 * Starts loading the interstitial that follows the splash: the given unit, or the configured one.
 */
class AdTracker private constructor() {

    val lock = Any()

    fun start(context: Context?, adUnit: RequestTimer?) {
        synchronized(lock) { startLocked(context, adUnit) }
    }

    fun startLocked(context: Context?, adUnit: RequestTimer?) {
        val manager = InterstitialManager.getInstance()
        val unit = adUnit ?: manager.config.adUnit
        if (context != null && unit != null) manager.load(context, unit, null)
    }

    companion object {
        private val instance = AdTracker()

        @JvmStatic
        fun getInstance() = instance
    }
}
