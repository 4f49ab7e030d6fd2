/*
 * Opens the main screen's drawer under Robolectric and checks what each drawer item does. The
 * share, privacy policy and more-apps items each start an activity, and the test reads that intent
 * back from the activity's shadow. The vibration toggle saves its state, and that state decides
 * whether the presenter's vibrate call drives the vibrator. Each test opens the drawer with
 * openDrawer before it clicks an item.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.View
import app.audio.eq.AppConfig.VibrateConfigHolder
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawerItemsTest {

    private fun openDrawer(): MainActivity {
        val main = openMainScreen().get()
        main.binding.ivDraw.performClick()
        return main
    }

    /**
     * Returns the next activity start that Robolectric recorded, or null if the click started
     * none; callers apply !!, so a click that starts nothing fails the test.
     */
    private fun MainActivity.click(id: Int): Intent? {
        findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun shareSendsTheStoreLinkThroughAChooser() {
        val main = openDrawer()

        val chooser = main.click(R.id.ll_share)!!

        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real SEND intent in EXTRA_INTENT, so the text has to be read from
        // that inner intent.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text must hold the store link for the app's own package, for example
        // details?id= followed by main.packageName.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=${main.packageName}"))
    }

    @Test
    fun policyOpensThePrivacyPolicyPage() {
        val main = openDrawer()

        val intent = main.click(R.id.ll_policy)!!

        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(privacy.PRIVACY_POLICY_URL, intent.dataString)
    }

    @Test
    fun moreAppsSearchesThePublisherInTheStore() {
        val main = openDrawer()

        val intent = main.click(R.id.ll_more)!!

        // The more-apps item opens a market search by publisher, and the whole URI is compared as
        // one string.
        assertEquals("market://search?q=pub:Example Apps", intent.data.toString())
    }

    @Test
    fun vibrationToggleIsSavedAndGatesTheHapticPulse() {
        val app = RuntimeEnvironment.getApplication()
        // VIBRATE is granted before the drawer opens, so the vibrate path runs with the permission
        // in place.
        shadowOf(app).grantPermissions(Manifest.permission.VIBRATE)
        val main = openDrawer()
        // The setting is forced off after the drawer opens, so the first click turns it on
        // whatever a previous test left behind.
        VibrateConfigHolder.setVibrateConfig(false)
        val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

        // The first click moves the toggle from off to on, and the click further down moves it
        // back to off.
        main.click(R.id.iv_vibration_selector)
        assertTrue(VibrateConfigHolder.isVibrateEnabled())
        assertTrue(main.findViewById<View>(R.id.iv_vibration_selector).isSelected)
        main.presenter.vibrate()
        assertTrue(vibrator.isVibrating)
        // With vibration enabled, one vibrate call gives a 40 ms pulse on the shadow vibrator.
        assertEquals(40L, vibrator.milliseconds)

        main.click(R.id.iv_vibration_selector)
        assertFalse(VibrateConfigHolder.isVibrateEnabled())
    }
}
