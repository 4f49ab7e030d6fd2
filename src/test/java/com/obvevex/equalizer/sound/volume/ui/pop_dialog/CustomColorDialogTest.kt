package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.ui.fragment.ElFragment
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.obvevex.equalizer.sound.volume.ui.activity.latestPopup
import prefs.PreferenceHelper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CustomColorDialogTest {

    /** A finger put down on [target] at (x, y), moved to (toX, toY) and lifted: sent through [this], the popup's root. */
    private fun View.swipe(target: View, x: Float, y: Float, toX: Float, toY: Float) {
        val dx = target.left.toFloat()
        val dy = target.top.toFloat()
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, dx + x, dy + y, 0))
        dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, dx + toX, dy + toY, 0))
        dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, dx + toX, dy + toY, 0))
    }

    @Test
    fun addingACustomColourSavesTheColourPickedOnTheWheelAndBar() {
        val main = openMainScreen().get()
        main.binding.viewPager.setCurrentItem(3, false)
        idleMain()
        val el = main.tabAdapter.fragments[3] as ElFragment
        val list = el.requireView().findViewById<RecyclerView>(R.id.rv_customize_color_list)
        // The colour groups load on an IO thread.
        repeat(50) { if (list.childCount == 0) { Thread.sleep(100); idleMain() } }

        list.getChildAt(0).performClick()
        idleMain()
        val dialog = latestPopup()!!
        assertTrue(dialog.isShowing)
        // Sized as the device's window would: the dialog's own width, its height as the content wants.
        val root = dialog.contentView
        root.measure(View.MeasureSpec.makeMeasureSpec(dialog.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)

        // On the wheel: from the centre down past the rim (hue 90, clockwise from 3 o'clock; full saturation).
        val wheel = root.findViewById<View>(R.id.color_picker_view)
        root.swipe(wheel, wheel.width / 2f, wheel.height / 2f, wheel.width / 2f, wheel.height - 1f)
        // On the bar (black to the wheel's colour, inset by half its height at each end): to a quarter of it.
        val bar = root.findViewById<View>(R.id.brightness_slide_bar)
        val quarter = bar.height / 2f + (bar.width - bar.height) / 4f
        root.swipe(bar, bar.width - 1f, bar.height / 2f, quarter, bar.height / 2f)
        root.findViewById<View>(R.id.tv_custom_select).performClick()

        val picked = Color.HSVToColor(floatArrayOf(90f, 1f, 0.25f))
        assertNotEquals(main.resources.getColor(R.color.colorPickerDefault, null), picked)
        val saved = PreferenceHelper.getPrefs(main, "BasicSp").getString("customize_color_array", "")!!
        assertTrue(saved, saved.split("|").contains(picked.toString()))
    }
}
