package cynelix.seekbar

import android.graphics.Color
import android.view.View
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterCustomizeColor

/**
 * A long press on a custom colour (not on the "+" item) starts dragging it, when dragging is on.
 */
class ColorLongClickListener(
    private val adapter: RvAdapterCustomizeColor,
    private val holder: RvAdapterCustomizeColor.ViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val color = adapter.items.getOrNull(holder.adapterPosition) ?: return false
        if (!adapter.isDragEnabled || color == Color.TRANSPARENT) return false
        adapter.itemTouchHelper?.startDrag(holder)
        return true
    }
}
