/*
 * Checks the state that App.onCreate leaves: a low-importance notification channel keyed by the
 * package name and named after the app, a ConfigManager instance, and the engine on session 0 with
 * all three effects. It also checks that bundled presets are stored for the current SDK.
 */
package com.obvevex.equalizer.sound.volume

import android.app.NotificationManager
import app.equalizer.db.EqPresetRepository
import com.basic.vbeqlibrary.VBEQInstance
import app.equalizer.SdkCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import skin.ConfigManager

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** Robolectric has run App.onCreate before the test, as the process start does. */
    @Test
    fun startLeavesTheChannelTheEffectsOnTheOutputMixAndTheSeededPresetsReady() {
        val app = RuntimeEnvironment.getApplication()
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel(app.packageName)
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.importance)
        assertEquals(app.getString(R.string.appNameNoTrans), channel.name)
        assertNotNull(ConfigManager.instance)
        assertEquals(0, VBEQInstance.audioSessionId)
        assertNotNull(VBEQInstance.equalizer)
        assertNotNull(VBEQInstance.bassBoost)
        assertNotNull(VBEQInstance.virtualizer)
        // The bundled presets are written off the main thread.
        idleUntil(pauseMillis = 50) { EqPresetRepository.eqDao.get(SdkCompat.isModernSdk).isNotEmpty() }
        assertTrue(EqPresetRepository.eqDao.get(SdkCompat.isModernSdk).isNotEmpty())
    }
}
