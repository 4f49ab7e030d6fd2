/*
 * Tests when the rating dialog is offered and what its stars and its feedback button start.
 * freshCounters runs both before and after each test: it zeroes ratingShowCount and resets the
 * need-rated flag and the rated time in AppConfig, so no test inherits a count or a rated state
 * from another. latestPopupView looks into the latest popup only while it is showing, so a
 * dismissed dialog reads as null.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.RatingBar
import app.audio.eq.AppConfig
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.ui.fragment.VbFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.obvevex.equalizer.sound.volume.ui.activity.latestPopup

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RatingStarDialogTest {

    @Before
    @After
    fun freshCounters() {
        RatingStarDialog.ratingShowCount = 0
        AppConfig.getNeedRated().set(true)
        AppConfig.getRatedTime().set(0L)
    }

    private fun latestPopupView(id: Int): View? =
        latestPopup()?.takeIf { it.isShowing }?.contentView?.findViewById<View>(id)

    @Test
    fun fourthVolumeBoosterActionOffersTheRatingDialog() {
        val main = openMainScreen().get()
        main.binding.viewPager.setCurrentItem(1, false)
        idleMain()
        val vb = main.tabAdapter.fragments[1] as VbFragment

        // Each of the first three taps on the 100 % button offers no dialog; the fourth shows it
        // and stamps a rated time above 0.
        repeat(3) {
            vb.requireView().findViewById<View>(R.id.iv_vb_100).performClick()
            idleMain()
            assertNull(latestPopupView(R.id.rb_rating_star))
        }
        vb.requireView().findViewById<View>(R.id.iv_vb_100).performClick()
        idleMain()

        assertNotNull(latestPopupView(R.id.rb_rating_star))
        assertTrue(AppConfig.getRatedTime().get() > 0)
    }

    @Test
    fun lowStarsAskForFeedbackAndHighStarsOpenTheStore() {
        val main = openMainScreen().get()
        RatingStarDialog(main).showAtDefault()
        idleMain()
        val bar = latestPopupView(R.id.rb_rating_star) as RatingBar
        // One ACTION_UP event is reused for both ratings: the bar acts on the lifted finger, using
        // the rating set just before it.
        val up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)

        // Two stars keep the dialog open, show the feedback link and leave the need-rated flag
        // true.
        bar.rating = 2f
        bar.dispatchTouchEvent(up)
        assertEquals(View.VISIBLE, latestPopupView(R.id.tv_give_us_feedback)!!.visibility)
        assertTrue(AppConfig.getNeedRated().get())

        // Five stars clear the flag and start an activity whose data ends with this app's package
        // name.
        bar.rating = 5f
        bar.dispatchTouchEvent(up)
        assertFalse(AppConfig.getNeedRated().get())
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.endsWith(main.packageName))
    }

    @Test
    fun feedbackWritesAMailWithTheDeviceLine() {
        val main = openMainScreen().get()
        RatingStarDialog(main).showAtDefault()
        idleMain()

        // No idle follows, because the test expects the click itself to start the mail activity.
        latestPopupView(R.id.tv_give_us_feedback)!!.performClick()

        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals("feedback@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        // The body must end with CRLF and the "My Feedback:" prompt, after the device line.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\r\nMy Feedback:"))
    }
}
