/*
 * Tests the equalizer tab's three knobs and its spectrum bars with the audio engine running for
 * this app. eqTabSwitchedOn opens the main screen, takes the first page of the tab adapter and
 * clicks its switch, so each knob test starts with the effects enabled. A quarter clockwise turn
 * is then expected to give a strength of 300 on both the live effect and the saved settings. For
 * the definition knob, the turn must instead change the preset's mid bands and apply the saved
 * gains to the DynamicsProcessing post-EQ.
 */
package com.obvevex.equalizer.sound.volume.ui.fragment

import android.media.audiofx.DynamicsProcessing
import android.view.View
import app.equalizer.db.EqPresetRepository
import com.basic.vbeqlibrary.VBEQInstance
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.captureFft
import com.obvevex.equalizer.sound.volume.engineOnThisApp
import com.obvevex.equalizer.sound.volume.grantSpectrumAndPlayMusic
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.releaseEngineFromThisApp
import com.obvevex.equalizer.sound.volume.turnKnobQuarterClockwise
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.view.SpectrumProgressBar
import com.obvevex.equalizer.sound.volume.viewsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The equalizer tab (tab 0): the bass, virtualizer and tone knobs, and the spectrum bars under the player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EqFragmentKnobsTest {

    @Before
    fun setUp() = engineOnThisApp()

    @After
    fun tearDown() = releaseEngineFromThisApp()

    /** Opens the main screen on the equalizer tab and turns the equalizer on with its switch. */
    private fun eqTabSwitchedOn(): Pair<MainActivity, View> {
        val activity = openMainScreen().get()
        // Index 0 of the tab adapter is the equalizer page; requireView() throws if that page has
        // no view yet.
        val page = activity.tabAdapter.fragments[0].requireView()
        page.findViewById<View>(R.id.iv_eq_switch).performClick()
        idleMain()
        return activity to page
    }

    @Test
    fun turningTheBassKnobSetsAndSavesTheBassBoostStrength() {
        val (_, page) = eqTabSwitchedOn()

        page.findViewById<View>(R.id.ksb_bass).turnKnobQuarterClockwise()

        // Both the effect object and the stored settings must hold 300: the first shows the value
        // was applied, the second that it was saved.
        assertEquals(300, VBEQInstance.bassBoost!!.roundedStrength.toInt())
        assertEquals(300, VBEQInstance.Settings.current()!!.getInt("BassBoost", 0))
    }

    @Test
    fun turningTheVirtualizerKnobSetsAndSavesTheVirtualizerStrength() {
        val (_, page) = eqTabSwitchedOn()

        page.findViewById<View>(R.id.ksb_virtualizer).turnKnobQuarterClockwise()

        assertEquals(300, VBEQInstance.virtualizer!!.roundedStrength.toInt())
        assertEquals(300, VBEQInstance.Settings.current()!!.getInt("Virtualizer", 0))
    }

    @Test
    fun turningTheDefinitionKnobRaisesTheMidBandsSavesAndAppliesThePreset() {
        val (_, page) = eqTabSwitchedOn()

        page.findViewById<View>(R.id.ksb_definition).turnKnobQuarterClockwise()

        val preset = VBEQInstance.currentPreset!!
        // The band at 1000 Hz stands for the mid range, and any non-zero gain there shows the knob
        // reached the preset.
        assertNotEquals(0f, preset.parameterAt(1000f)!!.gain)
        val saved = EqPresetRepository.eqDao.loadPreset(preset.id)!!
        // Reloading by id compares what was written to the database with the preset held in
        // memory.
        assertEquals(preset.data.map { it.gain }, saved.data.map { it.gain })
        val effect = VBEQInstance.equalizer!!.audioEffect as DynamicsProcessing
        // Channel 0 of the post-EQ is read band by band, and its gains must match the preset's in
        // the same order.
        assertEquals(preset.data.map { it.gain }, preset.data.indices.map { effect.getPostEqBandByChannelIndex(0, it).gain })
    }

    @Test
    fun capturedSpectrumMovesTheBarsUnderThePlayer() {
        grantSpectrumAndPlayMusic()
        val activity = openMainScreen().get()

        activity.captureFft { k -> 6 * k }

        val page = activity.tabAdapter.fragments[0].requireView()
        val bars = viewsOf<SpectrumProgressBar>(page.findViewById(R.id.layout_spectrum_progress_bar_list))
        // Same step rule as the other spectrum tests: with 8 bars 17 / 8 = 2, so bar 5 expects 60.
        val step = 17 / bars.size
        assertEquals(bars.indices.map { 6 * it * step }, bars.map { it.mProgress })
    }
}
