/*
 * Shows a full-height volume tip with a cancel area, a toggle and an OK area. The toggle writes
 * its selected state to AppConfig.neverShowVolume, cancel resets that flag to false and closes,
 * and OK closes and then calls onOk. Assigning owner ties the dialog's lifetime to that lifecycle.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.obvevex.equalizer.sound.volume.databinding.DialogVolumeTipBinding
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.base.BasePopDialog
import app.audio.eq.AppConfig

class VolumeTipDialog(activity: MainActivity) :
    BasePopDialog<MainActivity, DialogVolumeTipBinding>(activity) {


    var onOk: (() -> Unit)? = null

    /** The dialog is also dismissed when this owner (the fragment that shows it) is destroyed. */
    var owner: LifecycleOwner? = null
        set(value) {
            field = value
            // Each assignment registers this dialog as an observer of the new owner, and assigning
            // null registers nothing.
            value?.lifecycle?.addObserver(this)
        }

    override fun getBindingViews(): Array<View?> {
        return arrayOf(
            viewBinding.viewVolumeTipCancelBg,
            viewBinding.ivVolumeTipSelector,
            viewBinding.viewVolumeTipOkBg
        )
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onClickView(view: View) {
        viewBinding.apply {
            when (view) {
                viewVolumeTipCancelBg -> {
                    // Cancel writes false even when the toggle is selected, so a true value from
                    // the toggle is kept only when the popup is closed with OK.
                    AppConfig.neverShowVolume.set(false)
                    dismiss()
                }

                ivVolumeTipSelector -> {
                    // Toggling again flips the state back and stores false, so the flag always
                    // follows the toggle's last visible state.
                    ivVolumeTipSelector.isSelected = !ivVolumeTipSelector.isSelected
                    AppConfig.neverShowVolume.set(ivVolumeTipSelector.isSelected)
                }

                viewVolumeTipOkBg -> {
                    // onOk runs after dismiss() has been called.
                    dismiss()
                    onOk?.invoke()
                }
            }
        }
    }
}
