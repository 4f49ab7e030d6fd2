package app.ads

import ads.core.AdConfig
import ads.core.AdRequest
import appopen.AppOpenConfig
import banner.BannerConfig
import interstitial.InterstitialConfig
import nativead.NativeAdConfig
import rewarded.RewardedConfig
import rewarded.RewardedInterstitialConfig
import splash.SplashAdConfig

/**
 * The ad configuration the app builds at start: the options it chose, and the groups of ad units
 * that are preloaded and kept.
 */
class AdsConfigHolder(val options: Builder?) {

    val preloadGroup: AdConfig<AdRequest> = Group()
    val cacheGroup: AdConfig<AdRequest> = Group()

    /** How long the splash waits for its ad, in milliseconds. */
    val splashTimeout: Long
        get() = options?.loadTimeout ?: 3000L

    class Builder {
        var interstitial: InterstitialConfig? = null
        var splash: SplashAdConfig? = null
        var appOpen: AppOpenConfig? = null
        var banner: BannerConfig? = null
        var rewarded: RewardedConfig? = null
        var rewardedInterstitial: RewardedInterstitialConfig? = null
        var nativeAd: NativeAdConfig? = null
        var testMode = false
        var loadTimeout = 3000L
        var requireConsent = false

        /** Runs once consent has been gathered. */
        var consentCallback: Runnable? = null
    }

    /**
     * Retry back-off: a failed load is tried again after periodMs * count^(failures in a row).
     */
    class AdSettings(@JvmField val periodMs: Long, @JvmField val count: Int)

    private class Group : AdConfig<AdRequest>() {
        override fun getExpiryMillis() = 60 * 60 * 1000L
    }
}
