/*
 * Checks which calls CountGate lets through, both before and after the app is started through the
 * splash.
 */
package app.audio.eq

import com.obvevex.equalizer.sound.volume.ui.activity.startThroughSplash
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackGuardsTest {

    @Test
    fun countGatesOpenOnTheirTurnOnceTheAdSdkRuns() {
        val drum = PlaybackGuards.CountGate(3, 2)
        val volume = PlaybackGuards.CountGate(2, 0)
        // A fresh gate acquired twice must report false on its second call while the SDK has not
        // started.
        assertEquals("closed before the SDK starts", false, PlaybackGuards.CountGate(2, 0).let { it.tryAcquire(); it.tryAcquire() })

        startThroughSplash()

        // With (3, 2) only the second and fifth calls pass; with (2, 0) every second call passes.
        assertEquals(listOf(false, true, false, false, true, false), List(6) { drum.tryAcquire() })
        assertEquals(listOf(false, true, false, true), List(4) { volume.tryAcquire() })
    }
}
