/*
 * Follows SplashActivity from launch to the screen it hands over to, which depends on the
 * first-install flag. The test saves the two AppConfig flags it changes and writes them back after
 * each test. leaveSplash idles the main looper until the splash is finishing, then reads the
 * started screen from the application shadow.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import app.audio.eq.AppConfig
import com.obvevex.equalizer.sound.volume.idleMain
import core.ContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceHelper

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val firstInstall = AppConfig.firstInstallApp.get()
    private val asked = AppConfig.requestNotificationConfig.get()

    @After
    fun restore() {
        AppConfig.firstInstallApp.set(firstInstall)
        AppConfig.requestNotificationConfig.set(asked)
    }

    /** Runs the launcher screen until it leaves; gives the screen it started. */
    private fun leaveSplash(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleMain()
        assertTrue(splash.isFinishing)
        // Intents without a component are skipped, so the first explicit intent started through
        // the application names the next screen.
        return generateSequence { shadowOf(app).nextStartedActivity }.first { it.component != null }.component!!.className
    }

    @Test
    fun firstInstallAsksForNotificationsOnceAndGoesToTheThemeScreen() {
        AppConfig.firstInstallApp.set(true)
        AppConfig.requestNotificationConfig.set(false)
        assertEquals(ThemeSplashActivity::class.java.name, leaveSplash())
        // The default of false makes a missing key fail, so the first install must have written
        // true under IS_REQUEST_NOTIFICATION.
        assertTrue(PreferenceHelper.getPrefs(app, "BasicSp").getBoolean("IS_REQUEST_NOTIFICATION", false))
    }

    @Test
    fun laterLaunchEntersMainThroughTheEntryInterstitial() {
        AppConfig.firstInstallApp.set(false)
        assertEquals(MainActivity::class.java.name, leaveSplash())
    }

    @Test
    fun adsNotYetSetUpStillLetTheSplashMoveOn() {
        AppConfig.firstInstallApp.set(false)
        val adContext = ContextHolder.appContext
        // The finally block puts the context back even when the assertion fails, so later tests
        // still find it.
        ContextHolder.appContext = null
        try {
            assertEquals(MainActivity::class.java.name, leaveSplash())
        } finally {
            ContextHolder.appContext = adContext
        }
    }
}
