/*
 * Opens the shared rename/delete popup for the tapped user preset, but only when the button sits
 * inside an EqPresetListActivity, directly or one wrapper deep.
 */
package listener

import android.content.ContextWrapper
import android.view.View
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import com.obvevex.equalizer.sound.volume.ui.activity.EqPresetListActivity
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterEqPresetList
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.CustomEqPresetMoreActionDialog

/**
 * The "more" button of a user preset opens the rename/delete popup for that preset.
 */
class MoreClickListener(
    private val adapter: RvAdapterEqPresetList,
    private val holder: RvAdapterEqPresetList.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A position whose item isn't an EqParameterListPreset returns without a popup.
        val preset = adapter.getItem(holder.bindingAdapterPosition) as? EqParameterListPreset ?: return
        val context = view.context
        // Unwraps a single ContextWrapper layer, such as a themed context around the activity;
        // deeper wrapping finds no activity and the click is dropped.
        val activity = context as? EqPresetListActivity
            ?: (context as? ContextWrapper)?.baseContext as? EqPresetListActivity ?: return
        // Built once and stored on the adapter, then pointed at each preset clicked.
        val dialog = adapter.moreActionDialog
            ?: CustomEqPresetMoreActionDialog(activity).also { adapter.moreActionDialog = it }
        dialog.actionData = preset
        dialog.showAtDefault()
    }
}
