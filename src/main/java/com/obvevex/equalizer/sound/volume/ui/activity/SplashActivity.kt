/*
 * Shows a splash screen that fades in with a filling progress bar, may ask once for the
 * notification permission, and waits for ad setup before opening the theme screen on first install
 * or the main screen otherwise. Leaving needs two things: readyToNavigate, set only by the
 * InitCallback built in show(), and a resumed lifecycle. navigateToNext is called both from that
 * callback and from handleMessage after each onResume post, so whichever of the two happens last
 * starts the move. Ad setup either completes the callback at once or hands it to SplashAdWaiter,
 * which DelayCheck polls against the configured splash timeout.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import app.ads.AdGate
import app.ads.AdsManager
import ads.SplashAdWaiter
import app.billing.pay.StringDecoder as XorDecoder
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import callback.InitCallback
import com.obvevex.equalizer.sound.volume.App
import com.obvevex.equalizer.sound.volume.databinding.ActivitySplashBinding
import com.obvevex.equalizer.sound.volume.databinding.LayoutSplashContentBinding
import com.obvevex.equalizer.sound.volume.ui.activity.base.BaseActivity
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterAd
import app.audio.eq.AppConfig
import common.PermissionResultCallback
import org.greenrobot.eventbus.Subscribe
import loader.AdLoader
import loader.AdRequest
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionUtils
import timing.DelayCheck
import tracking.AdTracker

class SplashActivity : BaseActivity<ActivitySplashBinding>(), AdGate, EventBusPresenterAd {

    /**
     * Keeps the fade-in and progress animation from restarting when the window regains focus
     * later.
     */
    private var animationStarted = false
    /**
     * Stays false until the InitCallback in show() runs, so navigateToNext does nothing before ad
     * setup has finished or been skipped.
     */
    private var readyToNavigate = false

    /**
     * Binds the content layout onto the same root view; on first access it sets the progress bar's
     * scale animation to TOTAL_DURATION, 2500 ms.
     */
    private val contentBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutSplashContentBinding.bind(binding.root).apply {
            progressBarLinear.setScaleChangeAniDuration(TOTAL_DURATION)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus(this)
    }

    /**
     * After the default back handling, finishes every activity listed in App.activities, closing
     * all tracked screens and not just this one.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        for (activity in App.activities) {
            activity.finish()
        }
    }

    override fun initListener() {}

    override fun initData() {}

    override fun handleMessage(msg: Message): Boolean {
        // Clearing queued copies first means several onResume posts lead to one navigation
        // attempt.
        if (msg.what == CHECK_BILLING_WHAT) {
            handler.removeMessages(CHECK_BILLING_WHAT)
            navigateToNext()
        }
        return false
    }

    override fun show() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtils.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
                val config = AppConfig
                val liveData = config.requestNotificationConfig
                // The flag is set to true before the request is made, so the prompt is shown at
                // most once across launches, whatever the user answers.
                if (!liveData.get()) {
                    liveData.set(true)
                    val permissionUtils = PermissionUtils(this)
                    permissionUtils.addPermission(Manifest.permission.POST_NOTIFICATIONS)
                    permissionUtils.request(PermissionResultCallback(null))
                }
            }
        }
        val adsManager = AdsManager
        val callback = object : InitCallback {
            override fun onComplete() {
                readyToNavigate = true
                navigateToNext()
            }
        }
        // Three cases: ads disabled, or context and settings missing, complete the callback at
        // once; otherwise the counters are reset, a load starts and completion waits on
        // SplashAdWaiter.
        if (!adsManager.isEnabled()) {
            callback.onComplete()
        } else if (adsManager.adContext != null && adsManager.settings != null) {
            XorDecoder.decode(byteArrayOf(), byteArrayOf())
            // Reset the retry counters of every ad unit before loading again
            if (AdLoader.getInstance().isReady()) {
                AdLoader.getInstance().splashSlot.adUnit.retryCount = 0
            }
            if (adsManager.interstitial.adUnit != null) {
                adsManager.interstitial.adUnit.retryCount = 0
            }
            if (adsManager.banner.adUnit != null) {
                adsManager.banner.adUnit.retryCount = 0
            }
            for (item in adsManager.config.preloadGroup.items) {
                item.adUnit.retryCount = 0
            }
            for (item in adsManager.config.cacheGroup.items) {
                item.adUnit.retryCount = 0
            }
            // With the loader ready, the splash unit is loaded and the interstitial unit, if any,
            // is tracked; otherwise the tracker starts with no unit while holding its lock.
            if (AdLoader.getInstance().isReady()) {
                val loader = AdLoader.getInstance()
                loader.load(adsManager.adContext, AdRequest(loader.splashSlot.adUnit, false), null)
                if (adsManager.interstitial.adUnit != null) {
                    AdTracker.getInstance().start(adsManager.adContext, adsManager.interstitial.adUnit)
                }
            } else {
                val tracker = AdTracker.getInstance()
                val adContext = adsManager.adContext
                synchronized(tracker.lock) {
                    tracker.startLocked(adContext, null)
                }
            }
            val timeout = adsManager.config.splashTimeout
            val waiter = SplashAdWaiter(adsManager, callback)
            // Checks every second whether the splash ad is ready or the timeout has passed
            val delayHandler = Handler()
            // The start time taken here lets DelayCheck measure elapsed time against timeout on
            // each later check.
            val currentTimeMillis = System.currentTimeMillis()
            delayHandler.postDelayed(DelayCheck(waiter, currentTimeMillis, timeout, delayHandler), 1000L)
        } else {
            XorDecoder.decode(byteArrayOf(), byteArrayOf())
            callback.onComplete()
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers the callback firing while paused: navigateToNext then saw a state below RESUMED
        // and returned, so this post retries once the screen is back.
        handler.sendEmptyMessage(CHECK_BILLING_WHAT)
    }

    override fun onPause() {
        super.onPause()
        // Stops a queued check from running while the activity is not resumed.
        handler.removeMessages(CHECK_BILLING_WHAT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending message and callback on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregisterEventBus() {
        super<EventBusPresenterAd>.unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: EventBusBasePresenter) {
        super<EventBusPresenterAd>.onMessageEvent(event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The root view is animated to full opacity over 500 ms, and the bar fills to
        // PROGRESS_TARGET, 100.
        if (hasFocus && !animationStarted) {
            binding.root.animate().apply {
                alpha(1f)
                duration = FADE_IN_DURATION
                start()
            }
            animationStarted = true
            contentBinding.progressBarLinear.setProgressAnimated(PROGRESS_TARGET, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAdMessageEvent(event: EventBusPresenterAd.AdMessage) {
        super<EventBusPresenterAd>.onAdMessageEvent(event)
    }

    fun navigateToNext() {
        val ready = readyToNavigate
        // Example: if the callback runs while a dialog has paused the activity, this check fails;
        // the next onResume posts CHECK_BILLING_WHAT and the second call succeeds.
        if (ready && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val config = AppConfig
            if (config.firstInstallApp.get()) {
                startActivity(Intent(this, ThemeSplashActivity::class.java), null)
            } else {
                MainActivity.startFromSplash(this)
            }
            // Finishing here keeps back from returning to the splash after the next screen opens.
            finish()
        }
    }

    companion object {
        /**
         * Message code that handleMessage matches to run navigateToNext.
         */
        private const val CHECK_BILLING_WHAT = 101
        private const val TOTAL_DURATION = 2500L
        private const val PROGRESS_TARGET = 100
        private const val FADE_IN_DURATION = 500L
        const val INITIAL_TAB = 0
    }
}
