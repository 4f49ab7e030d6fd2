/*
 * Exercises the equalizer engine object on audio session 0 with Robolectric's audio effects. The
 * tests cover the on/off switch, a ten-band preset, the volume booster's split of a percent into
 * stream volume and enhancer gain, and reapplying the boost after control is regained. startEngine
 * points the engine at this test's context and an in-memory preset database, then restores the
 * equalizer, bass boost and virtualizer. stopEngine releases those effects and nulls them, because
 * VBEQInstance is one object for the whole JVM and each test must build its own.
 */
package com.basic.vbeqlibrary

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.media.audiofx.DynamicsProcessing
import android.os.Looper
import androidx.room.Room
import app.audio.effects.LoudnessControlListener
import app.equalizer.db.EqPresetRepository
import com.basic.vbeqlibrary.equalizer.db.EqParameterDataBase
import com.basic.vbeqlibrary.equalizer.parameter.EqParameter
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference
import java.time.Duration

/** The engine on audio session 0, on Robolectric's audio effects, without the app around it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VBEQInstanceTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * An in-memory database keeps presets from carrying over between tests; main-thread queries
     * let the engine's DAO calls run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, EqParameterDataBase::class.java).allowMainThreadQueries().build()

    @Before
    fun startEngine() {
        EqPresetRepository.eqDao = db.eqParameterDao()
        VBEQInstance.mContext = WeakReference(context)
        VBEQInstance.audioSessionId = 0
        // Cleared so that no handler from an earlier test is kept.
        VBEQInstance.handler = null
        VBEQInstance.restoreEqualizer()
        VBEQInstance.restoreBassBoost()
        VBEQInstance.restoreVirtualizer()
    }

    @After
    fun stopEngine() {
        VBEQInstance.equalizer?.audioEffect?.release()
        VBEQInstance.bassBoost?.release()
        VBEQInstance.virtualizer?.release()
        VBEQInstance.loudnessController?.enhancer?.release()
        VBEQInstance.equalizer = null
        VBEQInstance.bassBoost = null
        VBEQInstance.virtualizer = null
        VBEQInstance.loudnessController = null
        db.close()
    }

    @Test
    fun switchTurnsTheEffectsOnAndOff() {
        VBEQInstance.Settings.setEnabled(true)
        assertTrue(VBEQInstance.equalizer!!.audioEffect.enabled)
        assertTrue(VBEQInstance.bassBoost!!.enabled)

        VBEQInstance.Settings.setEnabled(false)
        assertFalse(VBEQInstance.equalizer!!.audioEffect.enabled)
        assertFalse(VBEQInstance.isEnabled)
    }

    @Test
    fun applyingAPresetSetsTheBandLevels() {
        val gains = listOf(6f, 5f, 4f, 2f, 0f, 0f, -1f, -2f, 3f, 1f)
        val frequencies = listOf(31f, 62f, 125f, 250f, 500f, 1000f, 2000f, 4000f, 8000f, 16000f)
        val preset = EqParameterListPreset("bass", frequencies.zip(gains).map { EqParameter(it.first, it.second) }, 0, true)

        VBEQInstance.applyPreset(preset)

        val effect = VBEQInstance.equalizer!!.audioEffect as DynamicsProcessing
        // The preset's gains and frequencies must land in order on the ten post-EQ bands of
        // channel 0 of the DynamicsProcessing effect.
        assertEquals(gains, (0 until 10).map { effect.getPostEqBandByChannelIndex(0, it).gain })
        assertEquals(frequencies, (0 until 10).map { effect.getPostEqBandByChannelIndex(0, it).cutoffFrequency })
    }

    @Test
    fun volumeBoosterAppliesAndSavesItsPercent() {
        VBEQInstance.restoreLoudness()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val enhancer = VBEQInstance.loudnessController!!.enhancer

        // At 150 percent the stream goes to its maximum and the enhancer's target gain, in
        // millibels, is 4000.
        VBEQInstance.setLoudness(150)
        assertEquals(max, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(4000f, enhancer.targetGain)

        VBEQInstance.setLoudness(60)
        // (max*60+50)/100 is 60% of the maximum rounded half up: for a maximum of 15 it gives
        // 950/100 = 9; below 100 percent the enhancer's gain is 0.
        assertEquals((max * 60 + 50) / 100, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(0f, enhancer.targetGain)
        assertEquals(60, VBEQInstance.getVbPercent())
    }

    @Test
    fun regainedControlDuringPlaybackReappliesTheBoostLaterWithoutHoldingTheThread() {
        VBEQInstance.restoreLoudness()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val controller = VBEQInstance.loudnessController!!
        VBEQInstance.setLoudness(60)
        shadowOf(audioManager).setIsMusicActive(true)

        val started = System.nanoTime()
        // The listener must not block the caller: the call has to return within one second of real
        // time.
        LoudnessControlListener(controller).onControlStatusChange(controller.enhancer, true)
        assertTrue(System.nanoTime() - started < 1_000_000_000L)

        // The volume is dropped to 0 so the later reapply is visible; idling the main looper for
        // 1.5 s runs what the listener posted, which must restore 60% of the maximum.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals((max * 60 + 50) / 100, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
