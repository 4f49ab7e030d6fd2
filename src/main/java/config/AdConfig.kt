package config

import adconfig.AdsConstants
import app.audio.eq.PlaybackGuards

/**
 * Ad placements' settings: the main banner's unit, and the gate of the edge-lighting interstitial
 * (2nd pick, then every 3rd; never for a purchaser).
 */
object AdConfig {
    @JvmField
    val bannerRequestTimer = AdsConstants.ADMOB_SYSTEM_BANNER

    val dordaVoInter = PlaybackGuards.primaryGate
}
