/*
 * Shows a full-height what's-new popup with a close icon that just dismisses and an explore button
 * that runs onExploreClick and then dismisses.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import android.view.View
import android.view.ViewGroup
import com.obvevex.equalizer.sound.volume.databinding.DialogWhatNewsBinding
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.base.BasePopDialog

class WhatNewsDialog(activity: MainActivity) :
    BasePopDialog<MainActivity, DialogWhatNewsBinding>(activity) {

    var onExploreClick: (() -> Unit)? = null

    override fun getBindingViews(): Array<View?> {
        return viewBinding.run {
            arrayOf(ivWhatNewsClose, tvExplore)
        }
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onClickView(view: View) {
        viewBinding.run {
            when (view) {
                ivWhatNewsClose -> {
                    dismiss()
                }

                tvExplore -> {
                    // The callback runs while the dialog is still showing, the reverse of
                    // VolumeTipDialog's OK order, and a null callback goes straight to dismiss.
                    onExploreClick?.invoke()
                    dismiss()
                }
            }
        }
    }
}
