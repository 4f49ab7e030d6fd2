/*
 * Checks that BasicActivity inflates the binding type its subclass names, shows it as the content,
 * and sends clicks on the views from getBindingViews to onClickView.
 */
package com.basic.withviewbinding

import android.view.View
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.DialogDeleteEqPresetBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BasicActivityTest {

    /**
     * A minimal subclass on the delete-preset dialog binding that records the last clicked view.
     */
    class DeleteScreen : BasicActivity<DialogDeleteEqPresetBinding>() {
        var clicked: View? = null

        override fun getBindingViews(): Array<out View> = arrayOf(binding.tvDelete)

        override fun initData() {}

        override fun initListener() {}

        override fun onClickView(view: View) {
            clicked = view
        }
    }

    @Test
    fun theBindingNamedByTheSubclassIsShownAndItsViewsSendClicks() {
        val activity = Robolectric.buildActivity(DeleteScreen::class.java).setup().get()
        val delete = activity.findViewById<View>(R.id.tv_delete)
        // The view found by id must be the binding's own, so the binding's root is the shown
        // content.
        assertSame(activity.binding.tvDelete, delete)
        delete.performClick()
        assertSame(delete, activity.clicked)
    }
}
