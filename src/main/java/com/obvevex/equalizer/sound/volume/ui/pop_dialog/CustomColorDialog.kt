/*
 * Color picker popup with a brightness slider that returns the chosen color through
 * onColorSelected. The picker is bound to the activity's lifecycle when the popup is built, and it
 * is reset to the default color every time the popup is shown.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import android.app.Activity
import android.content.res.Resources
import android.view.View
import androidx.activity.ComponentActivity
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.DialogCustomColorBinding
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.base.BasePopDialog
import app.ui.popup.ColorPickerListener

class CustomColorDialog(mActivity: Activity) : BasePopDialog<Activity, DialogCustomColorBinding>(mActivity) {



    var onColorSelected: ((Int) -> Unit)? = null
    /**
     * Select passes this value on unchanged; it starts at 0.
     */
    var selectedColor: Int = 0

    override fun getWidth(): Int {
        // Uses 74.16% of the screen width: on a 1080 px wide screen, 1080 × 0.7416 = 800.9,
        // truncated to 800 px.
        return (Resources.getSystem().displayMetrics.widthPixels * 0.7416).toInt()
    }

    init {
        viewBinding.run {
            // The activity must be a ComponentActivity, or this cast throws when the popup is
            // built.
            colorPickerView.setLifecycleOwner(mActivity as ComponentActivity)
            colorPickerView.attachBrightnessSlider(brightnessSlideBar)
            val l = ColorPickerListener(this, this@CustomColorDialog)
            colorPickerView.setColorListener(l)
        }
    }

    override fun onClickView(view: View) {
        viewBinding.run {
            when (view) {
                tvCustomCancel -> dismiss()
                // The callback runs before dismiss, with the value held in selectedColor at that
                // moment.
                tvCustomSelect -> {
                    onColorSelected?.invoke(selectedColor)
                    dismiss()
                }
            }
        }
    }

    /**
     * The initial color is set before showing, so a reopened picker drops the last choice.
     */
    override fun showAtDefault() {
        viewBinding.colorPickerView
                .setInitialColor(
                        activity.resources
                                .getColor(R.color.colorPickerDefault)
                )
        super.showAtDefault()
    }

    override fun getBindingViews(): Array<View> {
        viewBinding.let {
            return arrayOf(it.tvCustomCancel, it.tvCustomSelect)
        }
    }
}
