/*
 * Feeds a looping subscription banner with two fixed drawables. The init block adds them as items,
 * getItemCount reports Int.MAX_VALUE, and onBindViewHolder maps any position onto one of the two.
 * It sets the picture itself rather than going through the holder's bind.
 */
package com.obvevex.equalizer.sound.volume.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.basic.withoutbinding.BasicRvViewHolderWithoutBinding
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.ItemSubscribeBannerBinding
import com.obvevex.equalizer.sound.volume.ui.adapter.base.BaseRvAdapter

class VpAdapterSubscribeBanner : BaseRvAdapter<Int>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BasicRvViewHolderWithoutBinding {
        return ViewHolder(ItemSubscribeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    init {
        addItem(R.drawable.pic_sub_banner_first)
        addItem(R.drawable.pic_sub_banner_second)
    }

    override fun onBindViewHolder(holder: BasicRvViewHolderWithoutBinding, position: Int) {
        // position % 2 alternates the pictures, so position 7 shows the second one and position 8
        // the first. A null item leaves the holder's image unchanged.
        val picRes = getItem(position % 2) as Int? ?: return
        ((holder as ViewHolder).binding as ItemSubscribeBannerBinding).ivSubscribeBanner.setImageResource(picRes)
    }

    // Practically endless count so the two banner pictures loop
    override fun getItemCount(): Int = Int.MAX_VALUE

    class ViewHolder(mViewBinding: ItemSubscribeBannerBinding) : BaseRvAdapter.ViewHolder(mViewBinding) {

        override fun bind(data: Any?) {
            // The data is expected to be a drawable resource id.
            val picRes = data as Int
            val viewBinding = binding as ItemSubscribeBannerBinding
            viewBinding.ivSubscribeBanner.setImageResource(picRes)
        }
    }
}
