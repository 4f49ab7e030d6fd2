/*
 * RecyclerView adapter base for one VB binding type: onCreateItemViewHolder wraps a freshly
 * inflated binding in a BasicRvViewHolder, and onBindViewHolder forwards each non-null item to the
 * abstract onBindViewHolder2.
 */
package com.basic.withviewbinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.sidechannel.NotificationSideChannel

import com.basic.withoutbinding.BasicRvAdapter
import com.basic.withoutbinding.BasicRvViewHolderWithoutBinding

abstract class SimpleRvAdapter<B, VB : ViewBinding> : BasicRvAdapter<B>() {
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BasicRvViewHolderWithoutBinding, position: Int) {
        // A null item at this position skips binding, so the holder keeps whatever it showed
        // before; the cast assumes every holder came from createBindingHolder.
        getItem<B>(position)?.let { onBindViewHolder2(holder as BasicRvViewHolder<B, VB>, it) }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BasicRvViewHolderWithoutBinding =
        createBindingHolder(parent, viewType)

    /**
     * viewType is ignored here, so every row gets the same VB layout unless a subclass overrides
     * this.
     */
    @Suppress("UNCHECKED_CAST")
    open fun createBindingHolder(parent: ViewGroup, viewType: Int): BasicRvViewHolder<B, VB> {
        return BasicRvViewHolder(
            NotificationSideChannel.CommonUtils.inflateBinding(
                this,
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as VB
        )
    }

    abstract fun onBindViewHolder2(holder: BasicRvViewHolder<B, VB>, item: B)
}
