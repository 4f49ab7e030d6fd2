/*
 * Opens the main screen, switches the pager to page 2 without animation, and checks that clicking
 * the DpFragment page's ad slot starts an activity whose data is a store link carrying a referrer.
 */
package com.obvevex.equalizer.sound.volume.ui.fragment

import android.view.View
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TabAdsTest {

    @Test
    fun drumPadSlotPromotesThePartnerAppAndOpensItsStorePage() {
        val main = openMainScreen().get()
        main.binding.viewPager.setCurrentItem(2, false)
        idleMain()
        // The cast fails the test if page 2 isn't a DpFragment.
        val slot = (main.tabAdapter.fragments[2] as DpFragment).requireView().findViewById<View>(R.id.unifiedNativeAdView)

        slot.performClick()

        assertEquals(
            "market://details?id=com.play.music.player.mp3.audio&referrer=utm_source%3D12music_player",
            shadowOf(main).nextStartedActivity.dataString
        )
    }
}
