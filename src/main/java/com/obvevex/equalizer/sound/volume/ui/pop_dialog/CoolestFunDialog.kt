/*
 * Full-height popup that offers to explore a feature or close. It logs "edge_lighting_popup_click"
 * with "explore" or "close" before running the action, and any handled tap closes it.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import analytics.EventTracker
import android.view.View
import android.view.ViewGroup
import com.obvevex.equalizer.sound.volume.databinding.DialogCoolestFunBinding
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.base.BasePopDialog

class CoolestFunDialog(
    activity: MainActivity
) : BasePopDialog<MainActivity, DialogCoolestFunBinding>(activity) {

     var onExploreClick: (() -> Unit)? = null


    /**
     * Explore runs onExploreClick before dismissing, so the callback sees the popup still open.
     */
    override fun onClickView(view: View) {
        viewBinding.run {
            when (view) {
                viewAllowBg -> {

                    EventTracker.logEvent(
                        "edge_lighting_popup_click",
                        "explore"
                    )

                    onExploreClick?.invoke()
                    dismiss()
                }
                // A tap on the container counts as a close, just like the close icon.
                clCoolest, ivCoolestClose ->
                {
                    EventTracker.logEvent(
                        "edge_lighting_popup_click",
                        "close"
                    )
                    dismiss()
                }
            }
        }
    }

    /**
     * Lists exactly the views that onClickView matches.
     */
    override fun getBindingViews(): Array<View> {
        return viewBinding.let {
            arrayOf<View>(
                it.viewAllowBg,
                it.ivCoolestClose,
                it.clCoolest,
            )
        }
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
