/*
 * Checks the equalizer side of App.onCreate on a first start and on a later one. On a first start,
 * the bundled presets are stored in both the isAndroidP true and false lists, with customize
 * current. A restart is simulated by releasing the engine and calling onCreate again; after it,
 * the saved switch, bass boost and virtualizer strengths and the chosen preset must return.
 * tearDown releases the engine so the next test's App starts it afresh.
 */
package com.obvevex.equalizer.sound.volume

import android.media.audiofx.DynamicsProcessing
import app.equalizer.db.EqPresetRepository
import com.basic.vbeqlibrary.VBEQInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What App.onCreate does for the equalizer, on a first start and on a later one. */
@RunWith(RobolectricTestRunner::class)
class AppEqualizerStartTest {

    @After
    fun tearDown() = releaseEngine()

    @Test
    fun firstStartStoresTheBundledPresetsAndMakesCustomizeCurrent() {
        awaitBundledPresets()

        // Each of the two lists must hold 22 presets, every one of them built in.
        for (isAndroidP in listOf(true, false)) {
            val stored = EqPresetRepository.eqDao.get(isAndroidP)
            assertEquals(22, stored.size)
            assertTrue(stored.all { it.isBuiltIn() })
        }
        assertEquals("customize", VBEQInstance.currentPreset!!.name)
    }

    @Test
    fun theSavedEffectsAreOnAgainAfterARestart() {
        awaitBundledPresets()
        // what a user left on in the previous run
        VBEQInstance.Settings.setEnabled(true)
        VBEQInstance.Settings.saveEffectValue(VBEQInstance.Config.ChangeType.BassBoost, 500)
        VBEQInstance.Settings.saveEffectValue(VBEQInstance.Config.ChangeType.Virtualizer, 300)
        val bass = EqPresetRepository.eqDao.queryPresetByName("bass", 0)!!
        VBEQInstance.applyPreset(bass)
        // settle lets the io-thread saves finish before the engine is released.
        settle()

        // a new process: no effects until the app starts
        releaseEngine()
        RuntimeEnvironment.getApplication().onCreate()
        settle()

        val equalizer = VBEQInstance.equalizer!!.audioEffect as DynamicsProcessing
        assertTrue(equalizer.enabled)
        assertEquals(bass.data.map { it.gain }, (0 until 10).map { equalizer.getPostEqBandByChannelIndex(0, it).gain })
        assertTrue(VBEQInstance.bassBoost!!.enabled)
        // The bass boost's roundedStrength is a Short, so 500 is compared as one.
        assertEquals(500.toShort(), VBEQInstance.bassBoost!!.roundedStrength)
        assertTrue(VBEQInstance.virtualizer!!.enabled)
        assertEquals(300.toShort(), VBEQInstance.virtualizer!!.roundedStrength)
    }
}
