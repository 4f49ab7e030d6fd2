/*
 * Small action menu for an equalizer preset that opens a rename or delete dialog for actionData.
 * Both dialogs are created on first use and then reused. Any handled tap closes this menu right
 * after opening the next dialog.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import android.content.res.Resources
import android.view.View
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import com.obvevex.equalizer.sound.volume.databinding.DialogCustomEqPresetMoreActionBinding
import com.obvevex.equalizer.sound.volume.ui.activity.EqPresetListActivity
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.base.BasePopDialog

class CustomEqPresetMoreActionDialog(mActivity: EqPresetListActivity) : BasePopDialog<EqPresetListActivity, DialogCustomEqPresetMoreActionBinding>
(mActivity) {


    /**
     * Must be set before a tap, or reading this lateinit throws.
     */
    lateinit var actionData: EqParameterListPreset

    val editDialog by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // The activity's presenter must implement EqPresetEditor, or this cast throws on first
        // use.
        EditEqPresetDialog((mActivity.presenter as EditEqPresetDialog.EqPresetEditor), mActivity)
    }

    val deleteDialog by lazy(LazyThreadSafetyMode.PUBLICATION) {
        DeleteEqPresetDialog(mActivity)
    }

    override fun getWidth(): Int {
        // One quarter of the screen width: 1080 px gives 1080 × 9 / 36 = 270 px.
        return Resources.getSystem().displayMetrics.widthPixels * 9 / 36
    }




    override fun getBackgroundAlpha(): Float {
        return 1F
    }

    override fun onClickView(view: View) {
        viewBinding.apply {
            when (view) {
                tvDelete -> {
                    deleteDialog.showPreset(actionData)
                }
                tvRename ->{
                    editDialog.showPreset(actionData)
                }
            }
        }
        // Dismisses after every tap on any listed view, including after opening a dialog.
        dismiss()
    }

    override fun getBindingViews(): Array<View> {
       return viewBinding.run {
            arrayOf(tvDelete, tvRename)
        }
    }
}
