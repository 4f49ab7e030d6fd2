/*
 * Exercises the foreground control service through the notification it posts. Each test binds the
 * service as a device would, opens MainActivity and waits for notification 2333. It then acts on
 * either the notification's views or the screen and checks that the other side follows. The checks
 * cover the switch icon, the equalizer state, the system music volume and the service's teardown.
 */
package com.obvevex.equalizer.sound.volume.service

import com.obvevex.equalizer.sound.volume.idleUntil
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.service.NotificationHelper
import com.basic.vbeqlibrary.VBEQInstance
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.bindControlServiceLikeTheDevice
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The foreground control service that MainActivity binds, and its notification 2333. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ControlServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = app.getSystemService(NotificationManager::class.java)

    /** Opens the main screen as openMainScreen() does, keeping the service that it binds. */
    private fun openMainScreenWithService(): Pair<MainActivity, ControlService> {
        val service = bindControlServiceLikeTheDevice(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil(1, 50) { shadowOf(notifications).getNotification(2333) != null }
        return activity to service
    }


    private fun shownNotification(): Notification = shadowOf(notifications).getNotification(2333)

    /** The notification's own views, as the system shows them. */
    private fun notificationViews(): View = shownNotification().contentView.apply(app, FrameLayout(app))

    /**
     * The tests compare this with ===, so it must be the very bitmap NotificationHelper holds, not
     * an equal copy.
     */
    private fun switchIcon() = (notificationViews().findViewById<ImageView>(R.id.iv_eq_switch).drawable as BitmapDrawable).bitmap

    @Test
    fun openingTheAppKeepsTheServiceInTheForegroundWithItsNotification() {
        val (_, service) = openMainScreenWithService()
        assertEquals(2333, shadowOf(service).lastForegroundNotificationId)
        assertEquals("0%", notificationViews().findViewById<TextView>(R.id.tv_bass).text.toString())
    }

    @Test
    fun switchingTheEqualizerOnRefreshesTheNotification() {
        // The equalizer starts off, so the first notification shows the off icon and the click has
        // a change to make.
        VBEQInstance.Settings.setEnabled(false)
        val (activity, _) = openMainScreenWithService()
        assertSame(NotificationHelper.switchOffIcon, switchIcon())
        activity.tabAdapter.fragments[0].requireView().findViewById<View>(R.id.iv_eq_switch).performClick()
        idleUntil(1, 50) { switchIcon() === NotificationHelper.switchOnIcon }
        assertSame(NotificationHelper.switchOnIcon, switchIcon())
        // The refreshed notification stays ongoing, so it can't be swiped away.
        assertTrue(shownNotification().flags and Notification.FLAG_ONGOING_EVENT != 0)
    }

    @Test
    fun theNotificationSwitchTogglesTheEqualizerAndTheScreenFollows() {
        VBEQInstance.Settings.setEnabled(false)
        val (activity, _) = openMainScreenWithService()
        idleMain(1)
        notificationViews().findViewById<View>(R.id.iv_eq_switch).performClick()
        val screenSwitch = activity.tabAdapter.fragments[0].requireView().findViewById<View>(R.id.iv_eq_switch)
        // Waits for both sides: the engine enabled by the notification click, and the screen
        // switch selected to match.
        idleUntil(1, 50) { VBEQInstance.isEnabled && screenSwitch.isSelected }
        assertTrue(VBEQInstance.isEnabled)
        assertTrue(screenSwitch.isSelected)
    }

    @Test
    fun theNotificationCloseButtonRemovesItAndStopsTheService() {
        val (_, service) = openMainScreenWithService()
        notificationViews().findViewById<View>(R.id.iv_notification_close).performClick()
        // Close must end in stopSelf, and the notification is gone after it.
        idleUntil(1, 50) { shadowOf(service).isStoppedBySelf }
        assertNull(shadowOf(notifications).getNotification(2333))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aSystemVolumeChangeIsFollowedWhileTheBoosterDoesNotChangeIt() {
        openMainScreenWithService()
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 3, 0)
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
        // The expected percent uses integer division as written; for example, with a maximum of
        // 15, 15/3 is 5 and 5*100/15 is 33.
        idleUntil(1, 50) { VBEQInstance.volumePercent == max / 3 * 100 / max }
        assertEquals(max / 3 * 100 / max, VBEQInstance.volumePercent)
    }

    @Test
    fun aVolumeChangeIsIgnoredWhileTheBoosterHoldsTheVolume() {
        val (_, service) = openMainScreenWithService()
        (service.onBind(null) as app.binder.ServiceBinder).setAdEnabled(false)
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val before = VBEQInstance.volumePercent
        // Picks a level that differs from the current one, so the stream volume really changes: 2
        // when the percent reads 0, otherwise 0.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, if (before == 0) 2 else 0, 0)
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
        idleMain(1)
        assertEquals(before, VBEQInstance.volumePercent)
    }

    @Test
    fun tearingTheServiceDownReleasesWhatItHeld() {
        val (_, service) = openMainScreenWithService()
        val listeners = VBEQInstance.listeners.size
        // onDestroy is called directly; it must remove exactly one listener from VBEQInstance,
        // unregister ControlActionReceiver and cancel the notification.
        service.onDestroy()
        assertEquals(listeners - 1, VBEQInstance.listeners.size)
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver.javaClass.simpleName == "ControlActionReceiver" })
        assertNull(shadowOf(notifications).getNotification(2333))
    }
}
