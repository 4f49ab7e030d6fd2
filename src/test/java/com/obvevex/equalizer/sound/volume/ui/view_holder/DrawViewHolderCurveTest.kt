/*
 * Checks, under Robolectric with fixed screen-size and density qualifiers, that the drawer's curve
 * switch turns off the saved show-curve setting and hides the equalizer tab's parameter wave. Each
 * test sets up the engine with engineOnThisApp before it runs and releases it after, so no engine
 * carries over from one test to the next.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import android.view.View
import app.audio.eq.AppConfig
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.engineOnThisApp
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.releaseEngineFromThisApp
import com.obvevex.equalizer.sound.volume.ui.view.EqParameterWaveView
import com.obvevex.equalizer.sound.volume.viewsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DrawViewHolderCurveTest {

    @Before
    fun setUp() = engineOnThisApp()

    @After
    fun tearDown() = releaseEngineFromThisApp()

    @Test
    fun drawerCurveSwitchSavesTheSettingAndHidesTheEqCurve() {
        // The setting starts true so the curve is visible first; without this, the later GONE
        // check could pass even if the switch did nothing.
        AppConfig.showEqParameterWave.set(true)
        val activity = openMainScreen().get()
        // single() fails the test if the first tab holds no wave view or more than one.
        val curve = viewsOf<EqParameterWaveView>(activity.tabAdapter.fragments[0].requireView()).single()
        assertEquals(View.VISIBLE, curve.visibility)

        activity.findViewById<View>(R.id.iv_draw).performClick()
        // idleMain runs the main-thread work posted by the click, so the drawer has opened before
        // its switch is clicked.
        idleMain()
        activity.findViewById<View>(R.id.iv_numeric_curve_selector).performClick()
        idleMain()

        // The switch must change both the stored setting and the view that was already on screen.
        assertFalse(AppConfig.showEqParameterWave.get())
        assertEquals(View.GONE, curve.visibility)
    }
}
