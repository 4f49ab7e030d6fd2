package cynelix.seekbar

import android.view.View
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterCustomizeColor

/**
 * The delete mark of a custom colour: the colour leaves the list and the list is saved.
 */
class ColorDeleteListener(
    private val adapter: RvAdapterCustomizeColor,
    private val holder: RvAdapterCustomizeColor.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.adapterPosition
        if (position !in adapter.items.indices) return
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
        adapter.saveColors()
    }
}
