package com.obvevex.equalizer.sound.volume

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.fail
import java.time.Duration
import kotlin.math.abs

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

/** A finger on the screen at ([x], [y]) of the window, down since [downAt]. */
fun Activity.touch(action: Int, x: Float, y: Float, downAt: Long) {
    val event = MotionEvent.obtain(downAt, SystemClock.uptimeMillis(), action, x, y, 0)
    dispatchTouchEvent(event)
    event.recycle()
}

/** The centre of [view] in the window. */
fun centre(view: View): Pair<Float, Float> {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    return Pair(at[0] + view.width / 2f, at[1] + view.height / 2f)
}

/** A finger goes down at the first of [points] (window coordinates), moves through the others and lets go at the last. */
fun Activity.drag(points: List<Pair<Float, Float>>) {
    val downAt = SystemClock.uptimeMillis()
    touch(MotionEvent.ACTION_DOWN, points.first().first, points.first().second, downAt)
    points.drop(1).forEach { (x, y) -> touch(MotionEvent.ACTION_MOVE, x, y, downAt) }
    touch(MotionEvent.ACTION_UP, points.last().first, points.last().second, downAt)
    idleMain()
}

/** The user swipes the page, slowly so that it doesn't fling, until [view] shows in its middle (or the page ends). */
fun Activity.swipeTo(view: View) {
    val page = generateSequence(view.parent) { it.parent }.filterIsInstance<NestedScrollView>().first()
    repeat(20) {
        val (x, y) = centre(page)
        val offset = centre(view).second - y
        val before = page.scrollY
        if (abs(offset) < page.height / 4) return
        val half = offset.coerceIn(-page.height / 3f, page.height / 3f) / 2
        val downAt = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, x, y + half, downAt)
        // the first move takes the page from the view under the finger, the next ones scroll it
        listOf(y + half / 2, y - half, y - half).forEach {
            SystemClock.sleep(300)
            touch(MotionEvent.ACTION_MOVE, x, it, downAt)
        }
        touch(MotionEvent.ACTION_UP, x, y - half, downAt)
        idleMain()
        if (page.scrollY == before && abs(offset) < page.height / 2) return
    }
    fail("$view not reached by scrolling")
}

/** Lets the looper and the window's frames run for a second, as the device's renderer does for an animation. */
fun Activity.runFrames() {
    val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    repeat(60) {
        window.decorView.draw(frame)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
}
