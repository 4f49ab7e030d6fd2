package loader

import ads.core.AdLoadListener
import android.content.Context
import app.ads.RequestTimer
import com.google.android.gms.ads.interstitial.InterstitialAd
import interstitial.InterstitialManager
import splash.SplashAdConfig

/**
 * Loads the splash ad, when the app has a splash unit.
 */
class AdLoader private constructor() {

    var splashSlot = SplashAdConfig()

    fun isReady(): Boolean = splashSlot.adUnit != null

    fun load(context: Context?, request: AdRequest, listener: AdLoadListener<InterstitialAd>?) {
        if (context != null) InterstitialManager.getInstance().load(context, request.adUnit, listener)
    }

    companion object {
        private val instance = AdLoader()

        @JvmStatic
        fun getInstance() = instance
    }
}

/**
 * A splash-ad load; retry: the load is a retry of a failed one.
 */
class AdRequest(val adUnit: RequestTimer, val retry: Boolean)
