package adsdk

import android.content.Context
import app.ads.AdsManager

/**
 * What screens ask the ad SDK: whether ads show (not for a purchaser) and its context.
 */
object AdSdk {
    @JvmStatic
    fun isAdEnabled(): Boolean = AdsManager.isEnabled()

    @JvmStatic
    fun getContext(): Context? = AdsManager.adContext
}
