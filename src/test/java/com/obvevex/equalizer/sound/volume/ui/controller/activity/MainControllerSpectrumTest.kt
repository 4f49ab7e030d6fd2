package com.obvevex.equalizer.sound.volume.ui.controller.activity

import com.obvevex.equalizer.sound.volume.captureFft
import com.obvevex.equalizer.sound.volume.engineOnThisApp
import com.obvevex.equalizer.sound.volume.grantSpectrumAndPlayMusic
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.releaseEngineFromThisApp
import org.junit.After
import org.junit.Assert.assertArrayEquals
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

        val spectrum = (activity.presenter as MainController.MvpPresenterImp).spectrum
        assertArrayEquals(IntArray(17) { 6 * it }, spectrum)
    }
}
