package app.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import callback.InitCallback
import consent.ConsentManager
import core.ContextHolder
import interstitial.InterstitialConfig
import interstitial.InterstitialManager
import loader.AdLoader
import splash.SplashAdConfig
import state.AppState
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The ad SDK: its configuration, consent, start-up and whether ads may show at all. A purchaser
 * sees no ads.
 */
object AdsManager {

    /** Set by the app at start; from then on activities are watched (app state, ad gate). */
    var application: Application? = null
        set(value) {
            field = value
            value?.registerActivityLifecycleCallbacks(ActivityWatcher)
        }

    lateinit var config: AdsConfigHolder

    val lifecycleRegistered = AtomicBoolean(false)
    val initialized = AtomicBoolean(false)
    var initCallback: InitCallback? = null

    var settings: AdsConfigHolder.AdSettings? = null
        private set

    val adContext: Context?
        get() = ContextHolder.appContext

    val interstitial: InterstitialConfig
        get() = InterstitialManager.getInstance().config

    val banner: banner.BannerConfig
        get() = bannerads.AdManager.instance.bannerConfig

    /** Ads show only when configured and not bought away (G12). */
    fun isEnabled(): Boolean = ::config.isInitialized && config.options != null && !billing.pay.VipManager.getInstance().isVip()

    fun canShowAds(): Boolean = isEnabled() && initialized.get()

    fun requireConfig(): AdsConfigHolder.Builder = checkNotNull(config.options) { "ads are not configured" }

    /** Hands the configuration to the loaders; the SDK itself starts in initialize. */
    fun prepare() {
        val options = requireConfig()
        ContextHolder.appContext = application
        settings = AdsConfigHolder.AdSettings(10_000L, 2)
        InterstitialManager.getInstance().config = options.interstitial ?: InterstitialConfig()
        AdLoader.getInstance().splashSlot = options.splash ?: SplashAdConfig()
        options.banner?.let { bannerads.AdManager.instance.bannerConfig = it }
        options.consentCallback?.let { ConsentManager.getInstance().callbacks.register(it) }
    }

    /**
     * Starts the SDK once (the stand-in starts at once) and preloads the interstitial and the
     * banner slots; then [callback] runs.
     */
    fun initialize(activity: Activity?, app: Application, callback: InitCallback?) {
        if (!initialized.getAndSet(true)) {
            val unit = interstitial.adUnit
            if (interstitial.preloadCount > 0 && unit != null) {
                InterstitialManager.getInstance().load(activity ?: app, unit, null)
            }
            bannerads.AdManager.instance.loadChain {}
        }
        callback?.onComplete()
    }

    /**
     * Keeps [AppState.current] (1 in the foreground, 4 in the background) and, when an [AdGate]
     * activity first resumes, settles consent and then lets it show.
     */
    private object ActivityWatcher : Application.ActivityLifecycleCallbacks {
        private var started = 0
        private val waiting = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is AdGate) waiting.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            started++
            AppState.current = 1
        }

        override fun onActivityResumed(activity: Activity) {
            if (!waiting.remove(activity)) return
            val gate = activity as AdGate
            if (isEnabled()) ConsentManager.getInstance().gather(activity) { gate.show() } else gate.show()
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            if (--started <= 0) {
                started = 0
                AppState.current = 4
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }
}
