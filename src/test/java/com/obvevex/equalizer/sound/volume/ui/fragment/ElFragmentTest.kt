/*
 * Drives the edge-lighting tab through openEdgeLighting and its ElScreen wrapper. The tests cover
 * the first-visit default and the on/off switch, the overlay permission request and how a grant is
 * picked up when the activity returns to the front, and the second-visit invitation popup. The
 * overlay permission is reset to not granted after each test.
 */
package com.obvevex.equalizer.sound.volume.ui.fragment

import android.view.View
import app.jalnetor.DordaVoConfig.SessionTracker
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.idleMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ElFragmentTest {
    private val overlayAction = "android.settings.action.MANAGE_OVERLAY_PERMISSION"

    @After
    fun tearDown() = ShadowSettings.setCanDrawOverlays(false)

    @Test
    fun firstVisitTurnsEdgeLightingOnAndTheSwitchTurnsItOffDimmingTheControls() {
        val screen = openEdgeLighting(firstVisit = true)
        assertTrue(SessionTracker.isEnabled())
        assertEquals(View.VISIBLE, screen.marquee.visibility)

        screen.btnDordavo.performClick()

        assertFalse(SessionTracker.isEnabled())
        assertEquals(View.GONE, screen.marquee.visibility)
        // 0.3 alpha is how the colour controls look while the feature is off; the run-style button
        // also stops taking clicks.
        assertEquals(0.3f, screen.color.tvColor.alpha)
        assertFalse(screen.runStyles.mViewClockwiseBg.isClickable)
        assertEquals(View.VISIBLE, screen.viewDisplayClose.visibility)
    }

    @Test
    fun displayOverOtherAppsAsksForThePermissionAndStoresTheGrantOnReturn() {
        ShadowSettings.setCanDrawOverlays(false)
        // A new user: the first visit switches edge lighting on, which fits the banner to the border.
        val screen = openEdgeLighting(firstVisit = true)

        screen.btnDisplay.performClick()
        // nextStartedActivityForResult takes the recorded request off the list, so a later call
        // returns the next request.
        val request = shadowOf(screen.activity).nextStartedActivityForResult
        assertEquals(overlayAction, request.intent.action)
        assertEquals("package:" + screen.activity.packageName, request.intent.dataString)
        assertFalse(SessionTracker.isOverlayEnabled())

        ShadowSettings.setCanDrawOverlays(true)
        // Sending the activity to the background and back fires its resume again, which is when
        // the granted permission is expected to be read and stored.
        screen.controller.pause().stop()
        screen.controller.restart().start().resume()
        idleMain()

        assertTrue(SessionTracker.isOverlayEnabled())
        assertTrue(screen.btnDisplay.isSelected)
    }

    @Test
    fun secondVisitInvitesToShowTheLightOverOtherApps() {
        val app = RuntimeEnvironment.getApplication()
        val screen = openEdgeLighting(secondVisit = true)
        // Read right after opening, because the invitation is expected to show without any tap.
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)

        popup.contentView.findViewById<View>(R.id.view_allow_bg).performClick()

        assertFalse(popup.isShowing)
        assertEquals(overlayAction, shadowOf(screen.activity).nextStartedActivityForResult.intent.action)
        // Accepting also shows a toast with the allow_detail text, alongside the settings request.
        assertEquals(app.getString(R.string.allow_detail), ShadowToast.getTextOfLatestToast())
    }
}
