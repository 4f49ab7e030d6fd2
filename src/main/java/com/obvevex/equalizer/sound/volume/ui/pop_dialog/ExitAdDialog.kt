/*
 * Bottom-anchored popup offering Exit and Cancel. Choosing Exit finishes the hosting MainActivity,
 * and either choice closes the popup.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import android.view.Gravity
import android.view.View
import com.obvevex.equalizer.sound.volume.databinding.DialogExitAdBinding
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.base.BasePopDialog

class ExitAdDialog(mActivity: MainActivity): BasePopDialog<MainActivity, DialogExitAdBinding>(mActivity) {
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getBindingViews(): Array<View> {
        return  arrayOf(
            viewBinding.tvExit, viewBinding.tvCancel)
    }

    /**
     * Every click dismisses; Exit also finishes the activity, Cancel stays.
     */
    override fun onClickView(view: View) {
        viewBinding.run {
            when(view) {
                tvExit -> {
                    // finish runs before dismiss, so the popup is closed on an activity that is
                    // already finishing.
                    activity.finish()
                }
            }
        }
        dismiss()
    }
}
