/*
 * Starts the audio engine for this app before each test and releases it after. Each test feeds a
 * synthetic FFT in which bin k has magnitude 6k. The first test checks the result in the
 * presenter's spectrum array, and the second checks the spectrum bars on the equalizer page after
 * the activity has been recreated.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.activity

import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.captureFft
import com.obvevex.equalizer.sound.volume.engineOnThisApp
import com.obvevex.equalizer.sound.volume.grantSpectrumAndPlayMusic
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.releaseEngineFromThisApp
import com.obvevex.equalizer.sound.volume.ui.fragment.EqFragment
import com.obvevex.equalizer.sound.volume.ui.view.SpectrumProgressBar
import com.obvevex.equalizer.sound.volume.viewsOf
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainControllerSpectrumTest {

    @Before
    fun setUp() = engineOnThisApp()

    @After
    fun tearDown() = releaseEngineFromThisApp()

    @Test
    fun playingAudioIsCapturedAsDcPlusSixteenMagnitudes() {
        grantSpectrumAndPlayMusic()
        val activity = openMainScreen().get()

        activity.captureFft { k -> 6 * k }

        // The presenter keeps 17 values, index 0 for the DC bin and 1 to 16 for the magnitudes, so
        // with 6k the expected array is 0, 6, 12, up to 96.
        val spectrum = (activity.presenter as MainController.MvpPresenterImp).spectrum
        assertArrayEquals(IntArray(17) { 6 * it }, spectrum)
    }

    @Test
    fun afterTheScreenIsRecreatedTheOpenTabStillShowsTheSpectrum() {
        grantSpectrumAndPlayMusic()
        // a turn of the phone makes the activity anew; the pager restores its pages itself
        val activity = openMainScreen().recreate().windowFocusChanged(true).get()
        idleMain()
        activity.captureFft { k -> 6 * k }
        // single() fails the test if recreation left no equalizer page or more than one.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<EqFragment>().single()
        val bars = viewsOf<SpectrumProgressBar>(page.requireView().findViewById(R.id.layout_spectrum_progress_bar_list))
        // Each bar takes every (17 / bars.size)-th value by integer division; with 8 bars the step
        // is 2, so bar 3 expects 6 * 3 * 2 = 36.
        assertEquals(bars.indices.map { 6 * it * (17 / bars.size) }, bars.map { it.mProgress })
    }
}
