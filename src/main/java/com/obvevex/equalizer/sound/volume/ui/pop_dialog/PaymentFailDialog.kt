/*
 * Shows a full-height payment-failure popup with a try-again text and a close icon;
 * getBindingViews names the views whose clicks are routed to onClickView.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.obvevex.equalizer.sound.volume.databinding.DialogPaymentFailBinding
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.base.BasePopDialog

class PaymentFailDialog(activity: Activity) :
    BasePopDialog<Activity, DialogPaymentFailBinding>(activity) {

    override fun getBindingViews(): Array<View?> {
        return arrayOf(viewBinding.tvTryAgain, viewBinding.ivPaymentFailClose)
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }


    /**
     * Both branches only call dismiss(), so try-again and close behave the same here.
     */
    override fun onClickView(view: View) {
        when (view) {
            viewBinding.tvTryAgain -> {
                dismiss()
            }

            viewBinding.ivPaymentFailClose -> {
                dismiss()
            }
        }
    }
}
