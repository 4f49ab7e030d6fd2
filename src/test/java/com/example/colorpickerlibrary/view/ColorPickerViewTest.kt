/*
 * Taps a 200×200 colour wheel and its 200×40 brightness bar, then checks the colours the picker
 * reports. The listener keeps only changes marked fromUser, in order, so the last entry is always
 * the latest pick.
 */
package com.example.colorpickerlibrary.view

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import colorpicker.ColorChangeListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ColorPickerViewTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Layout is set by hand, without a measure pass, which gives the wheel its bounds for placing
     * touches.
     */
    private val picker = ColorPickerView(context, null).apply { layout(0, 0, 200, 200) }
    private val bar = BrightnessSlideBar(context, null).apply { layout(0, 0, 200, 40) }
    private val picked = ArrayList<Int>()

    init {
        picker.attachBrightnessSlider(bar)
        picker.setColorListener(object : ColorChangeListener {
            override fun onColorChanged(color: Int, fromUser: Boolean) {
                if (fromUser) picked += color
            }
        })
    }

    /**
     * A down and an up at the same point, both stamped with time 0.
     */
    private fun View.tap(x: Float, y: Float) {
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun touchOnTheWheelGivesTheColourThere() {
        // the wheel's rim at 3 o'clock is pure red; its centre is white
        picker.tap(199f, 100f)
        assertEquals(Color.RED, picked.last())
        picker.tap(100f, 100f)
        assertEquals(Color.WHITE, picked.last())
    }

    @Test
    fun brightnessBarDarkensThePickedColour() {
        picker.tap(199f, 100f)
        bar.tap(100f, 20f) // the bar's middle: half brightness
        assertEquals(Color.HSVToColor(floatArrayOf(0f, 1f, 0.5f)), picked.last())
        // x 0 is the bar's start, where brightness is 0, so the result is black whatever the hue.
        bar.tap(0f, 20f)
        assertEquals(Color.BLACK, picked.last())
    }
}
