package adconfig

import app.ads.RequestTimer

/**
 * The app's ad units. Their ids are not in the source; the stand-in SDK takes any id.
 */
object AdsConstants {
    @JvmField
    val INTERSTITIAL_ID = RequestTimer("interstitial")

    @JvmField
    val SPLASH_ID = RequestTimer("splash")

    @JvmField
    val APP_OPEN_ID = RequestTimer("app_open")

    @JvmField
    val ADMOB_SYSTEM_BANNER = RequestTimer("banner")
}
