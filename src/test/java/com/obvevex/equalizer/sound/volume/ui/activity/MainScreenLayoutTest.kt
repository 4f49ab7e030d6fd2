/*
 * Checks, on a 411x891 dp phone, that every control of each tab and every drawer row can be
 * brought fully on screen and that the knob labels sit near their knobs. It also checks that drags
 * on the EQ slider and on the knobs change values and leave the page scroll alone. Tests open the
 * EQ tab through openEqTab and release the audio engine afterwards. controls gathers views by id,
 * assertReached scrolls a view inside a NestedScrollView into place before comparing its visible
 * rectangle with its size, and assertBeside measures gaps in window coordinates.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView
import com.basic.vbeqlibrary.VBEQInstance
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.allViews
import com.obvevex.equalizer.sound.volume.centre
import com.obvevex.equalizer.sound.volume.drag
import com.obvevex.equalizer.sound.volume.openEqTab
import com.obvevex.equalizer.sound.volume.openTab
import com.obvevex.equalizer.sound.volume.releaseEngine
import com.obvevex.equalizer.sound.volume.runFrames
import com.obvevex.equalizer.sound.volume.settle
import com.obvevex.equalizer.sound.volume.swipeTo
import com.obvevex.equalizer.sound.volume.turnKnobQuarterClockwise
import com.obvevex.equalizer.sound.volume.ui.view.LinearSeekBar
import com.obvevex.equalizer.sound.volume.ui.view.VbKnobSeekBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen on a 411x891 dp phone: each tab's controls, with their names, are reached on the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MainScreenLayoutTest {

    @After
    fun tearDown() = releaseEngine()

    /** Every view of [root] with one of [ids] (the band and pad lists repeat theirs). */
    private fun controls(root: View, vararg ids: Int): List<View> =
        ids.flatMap { id -> allViews(root).filter { it.id == id }.also { assertTrue(it.isNotEmpty()) } }

    /** The user scrolls the page to [view]: it is then wholly on the screen. */
    private fun MainActivity.assertReached(view: View) {
        // Only views inside a NestedScrollView are scrolled to; any other view must already be on
        // screen.
        if (generateSequence(view.parent) { it.parent }.any { it is NestedScrollView }) swipeTo(view)
        val shown = Rect()
        val name = resources.getResourceEntryName(view.id)
        assertTrue(name, view.getGlobalVisibleRect(shown))
        // getGlobalVisibleRect returns true even for a partly visible view, so the visible size
        // must also equal the full size to rule out clipping.
        assertEquals(name, view.width to view.height, shown.width() to shown.height())
    }

    /** [label] stands next to [control]: their boxes are at most 24 dp apart. */
    private fun assertBeside(label: View, control: View) {
        val a = IntArray(2).also { label.getLocationInWindow(it) }
        val b = IntArray(2).also { control.getLocationInWindow(it) }
        // Each gap is the distance between the two boxes on that axis, or 0 when they overlap. For
        // example, a label at x 0 with width 100 and a control at x 130 give 130 - 100 = 30 and a
        // negative other term, so gapX is 30.
        val gapX = maxOf(a[0] - (b[0] + control.width), b[0] - (a[0] + label.width), 0)
        val gapY = maxOf(a[1] - (b[1] + control.height), b[1] - (a[1] + label.height), 0)
        // At xxhdpi the density is 3, so the limit is 72 px.
        val limit = 24 * label.resources.displayMetrics.density
        assertTrue(label.resources.getResourceEntryName(label.id), gapX <= limit && gapY <= limit)
    }

    @Test
    fun eachTabShowsTheControlsOfItsJobsOnceScrolledTo() {
        val main = openEqTab().first.get()
        val player = intArrayOf(R.id.tv_title, R.id.iv_previous, R.id.iv_state, R.id.iv_next)
        val tabs = mapOf(
            0 to intArrayOf(
                R.id.layout_eq_preset, R.id.tv_eq_preset, R.id.iv_save, R.id.iv_reset, R.id.iv_eq_switch,
                R.id.lsb_eq_parameter, R.id.ksb_bass, R.id.tv_bass, R.id.ksb_virtualizer, R.id.tv_virtualizer,
                R.id.ksb_definition, R.id.tv_definition, R.id.ksb_boxy, R.id.tv_boxy, R.id.ksb_brightness,
                R.id.tv_brightness, R.id.layout_spectrum_list, *player
            ),
            1 to intArrayOf(
                R.id.tv_volume_booster, R.id.ksb_vb, R.id.pb_left_spectrum, R.id.pb_right_spectrum, R.id.iv_vb_mute,
                R.id.iv_vb_30, R.id.iv_vb_60, R.id.iv_vb_100, R.id.iv_vb_125, R.id.iv_vb_150, R.id.iv_vb_175,
                R.id.iv_vb_max, R.id.layout_spectrum_list, *player
            ),
            2 to intArrayOf(R.id.iv_switch, R.id.cl_bg, R.id.iv_drum, R.id.shortcuts_text, *player)
        )
        for ((tab, ids) in tabs) {
            val page = main.openTab(tab).requireView()
            controls(page, *ids).forEach { main.assertReached(it) }
        }
        // Label proximity is checked on the EQ page only, whose five knobs each have a name view.
        val eq = main.tabAdapter.fragments[0].requireView()
        listOf(R.id.tv_bass to R.id.ksb_bass, R.id.tv_virtualizer to R.id.ksb_virtualizer,
            R.id.tv_definition to R.id.ksb_definition, R.id.tv_boxy to R.id.ksb_boxy,
            R.id.tv_brightness to R.id.ksb_brightness
        ).forEach { (label, control) -> assertBeside(eq.findViewById(label), eq.findViewById(control)) }
    }

    @Test
    fun theOpenDrawerShowsEachRowWithItsIconAndName() {
        val main = openEqTab().first.get()
        main.binding.ivDraw.performClick()
        main.runFrames()
        val rows = listOf(
            R.id.ll_subscription to intArrayOf(R.id.iv_subscription, R.id.tv_subscription),
            R.id.ll_theme to intArrayOf(R.id.iv_theme, R.id.tv_theme),
            R.id.ll_default to intArrayOf(R.id.iv_default, R.id.tv_default),
            R.id.ll_vibration to intArrayOf(R.id.iv_vibration, R.id.tv_vibration, R.id.iv_vibration_selector),
            R.id.ll_numeric_curve to intArrayOf(R.id.iv_numeric_curve, R.id.tv_numeric_curve, R.id.iv_numeric_curve_selector),
            R.id.ll_important_permission to intArrayOf(R.id.iv_important_permission, R.id.tv_important_permission),
            R.id.ll_share to intArrayOf(R.id.iv_share, R.id.tv_share),
            R.id.ll_policy to intArrayOf(R.id.iv_policy, R.id.tv_policy)
        )
        for ((rowId, parts) in rows) {
            val row = main.findViewById<View>(rowId)
            main.assertReached(row)
            // Each icon and name view must be a direct child of its row, not merely somewhere on
            // the screen.
            parts.forEach { assertSame(main.resources.getResourceEntryName(it), row, row.findViewById<View>(it).parent) }
        }
    }

    @Test
    fun dragsOnASliderAndTheKnobsInAScrollingPageSetTheirValuesNotTheScroll() {
        VBEQInstance.setLoudness(0)
        val main = openEqTab().first.get()
        val eq = main.tabAdapter.fragments[0].requireView()
        // The EQ switch is clicked first, and settle lets that change apply before any drag.
        eq.findViewById<View>(R.id.iv_eq_switch).performClick()
        settle()
        val page = eq.findViewById<NestedScrollView>(R.id.nsv_eq_content)

        val slider = eq.findViewById<LinearSeekBar>(R.id.lsb_eq_parameter)
        main.swipeTo(slider)
        // The scroll position is taken after swipeTo, so the later comparison shows that the drag
        // itself did not scroll the page.
        val scrolled = page.scrollY
        val (x, y) = centre(slider)
        // The drag moves straight up from the slider's centre, by an eighth and then a quarter of
        // its height. That is the page's scroll direction, so a page that took the gesture would
        // change scrollY.
        main.drag(listOf(x to y, x to y - slider.height / 8f, x to y - slider.height / 4f))
        settle()
        assertNotEquals(0, slider.mProgress)
        // The slider's progress must reach the first band's gain in the engine's current preset.
        assertEquals(slider.mProgress.toFloat(), VBEQInstance.currentPreset!!.data[0].gain)
        assertEquals(scrolled, page.scrollY)

        val bass = eq.findViewById<View>(R.id.ksb_bass)
        main.swipeTo(bass)
        val scrolledToBass = page.scrollY
        bass.turnKnobQuarterClockwise()
        // A quarter turn clockwise of the bass knob is expected to set a bass strength of 300.
        assertEquals(300, VBEQInstance.bassBoost!!.roundedStrength.toInt())
        assertEquals(scrolledToBass, page.scrollY)

        val knob = main.openTab(1).requireView().findViewById<VbKnobSeekBar>(R.id.ksb_vb)
        val before = knob.mProgress
        knob.turnKnobQuarterClockwise()
        // On tab 1 a quarter turn of the volume knob must add 60 to the engine's percent, counted
        // from the knob's progress before the turn.
        assertEquals(before + 60, VBEQInstance.getVbPercent())
    }
}
