package com.obvevex.equalizer.sound.volume.ui.fragment

import android.media.AudioManager
import android.view.View
import app.audio.eq.AppConfig
import app.audio.eq.PlaybackGuards
import com.basic.vbeqlibrary.VBEQInstance
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.captureFft
import com.obvevex.equalizer.sound.volume.engineOnThisApp
import com.obvevex.equalizer.sound.volume.grantSpectrumAndPlayMusic
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.openTab
import com.obvevex.equalizer.sound.volume.releaseEngineFromThisApp
import com.obvevex.equalizer.sound.volume.turnKnobQuarterClockwise
import com.obvevex.equalizer.sound.volume.ui.activity.SplashActivity
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.RatingStarDialog
import com.obvevex.equalizer.sound.volume.ui.view.SpectrumProgressBar
import com.obvevex.equalizer.sound.volume.ui.view.VbKnobSeekBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The volume booster tab (tab 1): the big knob, the preset buttons, the Max tip, the ad cap and the meters. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VbFragmentTest {

    @Before
    fun setUp() {
        engineOnThisApp()
        // the rating offer has had its turns; the volume ad gate starts closed
        RatingStarDialog.ratingShowCount = 5
        PlaybackGuards.singleGate.value.state = 0
        PlaybackGuards.GuardState.count = 0
    }

    @After
    fun tearDown() = releaseEngineFromThisApp()

    private fun vbTab(): View = openMainScreen().get().openTab(1).requireView()

    @Test
    fun turningTheBoosterKnobAppliesAndSavesThePercent() {
        val page = vbTab()
        val knob = page.findViewById<VbKnobSeekBar>(R.id.ksb_vb)
        val before = knob.mProgress

        knob.turnKnobQuarterClockwise()

        // a quarter of the 300-degree dial is 60 of 200 %
        assertEquals(before + 60, VBEQInstance.getVbPercent())
        assertEquals(maxOf(0, before + 60 - 100) * 80f, VBEQInstance.loudnessController!!.enhancer.targetGain)
    }

    @Test
    fun tappingAPresetSetsTheBoostAndHighlightsItsButton() {
        val page = vbTab()

        page.findViewById<View>(R.id.iv_vb_150).performClick()
        idleMain()

        assertEquals(150, VBEQInstance.getVbPercent())
        assertEquals(4000f, VBEQInstance.loudnessController!!.enhancer.targetGain)
        assertTrue(page.findViewById<View>(R.id.iv_vb_150).isSelected)
        assertFalse(page.findViewById<View>(R.id.iv_vb_100).isSelected)

        // the second tap passes the volume ad gate (the interstitial, if one comes, runs it afterwards)
        page.findViewById<View>(R.id.iv_vb_60).performClick()
        idleMain()

        // below 100 % the boost is 60 % of the music stream's volume, rounded, with no enhancer gain
        val loudness = VBEQInstance.loudnessController!!
        val audio = loudness.audioManager!!
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        assertEquals((max * 60 + 50) / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(0f, loudness.enhancer.targetGain)
        assertEquals(60, VBEQInstance.getVbPercent())
        assertTrue(page.findViewById<View>(R.id.iv_vb_60).isSelected)
    }

    @Test
    fun firstMaxShowsTheHearingTipWhoseCheckboxIsSavedAndOkAppliesMax() {
        AppConfig.neverShowVolume.set(false)
        val page = vbTab()

        page.findViewById<View>(R.id.iv_vb_max).performClick()
        idleMain()
        val tip = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(tip.isShowing)
        tip.contentView.findViewById<View>(R.id.iv_volume_tip_selector).performClick()
        assertTrue(AppConfig.neverShowVolume.get())
        tip.contentView.findViewById<View>(R.id.view_volume_tip_ok_bg).performClick()
        idleMain()

        assertFalse(tip.isShowing)
        assertEquals(200, VBEQInstance.getVbPercent())
    }

    @Test
    fun interstitialCapsTheBoostWhileItShowsAndRestoresIt() {
        // the splash screen gathers consent and starts the ad layer, which preloads the interstitial
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleMain()
        val page = vbTab()
        page.findViewById<View>(R.id.iv_vb_175).performClick()
        idleMain()

        // the second preset tap opens the volume ad gate: the loading dialog shows the interstitial first
        page.findViewById<View>(R.id.iv_vb_150).performClick()
        idleMain()

        assertEquals("boost saved when the ad came", 175, PlaybackGuards.GuardState.count)
        assertFalse("boost restored when the ad closed", PlaybackGuards.GuardState.flag)
        assertEquals(150, VBEQInstance.getVbPercent())
    }

    @Test
    fun metersShowTheLoudnessOfTheCapturedSpectrum() {
        grantSpectrumAndPlayMusic()
        val activity = openMainScreen().get()
        val page = activity.openTab(1).requireView()

        activity.captureFft { k -> 6 * k }

        // cube mean of the three highest bins (96, 90, 84: 90), 127 being 100 %
        val left = page.findViewById<SpectrumProgressBar>(R.id.pb_left_spectrum)
        assertEquals(View.VISIBLE, left.visibility)
        assertEquals(70, left.mProgress)
        assertEquals(70, page.findViewById<SpectrumProgressBar>(R.id.pb_right_spectrum).mProgress)
    }
}
