/*
 * Tests the edge-lighting screen's cut-out settings under Robolectric. Picking a notch or hole
 * type, dragging the size sliders and moving the hole with the joystick must each reshape the
 * border held in the marquee view's config and also be saved through SessionTracker or
 * DordaVoConfig. Each test opens a fresh screen with openEdgeLighting and binds the generated
 * binding class to the one panel it needs. Results are read from both the config and the saved
 * value, so a change that only redraws or only saves fails.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import app.jalnetor.DordaVoConfig
import app.jalnetor.DordaVoConfig.SessionTracker.Key
import app.jalnetor.DordaVoConfig.SessionTracker
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.LayoutElHoleSettingsBinding
import com.obvevex.equalizer.sound.volume.databinding.LayoutElNotchScreenSettingsBinding
import com.obvevex.equalizer.sound.volume.databinding.LayoutElWaterDropScreenSettingsBinding
import com.obvevex.equalizer.sound.volume.ui.fragment.ElScreen
import com.obvevex.equalizer.sound.volume.ui.fragment.drag
import com.obvevex.equalizer.sound.volume.ui.fragment.openEdgeLighting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import widget.HoleView.HoleType

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NotchSettingViewHolderTest {
    /**
     * Looks up one settings panel by its id through the screen's notch finder.
     */
    private fun ElScreen.panel(id: Int): View = notch(id)

    @Test
    fun notchCutOutShowsItsPanelAndShapesTheBorder() {
        val screen = openEdgeLighting()
        // Taps the notch type view; it must set both the saved screen shape and the marquee's
        // style.
        screen.tap(screen.notch<View>(R.id.view_notch_type))

        assertEquals(HoleType.Notch, SessionTracker.screenShape())
        assertEquals(HoleType.Notch, screen.marquee.config.style)
        // Here the notch panel shows and the water-drop panel is hidden.
        assertEquals(View.VISIBLE, screen.panel(R.id.vs_notch_screen_setting).visibility)
        assertEquals(View.GONE, screen.panel(R.id.vs_water_drop_screen_setting).visibility)
    }

    @Test
    fun notchTopWidthSliderShapesTheBorderAndIsSaved() {
        val screen = openEdgeLighting()
        val notch = LayoutElNotchScreenSettingsBinding.bind(screen.panel(R.id.vs_notch_screen_setting))

        // Dragging to 50 gives 50f in both the marquee config and SessionTracker, so the slider
        // value is used as the top width unchanged.
        notch.sbElTopWidth.drag(50)

        assertEquals(50f, screen.marquee.config.notchTopWidth)
        assertEquals(50f, SessionTracker.notchTopWidth())
    }

    @Test
    fun waterDropHeightSliderShapesTheBorderAndIsSaved() {
        val screen = openEdgeLighting()
        val drop = LayoutElWaterDropScreenSettingsBinding.bind(screen.panel(R.id.vs_water_drop_screen_setting))

        // The water-drop height slider works the same way: a value of 30 becomes a notchHeight of
        // 30f, both drawn and saved.
        drop.sbElScreenHeight.drag(30)

        assertEquals(30f, screen.marquee.config.notchHeight)
        assertEquals(30f, SessionTracker.notchHeight())
    }

    @Test
    fun capsuleHoleShowsTheWidthSliderAndItsWidthAndTheJoystickPositionAreSaved() {
        val screen = openEdgeLighting()
        val hole = LayoutElHoleSettingsBinding.bind(screen.panel(R.id.vs_screen_settings_hole))

        // The capsule type is picked before the width drag, and the width slider must be visible
        // once the capsule type is chosen.
        hole.viewCapsuleType.performClick()
        hole.sbElWidth.drag(40)

        assertEquals(HoleType.HoleCapsule, SessionTracker.currentHoleType())
        assertEquals(HoleType.HoleCapsule, screen.marquee.config.style)
        assertTrue(hole.sbElWidth.visibility == View.VISIBLE)
        assertEquals(40f, screen.marquee.config.holeWidth)
        assertEquals(40f, SessionTracker.holeWidth())

        // The hole is pushed right with the joystick: press its knob, move, a frame is drawn, release.
        val joystick = hole.viewPosition
        // Measuring and laying out the joystick by hand gives it a 400 by 400 box, so (200, 200)
        // is its centre, where the down event lands.
        joystick.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        joystick.layout(0, 0, 400, 400)
        // The starting centre is kept because the check below compares only direction, not an
        // exact position.
        val before = screen.marquee.config.holeCenterX
        joystick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200f, 200f, 0))
        // Moves the touch 100 px to the right of where it went down, with y unchanged.
        joystick.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300f, 200f, 0))
        joystick.draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))
        joystick.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 300f, 200f, 0))

        // Only the direction is checked: the hole's centre x must have grown.
        assertTrue(screen.marquee.config.holeCenterX > before)
        // The saved value is read with a default of -1f, so a missing save reads as -1 and does
        // not match the config's centre.
        assertEquals(screen.marquee.config.holeCenterX, DordaVoConfig.readValue(Key.HoleCenterX, -1f).toFloat())
    }
}
