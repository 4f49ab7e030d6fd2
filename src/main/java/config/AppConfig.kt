package config

import app.ads.AdsManager

/**
 * Whether ads may show (none for a subscriber) and whether the ad layer has started.
 */
class AppConfig private constructor() {

    fun isEnabled(): Boolean = AdsManager.isEnabled()

    fun isReady(): Boolean = AdsManager.initialized.get()

    companion object {
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
