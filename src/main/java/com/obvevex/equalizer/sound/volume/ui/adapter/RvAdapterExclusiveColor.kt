/*
 * Shows color swatches, where each item is a list of color ints painted as a top-to-bottom
 * gradient with rounded corners. A tap calls selectItem on the item, then passes its colors and
 * adapter position to onColorSelected. setSelectedState and setDordaVoEnabled change only the
 * background's selection and opacity.
 */
package com.obvevex.equalizer.sound.volume.ui.adapter

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.basic.withoutbinding.BasicRvViewHolderWithoutBinding
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.ItemElExclusiveColorBinding
import com.obvevex.equalizer.sound.volume.ui.adapter.base.BaseRvElAdapter

class RvAdapterExclusiveColor: BaseRvElAdapter<List<Int>>() {

    /**
     * Receives the tapped colors and adapter position; when null, a tap only changes the
     * selection.
     */
    var onColorSelected:((List<Int>,Int)->Unit)?=null

    init {
        onItemClick={ data, viewHolder ->
            data as List<Int>
            viewHolder as ViewHolder
            selectItem(data)
            onColorSelected?.invoke(
                data,
                viewHolder.adapterPosition
            )
        }
    }

    override fun onCreateItemViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BasicRvViewHolderWithoutBinding{
        val binding = ItemElExclusiveColorBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(mViewBinding: ItemElExclusiveColorBinding):BaseRvElAdapter.ViewHolder(mViewBinding) {
        override fun setDordaVoEnabled(enabled: Boolean) {
            // Disabled items stay visible but fade their background to 30% opacity.
            val alpha = if (enabled) {
                1.0f
            } else {
                0.3f
            }
            (binding as ItemElExclusiveColorBinding).clExclusiveBg.alpha = alpha
        }

        override fun bind(data: Any?) {
            data as List<Int>
            super.bind(data)
            (binding as ItemElExclusiveColorBinding).viewColor.let {
                val radius=context.resources.getDimension(R.dimen.dp_5)
                val colors=  data.toIntArray()
                // The same colors feed both the background drawable and a shader on the view's
                // paint. LinearGradient needs at least two colors, so each item must hold two or
                // more.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, colors
                )
                gradientDrawable.cornerRadius=radius
                // The shader spans the view's current height, which is 0 before the first layout
                // pass.
                val shader = LinearGradient(
                    0f, 0f, 0f, it.height.toFloat(),
                    colors,
                    null,
                    Shader.TileMode.CLAMP
                )
                it.paint.shader=shader            // 设置渐变
                it.invalidate()                         // 刷新视图
                it.background =gradientDrawable
            }
        }

        override fun setSelectedState(selected: Boolean) {
            itemView.isSelected = selected
            (binding as ItemElExclusiveColorBinding).clExclusiveBg.isSelected = selected
        }
    }
}
