/*
 * Drives the equalizer tab from the app's start through openEqTab and checks each user action in
 * three places: the tab's views, the live DynamicsProcessing effect held by VBEQInstance, and
 * presets stored through EqPresetRepository. The tests cover the on/off switch, dragging a band
 * slider, reset, saving a named user preset, a preset applied from elsewhere, the band layout, the
 * first-fill shake and the media-key pause and resume when switching on during playback. settle()
 * follows each action before any assert, and releaseEngine() runs after every test.
 */
package com.obvevex.equalizer.sound.volume.ui.fragment

import android.media.audiofx.DynamicsProcessing
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio.eq.AppConfig
import app.audio.eq.MusicPlaybackController
import app.equalizer.db.EqPresetRepository
import com.basic.vbeqlibrary.VBEQInstance
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.awaitBundledPresets
import com.obvevex.equalizer.sound.volume.bindControlServiceLikeTheDevice
import com.obvevex.equalizer.sound.volume.openEqTab
import com.obvevex.equalizer.sound.volume.releaseEngine
import com.obvevex.equalizer.sound.volume.settle
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.view.LinearSeekBar
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The equalizer tab (tab 0), driven from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EqFragmentTest {

    @After
    fun tearDown() = releaseEngine()

    private fun EqFragment.view(id: Int): View = requireView().findViewById(id)

    /**
     * Looks the row up by adapter position, so the band must already be laid out; !! fails the
     * test if it isn't.
     */
    private fun EqFragment.slider(band: Int): LinearSeekBar =
        view(R.id.rv_eq_parameter_list).let { it as RecyclerView }.findViewHolderForAdapterPosition(band)!!
            .itemView.findViewById(R.id.lsb_eq_parameter)

    /**
     * Reads the ten bands of channel 0 of the post-EQ, that is what the effect actually applies,
     * as opposed to what the preset object holds.
     */
    private fun bandGains() = (VBEQInstance.equalizer!!.audioEffect as DynamicsProcessing)
        .let { effect -> (0 until 10).map { effect.getPostEqBandByChannelIndex(0, it).gain } }

    /**
     * Type 0 is used here for bundled presets such as bass and customize, and type 1 for the
     * user-saved Party preset.
     */
    private fun storedPreset(name: String, type: Int = 0) = EqPresetRepository.eqDao.queryPresetByName(name, type)!!

    @Test
    fun switchTurnsTheEffectsOnAndGreysTheTabWhenOff() {
        val (_, fragment) = openEqTab()
        val eqSwitch = fragment.view(R.id.iv_eq_switch)
        // The engine starts disabled, so the first click is the one that turns it on.
        assertFalse(VBEQInstance.isEnabled)
        assertFalse(eqSwitch.isSelected)

        eqSwitch.performClick()
        settle()
        assertTrue(VBEQInstance.isEnabled)
        assertTrue(VBEQInstance.equalizer!!.audioEffect.enabled)
        assertTrue(VBEQInstance.bassBoost!!.enabled)
        assertTrue(eqSwitch.isSelected)
        assertTrue(fragment.view(R.id.iv_reset).isEnabled)
        assertTrue(fragment.slider(0).isEnabled)

        eqSwitch.performClick()
        settle()
        assertFalse(VBEQInstance.equalizer!!.audioEffect.enabled)
        assertFalse(eqSwitch.isSelected)
        // Reset and the band sliders are disabled along with the switch, so no edit can be made
        // while the effects are off.
        assertFalse(fragment.view(R.id.iv_reset).isEnabled)
        assertFalse(fragment.slider(0).isEnabled)

        // while off, a shaped preset's sliders show 0
        VBEQInstance.applyPreset(storedPreset("bass"))
        settle()
        assertEquals(0, fragment.slider(0).mProgress)
    }

    @Test
    fun draggingABandSliderAppliesAndSavesItsGain() {
        val (_, fragment) = openEqTab()
        fragment.view(R.id.iv_eq_switch).performClick()
        settle()
        val slider = fragment.slider(0)
        // The press lands at the vertical middle and the move goes to y = 0, the top edge, so the
        // gain ends away from 0.
        val y = slider.height / 2f

        val time = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, slider.width / 2f, y, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, slider.width / 2f, 0f, 0))
        // The tip is checked mid-drag, before ACTION_UP, because it is expected while the finger
        // is down.
        assertTrue(fragment.view(R.id.tv_eq_tip).visibility == View.VISIBLE)
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, slider.width / 2f, 0f, 0))
        settle()

        // The slider's integer progress is used directly as the gain value expected everywhere
        // else.
        val gain = slider.mProgress.toFloat()
        assertNotEquals(0f, gain)
        assertEquals(gain, bandGains()[0])
        // The edited gain is stored under the customize preset.
        assertEquals(gain, storedPreset("customize").data[0].gain)
        assertEquals(gain, VBEQInstance.currentPreset!!.data[0].gain)
    }

    @Test
    fun resetFlattensTheBandsAndSavesThemIntoCustomize() {
        val (_, fragment) = openEqTab()
        fragment.view(R.id.iv_eq_switch).performClick()
        // bass is applied before the reset so there are non-zero gains to flatten.
        VBEQInstance.applyPreset(storedPreset("bass"))
        settle()

        fragment.view(R.id.iv_reset).performClick()
        settle()

        assertEquals("customize", VBEQInstance.currentPreset!!.name)
        assertEquals(List(10) { 0f }, bandGains())
        assertEquals(List(10) { 0f }, storedPreset("customize").data.map { it.gain })
        // Reset changes only customize; the bundled bass preset keeps its shape.
        assertNotEquals(List(10) { 0f }, storedPreset("bass").data.map { it.gain })
        assertEquals(0, fragment.slider(0).mProgress)
    }

    @Test
    fun savingTheCustomPresetUnderANameAddsAUserPreset() {
        // A count of 1 makes the suggested name Customize 1; a successful save raises it to 2, as
        // checked below.
        AppConfig.customizeEqCount.set(1)
        val (_, fragment) = openEqTab()
        fragment.view(R.id.iv_eq_switch).performClick()
        settle()
        assertTrue(fragment.view(R.id.iv_save).isEnabled)

        fragment.view(R.id.iv_save).performClick()
        settle(1)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val name = popup.contentView.findViewById<EditText>(R.id.et_name)
        assertEquals("Customize 1", name.text.toString())
        // An empty name is refused at once: the error tip shows and no settle is needed.
        name.setText("")
        popup.contentView.findViewById<View>(R.id.tv_save).performClick()
        assertEquals(View.VISIBLE, popup.contentView.findViewById<View>(R.id.tv_name_error_tip).visibility)

        name.setText("Party")
        popup.contentView.findViewById<View>(R.id.tv_save).performClick()
        settle()

        assertFalse(popup.isShowing)
        assertEquals(VBEQInstance.currentPreset!!.data.map { it.gain }, storedPreset("Party", 1).data.map { it.gain })
        assertEquals(2, AppConfig.customizeEqCount.get())

        // a name already taken is refused
        fragment.view(R.id.iv_save).performClick()
        settle(1)
        // The same popup is shown again, so name still refers to its field, which now holds the
        // next suggestion.
        assertEquals("Customize 2", name.text.toString())
        name.setText("Party")
        popup.contentView.findViewById<View>(R.id.tv_save).performClick()
        settle()
        // On a duplicate name the popup stays open and the tip shows the repeated-name message.
        assertTrue(popup.isShowing)
        assertEquals(fragment.getString(R.string.Repeated_name_please_change_preset_name),
            popup.contentView.findViewById<TextView>(R.id.tv_name_error_tip).text.toString())
    }

    @Test
    fun aPresetChangedElsewhereShowsOnTheTab() {
        val (_, fragment) = openEqTab()
        fragment.view(R.id.iv_eq_switch).performClick()
        settle()

        VBEQInstance.applyPreset(storedPreset("bass"))
        settle()

        // The label is shown capitalised, while the stored name is lowercase bass.
        assertEquals("Bass", fragment.view(R.id.tv_eq_preset).let { it as TextView }.text.toString())
        assertEquals(storedPreset("bass").data.map { it.gain }, fragment.parameterAdapter.items.map { it.gain })
        // The first band of bass shows as 6 on its slider.
        assertEquals(6, fragment.slider(0).mProgress)
        // Save stays disabled while the current preset is bass.
        assertFalse(fragment.view(R.id.iv_save).isEnabled)
    }

    @Test
    fun theTenBandSlidersShowSideBySide() {
        val (_, fragment) = openEqTab()

        val list = fragment.view(R.id.rv_eq_parameter_list)
        val bands = (0 until 10).map { fragment.slider(it).parent as View }
        // No band's right edge may pass the next band's left edge, so the sliders never overlap,
        // and the last one must fit inside the list.
        assertTrue(bands.zipWithNext().all { (left, right) -> left.right <= right.left })
        assertTrue(bands.last().right <= list.width)
    }

    @Test
    fun theBandListShakesOnceWhenItFirstFills() {
        AppConfig.firstShowEqListAni.set(true) // a first start's value (the JVM keeps the app's preferences object)
        // Presets and the control service are prepared by hand because this test builds
        // MainActivity directly rather than through openEqTab.
        awaitBundledPresets()
        bindControlServiceLikeTheDevice(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<EqFragment>().first().view(R.id.rv_eq_parameter_list)
        val drawnOffsets = mutableSetOf<Float>()
        // Records translationX before each frame; returning true lets the draw go ahead.
        list.viewTreeObserver.addOnPreDrawListener { drawnOffsets += list.translationX; true }

        settle(20)

        // Offsets on both sides of zero show the list moved both left and right, and it must end
        // back at 0.
        assertTrue(drawnOffsets.any { it > 0f } && drawnOffsets.any { it < 0f })
        assertEquals(0f, list.translationX)
        // loaded is cleared before get(), so the check below doesn't rest on the value set at the
        // start of this test.
        AppConfig.firstShowEqListAni.loaded = false
        assertFalse(AppConfig.firstShowEqListAni.get())
    }

    @Test
    fun switchingOnWhileMusicPlaysPausesAndResumesThePlayer() {
        val (_, fragment) = openEqTab()
        val audio = shadowOf(MusicPlaybackController.audioManager)
        audio.clearDispatchedMediaKeyEvents()
        // With music reported as active, switching on is expected to send a play/pause key to the
        // player.
        audio.setIsMusicActive(true)

        fragment.view(R.id.iv_eq_switch).performClick()
        // the key goes out on an io thread
        val deadline = System.currentTimeMillis() + 5_000
        // Polls for up to 5 s of wall time until the key's down and up events arrive, since they
        // come from another thread.
        do settle(1) while (audio.dispatchedMediaKeyEvents.size < 2 && System.currentTimeMillis() < deadline)
        assertEquals(listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP), audio.dispatchedMediaKeyEvents.map { it.action })

        // the player pauses on the key; once the app sees it stopped, it plays it again
        audio.setIsMusicActive(false)
        val stopDeadline = System.currentTimeMillis() + 5_000
        // Waits for a second down and up pair, making four events in all.
        do settle(1) while (audio.dispatchedMediaKeyEvents.size < 4 && System.currentTimeMillis() < stopDeadline)
        settle()
        val keys = audio.dispatchedMediaKeyEvents
        assertEquals(4, keys.size)
        // All four are play/pause: the first pair pauses the player and the second resumes it.
        assertTrue(keys.all { it.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE })
    }
}
