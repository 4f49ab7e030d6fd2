/*
 * Checks, under Robolectric, the order of callbacks when a placement shows an interstitial through
 * the InterstitialManager singleton. The callback records each event as a string in events, and
 * each test compares the whole list. One test loads the unit first and expects loaded and then
 * finished true, with another ad loaded after the close. The other test shows a unit that was
 * never loaded and expects just finished false.
 */
package interstitial

import adconfig.AdsConstants
import android.app.Activity
import app.ads.RequestTimer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterstitialPlacementTest {
    /**
     * JUnit builds a new test instance for each test method, so each test starts with an empty
     * list.
     */
    private val events = ArrayList<String>()

    private val callback = object : InterstitialCallback() {
        override fun onAdLoaded(data: ads.core.AdResult<com.google.android.gms.ads.interstitial.InterstitialAd>) {
            events.add("loaded")
        }

        override fun onFinished(shown: Boolean) {
            events.add("finished $shown")
        }
    }

    @Test
    fun placementReportsFinishedAfterTheAdCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = InterstitialManager.getInstance()
        val unit = AdsConstants.INTERSTITIAL_ID
        // The unit has to be loaded before show, because show is called straight after this line.
        manager.load(activity, unit, null)

        manager.show(activity, AdParams(unit, "Inter_Volume", false), callback)

        assertEquals(listOf("loaded", "finished true"), events)
        assertTrue("the next ad is loaded after the close", manager.isLoaded(unit))
    }

    @Test
    fun placementWithoutALoadedAdFinishesUnshown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // A unit id that nothing has loaded, so show has no ad to display.
        InterstitialManager.getInstance().show(activity, AdParams(RequestTimer("not_loaded"), "Inter_Drum", false), callback)

        assertEquals(listOf("finished false"), events)
    }
}
