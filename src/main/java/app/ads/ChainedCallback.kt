package app.ads

import android.app.Application
import appopen.AppOpenManager
import callback.InitCallback

/**
 * Runs when the ad SDK has started: app-open ads are attached to the app, then [next] runs.
 */
class ChainedCallback(
    private val adsManager: AdsManager,
    private val next: InitCallback?,
    private val app: Application
) : InitCallback {
    override fun onComplete() {
        AppOpenManager.instance.attach(app, adsManager.requireConfig().testMode)
        next?.onComplete()
    }
}
