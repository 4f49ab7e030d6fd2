package com.obvevex.equalizer.sound.volume.ui.fragment

import com.obvevex.equalizer.sound.volume.idleUntil
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.audio.eq.AppConfig
import app.dordavo.model.DordaVoColorGroup
import app.jalnetor.DordaVoConfig
import app.jalnetor.DordaVoConfig.SessionTracker.Key
import com.base.edgelightinglibrary.db.EdgeLightingDataBase
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.databinding.LayoutElBorderSettingsBinding
import com.obvevex.equalizer.sound.volume.databinding.LayoutElBorderStylesBinding
import com.obvevex.equalizer.sound.volume.databinding.LayoutElColorBinding
import com.obvevex.equalizer.sound.volume.databinding.LayoutElRunStylesBinding
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.swipeTo
import com.obvevex.equalizer.sound.volume.touch
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The edge-lighting tab (3) of the main screen, as the user has it open. */
class ElScreen(val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()
    val fragment: ElFragment get() = activity.supportFragmentManager.fragments.filterIsInstance<ElFragment>().single()
    private fun <T : View> find(id: Int): T = fragment.requireView().findViewById(id)

    // The fragment's own binding can't be bound again once its ViewStubs are inflated: each section is bound alone.
    val btnDordavo: View get() = find(R.id.btn_dordavo)
    val btnDisplay: View get() = find(R.id.btn_display)
    val viewDisplayClose: View get() = find(R.id.view_display_close)
    val color get() = LayoutElColorBinding.bind(find(R.id.layout_el_color))
    val borderStyles get() = LayoutElBorderStylesBinding.bind(find(R.id.layout_el_border_styles))
    val runStyles get() = LayoutElRunStylesBinding.bind(find(R.id.layout_el_run_styles))
    val borderSettings get() = LayoutElBorderSettingsBinding.bind(find(R.id.layout_el_border_settings))

    /** A view of the cut-out section (its sub-panels included). */
    fun <T : View> notch(id: Int): T = find<View>(R.id.layout_el_notch_settings).findViewById(id)
    val marquee get() = activity.binding.marqueeCircleWithShapeView

    fun touch(action: Int, x: Float, y: Float, downAt: Long) = activity.touch(action, x, y, downAt)
    fun centre(view: View) = com.obvevex.equalizer.sound.volume.centre(view)
    fun scrollTo(view: View) = activity.swipeTo(view)

    /** The user scrolls to [view] and taps it where it shows, through the in-app border above the page. */
    fun tap(view: View) {
        scrollTo(view)
        val (x, y) = centre(view)
        val downAt = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, x, y, downAt)
        touch(MotionEvent.ACTION_UP, x, y, downAt)
        idleMain()
    }
}

/**
 * Opens the main screen and selects the edge-lighting tab. Settings of earlier tests in this JVM live on in
 * cached preferences and AppConfig values, so the edge-lighting ones are set here: edge lighting on (as after the
 * first visit) unless [firstVisit], the overlay prompt already seen unless [secondVisit], exclusive colours.
 * The default colour group that the app stores at start is awaited first.
 */
fun openEdgeLighting(firstVisit: Boolean = false, secondVisit: Boolean = false): ElScreen {
    val prefs = DordaVoConfig.store
    prefs.edit().apply {
        Key.entries.forEach { remove(it.name) }
        remove("customize_color_array")
        remove("select_shape_type")
    }.commit()
    AppConfig.firstEnterDordaVo.set(firstVisit)
    AppConfig.secondEnterDordaVoConfig.set(secondVisit)
    AppConfig.customizeColor.set(false)
    if (!firstVisit) DordaVoConfig.setSetting(prefs, Key.DordaVoEnable, true)
    val controller = openMainScreen()
    waitUntil { prefs.contains(Key.BorderColorGroupId.name) }
    controller.get().binding.tabLayout.getTabAt(3)!!.select()
    waitUntil { true }
    return ElScreen(controller)
}

/** Runs the main looper until [condition] holds, while the app's background work (Rx io threads) finishes. */
fun waitUntil(condition: () -> Boolean) {
    idleUntil(done = condition)
    if (!condition()) fail("condition not reached")
}

/** The list laid out as the screen shows it, so its items have views. */
fun RecyclerView.layOut() {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 2000)
}

/** A tap on the item at [position]. */
fun RecyclerView.clickItem(position: Int) {
    layOut()
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** A drag of the slider's thumb to [progress]: touch, move, release (checks may run at [whileHeld]). */
fun SeekBar.drag(progress: Int, whileHeld: () -> Unit = {}) {
    val listener = shadowOf(this).onSeekBarChangeListener
    listener.onStartTrackingTouch(this)
    this.progress = progress
    whileHeld()
    listener.onStopTrackingTouch(this)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The colour group stored under [id] in the app's edge-lighting database. */
fun storedColourGroup(id: Long): DordaVoColorGroup? {
    val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), EdgeLightingDataBase::class.java, "DordaVoColorGroup.db")
        .allowMainThreadQueries().build()
    return try { db.colorGroupDao().select(id) } finally { db.close() }
}
