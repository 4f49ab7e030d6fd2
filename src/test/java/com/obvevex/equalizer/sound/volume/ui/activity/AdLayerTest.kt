/*
 * Drives the ad layer through real activities. The splash gathers consent, starts the ad SDK and
 * waits for its ad before moving on. The app-open ad shows on a process start, except over the
 * splash, and the preset-list interstitial has a minimum gap between showings. The main banner
 * follows pause and resume, and the back and drawer actions lead to the exit popup and to store
 * pages.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import adconfig.AdsConstants
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdsManager
import app.audio.eq.AppConfig
import app.audio.eq.PlaybackGuards
import appopen.AppOpenManager
import callbacks.AdCallbackBase
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import consent.ConsentManager
import interstitial.InterstitialManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens the splash as the launcher does: consent is gathered there and the ad SDK starts. */
internal fun startThroughSplash(): SplashActivity {
    // The idleMain after setup lets consent gathering and SDK start-up finish before the splash is
    // returned.
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    idleMain()
    return splash
}

/** The popup window shown last. */
internal fun latestPopup(): android.widget.PopupWindow? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

@RunWith(RobolectricTestRunner::class)
class AdLayerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun splashGathersConsentThenTheAdSdkStartsAndPreloadsTheInterstitial() {
        // Cleared first, so the test sees the SDK start during this splash and not in an earlier
        // test.
        AdsManager.initialized.set(false)
        assertFalse(ConsentManager.getInstance().canRequestAds(app))

        startThroughSplash()

        assertTrue(ConsentManager.getInstance().canRequestAds(app))
        assertTrue(AdsManager.initialized.get())
        assertTrue(InterstitialManager.getInstance().isLoaded(AdsConstants.INTERSTITIAL_ID))
    }

    @Test
    fun splashWaitsForItsAdThenOpensTheThemeScreenOnFirstInstall() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // One plain idle of the main looper is not enough for the splash to start the next screen;
        // the later idleMain is.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull("still waiting for the ad", shadowOf(splash).peekNextStartedActivity())

        idleMain()

        assertEquals(ThemeSplashActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun appOpenAdShowsOnForegroundExceptOverTheSplash() {
        val splash = startThroughSplash()
        val config = AdsManager.requireConfig().appOpen!!
        // The shared app-open config gets a recording callback for this test, and the original is
        // restored in finally so later tests get it back.
        val kept = config.showCallback
        val shown = ArrayList<Boolean>()
        config.showCallback = object : AdCallbackBase() {
            override fun onDismissed(isShown: Boolean) {
                shown.add(isShown)
            }
        }
        try {
            // The process lifecycle's start event as it reaches the manager on a device.
            val manager = AppOpenManager.instance
            // The activity resumed before onStart decides which screen is in front when the start
            // event arrives: nothing shows over the splash, and one shown ad over main.
            manager.onActivityResumed(splash)
            manager.onStart(ProcessLifecycleOwner.get())
            assertEquals(emptyList<Boolean>(), shown)

            val main = openMainScreen().get()
            manager.onActivityResumed(main)
            manager.onStart(ProcessLifecycleOwner.get())
            assertEquals(listOf(true), shown)
        } finally {
            config.showCallback = kept
        }
    }

    @Test
    fun leavingThePresetListShowsTheEqualizerInterstitialAtMostEveryTenSeconds() {
        startThroughSplash()
        // Zero puts the last check far in the past, so the first back press is allowed an ad.
        PlaybackGuards.lastCheckTime = 0L
        val first = Robolectric.buildActivity(EqPresetListActivity::class.java).setup().get()
        idleMain()

        first.binding.ivBack.performClick()
        // The back press shows a loading dialog first; the activity finishes only after the looper
        // runs.
        assertFalse("the loading dialog comes first", first.isFinishing)
        idleMain()
        assertTrue(first.isFinishing)
        // The ad set lastCheckTime to now, so the second list, opened right after, falls within
        // the 10-second gap and closes at once.
        assertTrue(System.currentTimeMillis() - PlaybackGuards.lastCheckTime < 5000)

        val second = Robolectric.buildActivity(EqPresetListActivity::class.java).setup().get()
        second.binding.ivBack.performClick()
        assertTrue("no ad within 10 s", second.isFinishing)
    }

    @Test
    fun mainBannerLoadsAtTheBottomAndHidesWhilePaused() {
        startThroughSplash()
        val controller = openMainScreen()
        val holder = controller.get().bannerAdViewHolder

        // The banner view sits in its container, which is hidden on pause and shown again on
        // resume.
        assertTrue(holder.adView!!.parent === holder.binding.clAdapterBannerAd)
        assertEquals(View.VISIBLE, holder.binding.clAdapterBannerAd.visibility)
        controller.pause()
        assertEquals(View.GONE, holder.binding.clAdapterBannerAd.visibility)
        controller.resume()
        assertEquals(View.VISIBLE, holder.binding.clAdapterBannerAd.visibility)
    }

    @Test
    fun backOnMainAsksBeforeExitingAndExitFinishes() {
        val main = openMainScreen().get()

        main.onBackPressed()
        idleMain()
        val popup = latestPopup()!!
        assertTrue(popup.isShowing)
        assertFalse(main.isFinishing)
        // Cancel leaves the screen open; a second back press brings the popup back, and Exit
        // finishes the activity.
        popup.contentView.findViewById<View>(R.id.tv_cancel).performClick()
        assertFalse("cancel stays", main.isFinishing)

        main.onBackPressed()
        idleMain()
        latestPopup()!!.contentView.findViewById<View>(R.id.tv_exit).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun drawerAdRowAndBannerLabelOpenThePartnerAppInTheStore() {
        val main = openMainScreen().get()
        main.binding.ivDraw.performClick()

        main.findViewById<View>(R.id.ll_ad).performClick()

        // The drawer row and the banner's download label open the same store page, told apart only
        // by the referrer's utm_source value.
        assertEquals(
            "market://details?id=com.play.music.player.mp3.audio&referrer=utm_source%3D12bass_booster_drawer",
            shadowOf(main).nextStartedActivity.dataString
        )
        main.bannerAdViewHolder.binding.tvAdDownload.performClick()
        assertEquals(
            "market://details?id=com.play.music.player.mp3.audio&referrer=utm_source%3Dpromo",
            shadowOf(main).nextStartedActivity.dataString
        )
    }
}
