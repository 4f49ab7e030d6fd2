package com.obvevex.equalizer.sound.volume

import app.equalizer.db.EqPresetRepository
import com.basic.vbeqlibrary.VBEQInstance
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.fragment.EqFragment
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Lets the work that the app hands to its io threads (database reads and writes, media keys) finish,
 * and runs what they post back to the main looper.
 */
fun settle(rounds: Int = 10, stepMillis: Long = 200) {
    repeat(rounds) {
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
    }
}

/** Waits until App.onCreate's seeding of the bundled presets has stored them, as a first start does. */
fun awaitBundledPresets() {
    val deadline = System.currentTimeMillis() + 10_000
    while (EqPresetRepository.eqDao.queryFirstPreset(false) == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
    // each test's App.onCreate adds the engine's change listener to the engine object that the JVM keeps: once, as in one process
    val listeners = VBEQInstance.listeners.distinct()
    VBEQInstance.listeners.retainAll(emptySet())
    VBEQInstance.listeners.addAll(listeners)
    settle()
}

/** The main screen on its first tab, once the bundled presets are stored. */
fun openEqTab(): Pair<ActivityController<MainActivity>, EqFragment> {
    awaitBundledPresets()
    val controller = openMainScreen()
    settle()
    return controller to controller.get().supportFragmentManager.fragments.filterIsInstance<EqFragment>().first()
}

/** Releases the engine's effects, so the next test's App starts it afresh, as a new process would. */
fun releaseEngine() {
    VBEQInstance.equalizer?.audioEffect?.release()
    VBEQInstance.bassBoost?.release()
    VBEQInstance.virtualizer?.release()
    VBEQInstance.equalizer = null
    VBEQInstance.bassBoost = null
    VBEQInstance.virtualizer = null
    VBEQInstance.loudnessController = null
    VBEQInstance.currentPreset = null
    VBEQInstance.handler = null
    VBEQInstance.initialized = false
}
