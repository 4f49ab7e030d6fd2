package com.obvevex.equalizer.sound.volume

import android.os.Looper
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Opens the main screen as the splash screen does once the app has started (Robolectric has run App.onCreate):
 * ControlService binds as on a device, MainActivity is created, resumed and shown, and the looper runs its timers.
 */
fun openMainScreen(): ActivityController<MainActivity> {
    bindControlServiceLikeTheDevice(RuntimeEnvironment.getApplication())
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    idleMain()
    return controller
}

/** Runs what the main looper has queued, timers up to [seconds] ahead included. */
fun idleMain(seconds: Long = 3) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}

/**
 * Runs the main looper, [stepSeconds] of its timers ahead each round, pausing [pauseMillis] of real time for the
 * app's background threads, until [done] holds or 10 s have passed.
 */
fun idleUntil(stepSeconds: Long = 0, pauseMillis: Long = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    do {
        idleMain(stepSeconds)
        if (done()) return
        Thread.sleep(pauseMillis)
    } while (System.currentTimeMillis() < end)
}
