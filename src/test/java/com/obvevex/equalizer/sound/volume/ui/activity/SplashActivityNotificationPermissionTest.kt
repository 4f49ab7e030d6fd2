/*
 * Opens SplashActivity twice, starting with the notification-asked flag cleared. The first opening
 * must request POST_NOTIFICATIONS and set the flag; the second finds the flag set and must request
 * nothing.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import android.Manifest
import app.audio.eq.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityNotificationPermissionTest {

    @Test
    fun theSplashAsksForNotificationsOnlyOnce() {
        AppConfig.requestNotificationConfig.set(false)
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(first).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(AppConfig.requestNotificationConfig.get())
        val second = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A fresh activity's shadow has no recorded request, so null means this launch asked for
        // nothing.
        assertNull(shadowOf(second).lastRequestedPermission)
    }
}
