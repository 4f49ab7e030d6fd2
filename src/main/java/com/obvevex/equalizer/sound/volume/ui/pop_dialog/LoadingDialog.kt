/*
 * Full-height popup whose root view gets a LoadingDialogKeyListener built with this dialog, so key
 * events that reach the root go to that listener.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import android.app.Activity
import android.view.ViewGroup
import com.obvevex.equalizer.sound.volume.databinding.DialogLoadingBinding
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.base.BasePopDialog
import app.ui.popup.LoadingDialogKeyListener

class LoadingDialog(activity: Activity) : BasePopDialog<Activity, DialogLoadingBinding>(activity) {
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    init {
        viewBinding.root.setOnKeyListener(LoadingDialogKeyListener(this))
    }

}
