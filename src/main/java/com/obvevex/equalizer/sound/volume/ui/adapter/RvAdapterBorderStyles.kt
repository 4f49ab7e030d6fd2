/*
 * Shows border-style thumbnails in a selectable list, where each item is an Int drawable resource
 * that the holder draws. Selection is shown through the selected flag on the item and background
 * views, and enabled state through the alpha of both views.
 */
package com.obvevex.equalizer.sound.volume.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.basic.withoutbinding.BasicRvViewHolderWithoutBinding
import com.obvevex.equalizer.sound.volume.databinding.ItemElBorderStylesBinding
import com.obvevex.equalizer.sound.volume.ui.adapter.base.BaseRvElAdapter

class RvAdapterBorderStyles : BaseRvElAdapter<Int>() {


    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BasicRvViewHolderWithoutBinding {
        val binding = ItemElBorderStylesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    class ViewHolder(mViewBinding: ItemElBorderStylesBinding) : BaseRvElAdapter.ViewHolder(mViewBinding) {

        override fun bind(item: Any?) {
            // The value named position is a drawable resource id: it goes to the base bind and
            // then to setImageResource.
            val position = (item as Number).toInt()
            super.bind(position)
            (binding as ItemElBorderStylesBinding).ivBorderStyle.setImageResource(position)
        }

        override fun setSelectedState(isSelected: Boolean) {
            itemView.isSelected = isSelected
            (binding as ItemElBorderStylesBinding).spaceBg.isSelected = isSelected
        }

        /**
         * Disabled items fade to 30% opacity.
         */
        override fun setDordaVoEnabled(enabled: Boolean) {
            (binding as ItemElBorderStylesBinding).spaceBg.alpha = if (enabled) 1f else 0.3f
            (binding as ItemElBorderStylesBinding).ivBorderStyle.alpha = if (enabled) 1f else 0.3f
        }
    }
}
