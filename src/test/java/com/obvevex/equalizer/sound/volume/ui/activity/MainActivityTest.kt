/*
 * Exercises MainActivity's tabs, its drawer and the "What's new" window under Robolectric. The
 * AppConfig launch flags are read when the class is built and written back after each test, and
 * the DordaVo enable setting is turned off, because the tests change them and they decide what
 * shows when the screen opens. openMain clears the first- and second-launch flags before opening.
 * openDrawer and tapDrawerRow click and then run frames, so the drawer animation has finished
 * before its state is asserted.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import android.view.Gravity
import android.view.View
import app.audio.eq.AppConfig
import app.jalnetor.DordaVoConfig
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.runFrames
import com.obvevex.equalizer.sound.volume.ui.fragment.DpFragment
import com.obvevex.equalizer.sound.volume.ui.fragment.ElFragment
import com.obvevex.equalizer.sound.volume.ui.fragment.EqFragment
import com.obvevex.equalizer.sound.volume.ui.fragment.SkinFragment
import com.obvevex.equalizer.sound.volume.ui.fragment.VbFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import prefs.PreferenceHelper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so this map holds the flag values found before
     * that test, and restore writes exactly those back.
     */
    private val flags = listOf(
        AppConfig.firstEnterAppConfig, AppConfig.secondEnterAppConfig, AppConfig.firstEnterDordaVoConfig,
        AppConfig.firstOpenPermissionConfig
    ).associateWith { it.get() }

    @After
    fun restore() {
        flags.forEach { (config, value) -> config.set(value) }
        // The enable setting is always reset to false rather than to a saved value; only the tab
        // test sets it to true.
        DordaVoConfig.setSetting(DordaVoConfig.store, DordaVoConfig.SessionTracker.Key.DordaVoEnable, false)
    }

    /** The main screen as it opens after the first launch, so that no "What's new" covers it. */
    private fun openMain(): MainActivity {
        AppConfig.firstEnterAppConfig.set(false)
        AppConfig.secondEnterAppConfig.set(false)
        return openMainScreen().get()
    }

    private fun openDrawer(main: MainActivity) {
        main.binding.ivDraw.performClick()
        // isDrawerOpen turns true only once the slide has completed, which the frames run here
        // allow.
        main.runFrames()
        assertTrue(main.binding.dlDrawer.isDrawerOpen(Gravity.START))
    }

    private fun tapDrawerRow(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        main.runFrames()
        // isDrawerVisible is false only when no part of the drawer shows, so this asserts a full
        // close, not just a closing drawer.
        assertFalse(main.binding.dlDrawer.isDrawerVisible(Gravity.START))
    }

    @Test
    fun tappingEachTabShowsItsPageAndTheBorderOnlyOnTheEdgeLightingPage() {
        // The setting is on so that the edge-lighting border may show; the loop expects it visible
        // on tab 3 only.
        DordaVoConfig.setSetting(DordaVoConfig.store, DordaVoConfig.SessionTracker.Key.DordaVoEnable, true)
        val main = openMain()
        val pages = listOf(
            EqFragment::class.java, VbFragment::class.java, DpFragment::class.java, ElFragment::class.java,
            SkinFragment::class.java
        )
        // The first tab is open already, so it is tapped last, after the others have switched away from it.
        for (position in listOf(1, 2, 3, 4, 0)) {
            main.binding.tabLayout.getTabAt(position)!!.view.performClick()
            idleMain(1)
            assertEquals(position, main.binding.viewPager.currentItem)
            // pages is indexed by tab position, so the fragment class at each position must match
            // this order.
            assertSame(pages[position], main.tabAdapter.getCurrentFragment()!!.javaClass)
            assertEquals(
                if (position == 3) View.VISIBLE else View.GONE, main.binding.marqueeCircleWithShapeView.visibility
            )
        }
    }

    @Test
    fun theMenuIconOpensTheDrawerWithTheAdRowAndThePermissionDotForAnUnpaidUser() {
        // With this flag false, the drawer is expected to show the red dot on the permission row.
        AppConfig.firstOpenPermissionConfig.set(false)
        val main = openMain()
        openDrawer(main)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_ad).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.iv_drawer_vip).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.view_red_circle).visibility)
    }

    @Test
    fun drawerThemeOpensTheSkinTabAndDefaultOnlyCloses() {
        val main = openMain()
        openDrawer(main)
        tapDrawerRow(main, R.id.ll_theme)
        // The theme row moves the pager to position 4, the SkinFragment page.
        assertEquals(4, main.binding.viewPager.currentItem)
        openDrawer(main)
        tapDrawerRow(main, R.id.ll_default)
        // The Default row closes the drawer (checked in tapDrawerRow) and leaves the pager where
        // it was.
        assertEquals(4, main.binding.viewPager.currentItem)
    }

    @Test
    fun secondLaunchAdvertisesEdgeLightingAndExploreOpensItsTab() {
        AppConfig.firstEnterAppConfig.set(false)
        AppConfig.secondEnterAppConfig.set(true)
        // A second launch that has not yet entered edge lighting is the case in which "What's new"
        // is expected.
        AppConfig.firstEnterDordaVoConfig.set(true)
        val main = openMainScreen().get()
        // The microphone request shows over it once the window has focus, so it is found among the windows.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(main.windowManager)
        // single fails if no window, or more than one window, holds the explore button.
        val whatsNew = windows.views.single { it.findViewById<View>(R.id.tv_explore) != null }
        whatsNew.findViewById<View>(R.id.tv_explore).performClick()
        idleMain(1)
        assertFalse(whatsNew in windows.views)
        assertEquals(3, main.binding.viewPager.currentItem)
        // The default of true makes a missing key fail, so Explore must have written false under
        // second_enter_app in "BasicSp".
        assertFalse(PreferenceHelper.getPrefs(app, "BasicSp").getBoolean("second_enter_app", true))
    }

    @Test
    fun whatsNewStaysAwayOnTheFirstLaunchAndOnceEdgeLightingHasBeenVisited() {
        AppConfig.firstEnterAppConfig.set(true)
        AppConfig.secondEnterAppConfig.set(true)
        AppConfig.firstEnterDordaVoConfig.set(false)
        val prefs = PreferenceHelper.getPrefs(app, "BasicSp")
        // Launch 1 is the first launch, so second_enter_app must still be true afterwards. Launch
        // 2 consumes it to false, yet shows no "What's new" because edge lighting counts as
        // visited.
        for (launch in 1..2) {
            val main = openMainScreen().get()
            val windows = Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views
            assertTrue(windows.none { it.findViewById<View>(R.id.tv_explore) != null })
            assertEquals(launch == 1, prefs.getBoolean("second_enter_app", true))
        }
        // The first launch must also have written first_enter_app as false.
        assertFalse(prefs.getBoolean("first_enter_app", true))
    }
}
