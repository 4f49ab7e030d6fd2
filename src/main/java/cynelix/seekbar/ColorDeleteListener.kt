package cynelix.seekbar

import android.graphics.Color
import android.view.View
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterCustomizeColor

/**
 * The delete mark of a custom colour: the colour leaves the list (a full list of ten gets its "+" item back) and the
 * list is saved.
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
        if (adapter.items.firstOrNull() != Color.TRANSPARENT) {
            adapter.items.add(0, Color.TRANSPARENT)
            adapter.notifyItemInserted(0)
        }
        adapter.saveColors()
    }
}
