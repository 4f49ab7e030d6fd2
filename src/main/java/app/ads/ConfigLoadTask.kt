package app.ads

import android.app.Application

/**
 * Runs once consent has been gathered: starts the ad SDK. Remote ad switches would be fetched
 * here; nothing touches a network, so they keep their stored values.
 */
class ConfigLoadTask(private val adsManager: AdsManager, private val app: Application) : Runnable {
    override fun run() {
        adsManager.initialize(null, app, adsManager.initCallback)
    }
}
