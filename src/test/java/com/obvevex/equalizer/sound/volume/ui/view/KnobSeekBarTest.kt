/*
 * Lays out a bare KnobSeekBar at 200 by 200 pixels and drags it in one touch gesture, then checks
 * that the progress, the change listener and the stop listener all report the same value.
 */
package com.obvevex.equalizer.sound.volume.ui.view

import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KnobSeekBarTest {

    @Test
    fun draggingTheKnobMovesItsProgressAndTellsTheListeners() {
        // 0..100 over 30..330 degrees clockwise from 6 o'clock; progress 0 at first
        val knob = KnobSeekBar(RuntimeEnvironment.getApplication(), null).apply { layout(0, 0, 200, 200) }
        val changed = ArrayList<Int>()
        var stopped = -1
        knob.setOnProgressChangedListener { changed += it }
        knob.setOnProgressChangeStopListener { stopped = it }

        // a quarter turn clockwise, from 9 o'clock to 12 o'clock: 90 of 300 degrees
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20f, 100f, 0))
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100f, 20f, 0))
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100f, 20f, 0))

        // 90 / 300 × 100 = 30, and the change listener fires only once, for the move, with no
        // second call on the up.
        assertEquals(30, knob.mProgress)
        assertEquals(listOf(30), changed)
        assertEquals(30, stopped)
    }
}
