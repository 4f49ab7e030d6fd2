/*
 * Exercises the drum pad page at a fixed phone-sized configuration: touching pads, tapping a sound
 * shortcut, toggling the drum-name switch and feeding a captured spectrum to its bars. Each test
 * starts the audio engine for this app and sets the secondary playback gate's state to 0 before
 * opening the page. Afterwards it turns event-log debugging off and releases the engine, so these
 * settings don't carry from one test into the next.
 */
package com.obvevex.equalizer.sound.volume.ui.fragment

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics.EventTracker
import app.audio.eq.AppConfig
import app.audio.eq.PlaybackGuards
import com.obvevex.equalizer.sound.volume.DeviceSoundPool
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.captureFft
import com.obvevex.equalizer.sound.volume.engineOnThisApp
import com.obvevex.equalizer.sound.volume.grantSpectrumAndPlayMusic
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.openTab
import com.obvevex.equalizer.sound.volume.releaseEngineFromThisApp
import com.obvevex.equalizer.sound.volume.ui.adapter.CyneLixRvAdapter
import com.obvevex.equalizer.sound.volume.ui.view.CyneLixSpectrumProgressBar
import com.obvevex.equalizer.sound.volume.viewsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The drum pad tab (tab 2): pads, funny-sound shortcuts, the drum-name switch and its spectrum bars. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DpFragmentTest {

    @Before
    fun setUp() {
        engineOnThisApp()
        // The gate is a shared object whose state would otherwise carry over from an earlier test
        // in the same JVM.
        PlaybackGuards.secondaryGate.value.state = 0
    }

    @After
    fun tearDown() {
        // The logging flag is global and the shortcut test sets it on, so it is switched back off
        // here.
        EventTracker.debug = false
        releaseEngineFromThisApp()
    }

    /**
     * Opens a fresh main screen on each call and selects tab 2; requireView() throws if the
     * fragment has no view yet.
     */
    private fun dpTab(): View = openMainScreen().get().openTab(2).requireView()

    @Test
    fun touchingAPadPlaysItAndFlashesIt() {
        val pads = dpTab().findViewById<RecyclerView>(R.id.rv_drum_list)
        val crash = pads.findViewHolderForAdapterPosition(0) as CyneLixRvAdapter.ViewHolder
        val splash = pads.findViewHolderForAdapterPosition(1)!!
        val flash = crash.itemView.findViewById<View>(R.id.alpha_view)
        // the pads show uncovered until touched
        assertEquals(0f, flash.alpha)
        var brightest = 0f
        // The animation ends with the view at alpha 0, so the peak is sampled on every update to
        // prove a flash happened at all.
        crash.alphaAnimator.addUpdateListener { brightest = maxOf(brightest, flash.alpha) }
        // Cleared so only the sounds played by the two touches below are counted.
        DeviceSoundPool.playedSoundIds.clear()

        // Only ACTION_DOWN is sent, so both the flash and the sound must start on the press
        // itself.
        for (pad in listOf(crash, splash)) {
            pad.itemView.findViewById<View>(R.id.alpha_view)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        }
        idleMain()
        // the pad flashed, then is uncovered again
        assertTrue(brightest > 0.3f)
        assertEquals(0f, flash.alpha)

        assertEquals(12, pads.adapter!!.itemCount)
        // each pad plays its own sound: crash and splash were the pool's first two loads when the page opened
        assertEquals(listOf(1, 2), DeviceSoundPool.playedSoundIds)
        // the big flash: 800 ms, from the touch on (a small one starts 100 ms late)
        assertEquals(800L, crash.alphaAnimator.duration)
        assertEquals(0L, crash.alphaAnimator.startDelay)
    }

    @Test
    fun tappingAShortcutPlaysItsSoundAndLogsIt() {
        EventTracker.debug = true
        val shortcuts = dpTab().findViewById<RecyclerView>(R.id.rv_shortcut_list)

        shortcuts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleMain()

        // ShadowLog captures android.util.Log calls; the expected message pairs the page event
        // name with the shortcut's label.
        assertTrue(ShadowLog.getLogsForTag("EventTracker").any { it.msg == "cynelix_page_click: lets_go" })
    }

    @Test
    fun drumNameSwitchSavesTheSettingAndHidesTheNames() {
        // Names start out shown, so the switch click has something to turn off.
        AppConfig.numericCurveShow.set(true)
        val page = dpTab()

        page.findViewById<View>(R.id.iv_switch).performClick()
        idleMain()

        assertFalse(AppConfig.numericCurveShow.get())
        val crash = page.findViewById<RecyclerView>(R.id.rv_drum_list).findViewHolderForAdapterPosition(0)!!
        // INVISIBLE rather than GONE, so the pad keeps its size while its name is hidden.
        assertEquals(View.INVISIBLE, crash.itemView.findViewById<View>(R.id.tv_drum_name1).visibility)
    }

    @Test
    fun capturedSpectrumMovesTheDrumPadBars() {
        grantSpectrumAndPlayMusic()
        val activity = openMainScreen().get()
        val page = activity.openTab(2).requireView()

        activity.captureFft { k -> 6 * k }

        val bars = viewsOf<CyneLixSpectrumProgressBar>(page.findViewById(R.id.drum_music_spectrum))
        // Integer division: each bar takes every step-th spectrum value; with 6 bars the step is
        // 2, so bar 4 expects 48.
        val step = 17 / bars.size
        assertEquals(bars.indices.map { 6 * it * step }, bars.map { it.mProgress })
    }
}
