/*
 * Checks how the permission guide closes: a tap on its content keeps it open, while a tap on the
 * root outside it, or on OK, finishes it.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import android.view.View
import com.obvevex.equalizer.sound.volume.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuidePermissionActivityTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own freshly set-up
     * guide.
     */
    private val guide = Robolectric.buildActivity(GuidePermissionActivity::class.java).setup().get()

    @Test
    fun aTapOnTheGuideItselfKeepsItOpen() {
        guide.findViewById<View>(R.id.cl_content).performClick()
        assertFalse(guide.isFinishing)
    }

    @Test
    fun aTapOutsideTheGuideClosesIt() {
        guide.findViewById<View>(R.id.cl_root).performClick()
        assertTrue(guide.isFinishing)
    }

    @Test
    fun okClosesTheGuide() {
        guide.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(guide.isFinishing)
    }
}
