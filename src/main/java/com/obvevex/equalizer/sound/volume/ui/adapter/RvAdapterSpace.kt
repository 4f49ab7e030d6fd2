/*
 * Supplies fixed-size empty items, sizing each item's root view to the width and height given to
 * the constructor.
 */
package com.obvevex.equalizer.sound.volume.ui.adapter

import android.view.ViewGroup
import com.basic.withviewbinding.BasicRvViewHolder
import com.basic.withviewbinding.SimpleRvAdapter
import com.obvevex.equalizer.sound.volume.databinding.ItemSpaceBinding

class RvAdapterSpace(
    private val width:Int,
    private val height:Int
) : SimpleRvAdapter<Any, ItemSpaceBinding>(){
    override fun createBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): BasicRvViewHolder<Any, ItemSpaceBinding> {
        val holder = super.createBindingHolder(
            parent,
            viewType
        )
        // An existing params object is resized in place, keeping its subclass and any margins;
        // only a root without params gets plain ViewGroup.LayoutParams.
        var layoutParams: ViewGroup.LayoutParams? = holder.binding.root.layoutParams
        if (layoutParams!=null){
            layoutParams.width=width
            layoutParams.height=height
        }else{
            layoutParams=ViewGroup.LayoutParams(width,height)
        }
        holder.binding.root.layoutParams=layoutParams
        return holder
    }

    /**
     * The spacer has no data to show, so binding does nothing.
     */
    override fun onBindViewHolder2(holder: BasicRvViewHolder<Any, ItemSpaceBinding>, data: Any) {
    }
}
