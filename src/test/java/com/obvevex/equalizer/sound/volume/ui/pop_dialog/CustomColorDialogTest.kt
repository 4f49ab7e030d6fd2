package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.ui.fragment.ElFragment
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

    @Test
    fun addingACustomColourPicksTheDefaultColourAndSavesIt() {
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
        dialog.contentView.findViewById<View>(R.id.tv_custom_select).performClick()

        val picked = main.resources.getColor(R.color.colorPickerDefault, null)
        val saved = PreferenceHelper.getPrefs(main, "BasicSp").getString("customize_color_array", "")!!
        assertTrue(saved, saved.split("|").contains(picked.toString()))
    }
}
