/*
 * Tests the important-permissions page. It is opened from the main drawer, and its rows follow the
 * grants on resume. Its notification-access row opens the system listener settings, then the
 * guide, and starts MusicInfoService once access is granted.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.audio.eq.AppConfig
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.service.MusicInfoService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ImportantPermissionsActivityTest {

    @Test
    fun theDrawerOpensThePageWhoseRowsFollowTheGrantsOnResume() {
        // Cleared first, so the later assert shows that the drawer tap sets this flag.
        AppConfig.firstOpenPermissionConfig.set(false)
        val main = openMainScreen().get()
        main.binding.ivDraw.performClick()
        main.findViewById<View>(R.id.ll_important_permission).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ImportantPermissionsActivity::class.java.name, intent.component?.className)
        assertTrue(AppConfig.firstOpenPermissionConfig.get())

        val page = Robolectric.buildActivity(ImportantPermissionsActivity::class.java, intent).setup()
        assertEquals(View.VISIBLE, page.get().findViewById<View>(R.id.tv_microphone_allow).visibility)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Rows are refreshed on resume, so pausing and resuming after granting RECORD_AUDIO turns
        // the allow button into the check mark.
        page.pause().resume()
        assertEquals(View.GONE, page.get().findViewById<View>(R.id.tv_microphone_allow).visibility)
        assertEquals(View.VISIBLE, page.get().findViewById<View>(R.id.iv_microphone_check).visibility)
    }

    @Test
    fun notificationAccessOpensTheSystemSettingsAndThenTheGuide() {
        val page = Robolectric.buildActivity(ImportantPermissionsActivity::class.java).setup().get()
        page.findViewById<View>(R.id.tv_notification_access_allow).performClick()
        val started = ArrayList<Intent>()
        // The two starts may not both happen in one idle, so each of up to 40 rounds idles,
        // collects every started activity and sleeps 50 ms; once two are in, later rounds skip
        // only the sleep.
        repeat(40) {
            idleMain(1)
            generateSequence { shadowOf(page).nextStartedActivity }.toCollection(started)
            if (started.size >= 2) return@repeat
            Thread.sleep(50)
        }
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started[0].action)
        assertEquals(GuidePermissionActivity::class.java.name, started[1].component?.className)
    }

    @Test
    fun notificationAccessGrantedInTheSettingsStartsTheSongTitleService() {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(ImportantPermissionsActivity::class.java).setup().get()
        page.findViewById<View>(R.id.tv_notification_access_allow).performClick()
        val settings = shadowOf(page).nextStartedActivity
        // Lists MusicInfoService in the secure setting that holds the enabled notification
        // listeners, as granting access in the settings would.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, MusicInfoService::class.java).flattenToString())
        // The settings screen comes back with RESULT_CANCELED, so the page must recheck access
        // itself rather than rely on the result code.
        shadowOf(page).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertEquals(MusicInfoService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }
}
