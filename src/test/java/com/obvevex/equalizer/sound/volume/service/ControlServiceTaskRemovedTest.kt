/*
 * Checks that removing the app's task makes the bound control service drop the boost to 100, turn
 * the engine off and cancel notification 2333. The test binds the service and opens the main
 * screen. It clicks a control on tab 1 so the notification exists, then calls onTaskRemoved
 * directly, as the system would.
 */
package com.obvevex.equalizer.sound.volume.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.basic.vbeqlibrary.VBEQInstance
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.bindControlServiceLikeTheDevice
import com.obvevex.equalizer.sound.volume.engineOnThisApp
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openTab
import com.obvevex.equalizer.sound.volume.releaseEngineFromThisApp
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.RatingStarDialog
import app.audio.eq.PlaybackGuards
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ControlServiceTaskRemovedTest {

    /**
     * Runs before each test, so the engine and these process-wide values start every test from the
     * same state.
     */
    @Before
    fun setUp() {
        engineOnThisApp()
        RatingStarDialog.ratingShowCount = 5
        PlaybackGuards.singleGate.value.state = 0
    }

    /**
     * Undoes engineOnThisApp from setUp.
     */
    @After
    fun tearDown() = releaseEngineFromThisApp()

    @Test
    fun swipingTheTaskAwayDropsTheBoostTo100AndTheNotification() {
        val app = RuntimeEnvironment.getApplication()
        val service = bindControlServiceLikeTheDevice(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMain()
        activity.openTab(1).requireView().findViewById<View>(R.id.iv_vb_175).performClick()
        idleMain()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Precondition: the notification is up before the removal, so its absence afterwards comes
        // from onTaskRemoved.
        assertNotNull(notifications.getNotification(2333))

        service.onTaskRemoved(Intent(Intent.ACTION_MAIN))
        idleMain()

        assertEquals(100, VBEQInstance.getVbPercent())
        assertFalse(VBEQInstance.isEnabled)
        assertNull(notifications.getNotification(2333))
    }
}
