package com.obvevex.equalizer.sound.volume

import android.Manifest
import android.app.Activity
import android.content.ContextWrapper
import android.media.audiofx.Visualizer
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.audio.effects.VbeqMessageHandler
import app.audio.eq.MusicPlaybackController
import app.audio.eq.configChangeListener
import com.basic.vbeqlibrary.VBEQInstance
import com.basic.withoutbinding.SafeHandler
import com.google.android.material.tabs.TabLayout
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.controller.activity.MainController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVisualizer
import java.lang.ref.WeakReference
import kotlin.math.min

/**
 * The engine object outlives a test's application: point its handler and preferences at this test's application,
 * as App.onCreate does on a fresh start. Call [releaseEngineFromThisApp] after the test.
 */
fun engineOnThisApp() {
    val app = RuntimeEnvironment.getApplication()
    VBEQInstance.handler = SafeHandler(app, VbeqMessageHandler.INSTANCE, false)
    VBEQInstance.mContext = WeakReference(app)
    // listeners that earlier tests' services and pages left behind; this app's own stays
    VBEQInstance.listeners.retainAll { it === configChangeListener }
}

fun releaseEngineFromThisApp() {
    val audio = shadowOf(MusicPlaybackController.audioManager)
    if (MusicPlaybackController.audioManager.isMusicActive) {
        // the music stops; the app's poller (every 300 ms, off the main thread) reports it, and what it
        // posts to the main thread runs here rather than in the next test
        audio.setIsMusicActive(false)
        val deadline = System.currentTimeMillis() + 5_000
        do { Thread.sleep(50); idleMain() } while (MusicPlaybackController.isPlaying && System.currentTimeMillis() < deadline)
    }
    VBEQInstance.handler = null
    VBEQInstance.listeners.clear()
}

/** Microphone access granted and another app playing music, as before the main screen opens. */
fun grantSpectrumAndPlayMusic() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    shadowOf(MusicPlaybackController.audioManager).setIsMusicActive(true)
}

/** Taps the tab at [index] and gives back its page. */
fun MainActivity.openTab(index: Int): Fragment {
    findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)!!.select()
    idleMain()
    return tabAdapter.fragments[index]
}

/**
 * A finger turns the knob a quarter turn clockwise, from 9 o'clock to 12 o'clock, and lets go: through the window,
 * as on the screen, so a scrolling page around the knob sees the touch first.
 */
fun View.turnKnobQuarterClockwise() {
    val (cx, cy) = centre(this)
    val r = min(width, height) * 0.4f
    val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first()
    activity.drag(listOf(cx - r to cy, cx - r * 0.7f to cy - r * 0.7f, cx to cy - r))
}

/** The device output's FFT as the Visualizer captures it: bin k (1..16) of magnitude [magnitude](k), DC 0. */
fun MainActivity.captureFft(magnitude: (Int) -> Int) {
    val visualizer = (presenter as MainController.MvpPresenterImp).getVisualizer()!!
    shadowOf(visualizer).setSource(object : ShadowVisualizer.VisualizerSource {
        override fun getFft(fft: ByteArray): Int {
            fft.fill(0)
            for (k in 1..16) fft[2 * k] = magnitude(k).toByte()
            return Visualizer.SUCCESS
        }
    })
    shadowOf(visualizer).triggerDataCapture()
    idleMain()
}

/** The descendants of [root] of type [T], in layout order. */
inline fun <reified T : View> viewsOf(root: View): List<T> = allViews(root).filterIsInstance<T>()

fun allViews(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
