package com.obvevex.equalizer.sound.volume

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File
import java.time.Duration

/**
 * The app's start here (README): runs the launcher activity that the manifest names under Robolectric
 * (App.onCreate first), lets the looper run the timers, follows each activity that is started, and prints
 * the activity that shows with its view tree; a picture of each screen goes to target/screen-N-Name.png.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        bindControlServiceLikeTheDevice(app)
        var step = 0
        while (intent != null && step < 5) {
            step++
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            println("== showing: ${activity.javaClass.name}")
            val root = activity.window.decorView
            print(root, 0)
            save(root, File("target/screen-$step-${cls.simpleName}.png"))
            // The first-run theme screen is left through its Skip button, as a user who keeps the default skin does.
            if (cls.simpleName == "ThemeSplashActivity") {
                activity.findViewById<View>(activity.resources.getIdentifier("tv_skip", "id", app.packageName)).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Intents without a component (the permission request) are not screens of the app.
            intent = generateSequence { shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component != null }
        }
    }

    private fun print(view: View, depth: Int) {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val shown = when (view.visibility) { View.VISIBLE -> ""; View.INVISIBLE -> " (invisible)"; else -> " (gone)" }
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text + shown)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    private fun save(view: View, file: File) {
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: $file")
    }
}
