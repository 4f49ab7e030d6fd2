/*
 * Checks that an ad placement call on the main screen first shows a loading popup without running
 * the passed action, and that once the main looper has been drained the popup is dismissed and the
 * action has run exactly one time.
 */
package com.obvevex.equalizer.sound.volume.ui.activity.base

import android.os.Looper
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.ui.activity.latestPopup
import com.obvevex.equalizer.sound.volume.ui.activity.startThroughSplash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdPlacementTest {

    @Test
    fun placementShowsTheLoadingDialogThenRunsTheUserActionOnce() {
        startThroughSplash()
        val main = openMainScreen().get()
        var runs = 0

        main.showAdWithPlacement("Inter_Volume") { runs++ }
        // idle() runs only the tasks already due, so this check sees the state before any delayed
        // step has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(latestPopup()!!.isShowing)
        assertEquals(0, runs)

        idleMain()
        assertFalse(latestPopup()!!.isShowing)
        assertEquals(1, runs)
    }
}
