package cynelix.seekbar

import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterCustomizeColor

/**
 * The colour picked for the "+" item at [position]: it goes in after that item (which leaves once there are ten
 * colours) and the list is saved.
 */
class ColorPickListener(
    private val position: Int,
    private val adapter: RvAdapterCustomizeColor,
    private val holder: RvAdapterCustomizeColor.ViewHolder
) : (Int) -> Unit {
    override fun invoke(color: Int) {
        val colors = adapter.items
        colors.add((position + 1).coerceAtMost(colors.size), color)
        if (colors.size > 10) colors.removeAt(0)
        adapter.notifyDataSetChanged()
        adapter.saveColors()
    }
}
