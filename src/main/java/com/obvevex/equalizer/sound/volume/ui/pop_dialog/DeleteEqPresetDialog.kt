/*
 * Confirmation popup for deleting a user equalizer preset. showPreset stores the preset and opens
 * the popup, saveWindow puts the preset's name in the title, and Delete asks the activity's
 * presenter to remove it. The popup closes on Cancel, or on Delete only when the presenter reports
 * a non-null result.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import android.content.res.Resources
import android.view.View
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.DialogDeleteEqPresetBinding
import com.obvevex.equalizer.sound.volume.ui.activity.EqPresetListActivity
import com.obvevex.equalizer.sound.volume.ui.controller.activity.EqPresetListController
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.base.BasePopDialog
import app.audio.eq.EqPresetUtils
import ext.view.getContextString

class DeleteEqPresetDialog(mActivity: EqPresetListActivity) : BasePopDialog<EqPresetListActivity, DialogDeleteEqPresetBinding>(mActivity) {


    lateinit var actionData: EqParameterListPreset

    override fun getWidth(): Int {
        // Integer math: 1080 × 267 / 360 = 801 px.
        return Resources.getSystem().displayMetrics.widthPixels * 267 / 360
    }

    /**
     * Presets that are not user presets are ignored, and actionData keeps its old value.
     */
    fun showPreset(eqPreset: EqParameterListPreset) {
        if (eqPreset.isUserPreset()) {
            actionData = eqPreset
            showAtDefault()
        }
    }

    override fun onClickView(view: View) {
        viewBinding.run {
            when (view) {
                tvDelete -> {
                    (activity.presenter as EqPresetListController.MvpPresenter).deletePreset(actionData) {
                        // The dialog stays open when the presenter reports no deleted preset.
                        if (it != null) {
                            dismiss()
                        }
                    }
                }
                tvCancel -> {
                    dismiss()
                }
            }
        }
    }

    override fun saveWindow() {
        super.saveWindow()
        // The resource text is followed directly by the display name in quotes and a question
        // mark; a preset shown as Rock ends in "Rock"?.
        viewBinding.tvTitle.text = "${getContextString(R.string.Delete_preset)}\"${actionData.let(EqPresetUtils::presetDisplayName)}\"?"
    }

    override fun getBindingViews(): Array<View> {
        viewBinding.let {
            return arrayOf(it.tvDelete, it.tvCancel)
        }
    }

}
