/*
 * Item holders read the edge-lighting switch from DordaVoConfig.SessionTracker on each bind.
 * notifyDordaVoStateChanged sends the "UpdateDordaVoState" payload over all items, and
 * onBindViewHolder turns that payload into a setDordaVoEnabled call before handing the bind to the
 * base adapter. A click on an item equal to Color.TRANSPARENT goes to onAddClick when it is set,
 * and every other click follows the base adapter.
 */
package com.obvevex.equalizer.sound.volume.ui.adapter.base

import android.graphics.Color
import androidx.viewbinding.ViewBinding
import app.jalnetor.DordaVoConfig
import com.basic.withoutbinding.BasicRvViewHolderWithoutBinding

/**
 * Lists of the edge-lighting page: items dim while edge lighting is off, and a transparent item
 * stands for "add", whose tap goes to [onAddClick].
 */
abstract class BaseRvElAdapter<B> : BaseRvAdapter<B>() {

    var onAddClick: ((position: Int, holder: BasicRvViewHolderWithoutBinding) -> Unit)? = null

    open class ViewHolder(mViewBinding: ViewBinding) : BaseRvAdapter.ViewHolder(mViewBinding) {

        override fun bind(data: Any?) {
            setDordaVoEnabled(DordaVoConfig.SessionTracker.isEnabled())
        }

        /**
         * 设置边缘光效启用状态
         */
        open fun setDordaVoEnabled(isEnabled: Boolean) {
            // 默认空实现,由子类重写
        }
    }

    override fun onItemClicked(position: Int, item: B, holder: BasicRvViewHolderWithoutBinding) {
        val add = onAddClick
        // A transparent item counts as "add" only while onAddClick is set. Without it, such an
        // item is handled as a normal click.
        if (add != null && item == Color.TRANSPARENT) add(position, holder) else super.onItemClicked(position, item, holder)
    }

    override fun onBindViewHolder(holder: BasicRvViewHolderWithoutBinding, position: Int, payloads: MutableList<Any>) {
        val payload = payloads.firstOrNull()
        // Only the first payload is checked. The cast assumes every holder in this adapter extends
        // this ViewHolder.
        if (payload is String && "UpdateDordaVoState" == payload) {
            (holder as ViewHolder).setDordaVoEnabled(DordaVoConfig.SessionTracker.isEnabled())
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * 通知RecyclerView所有item的边缘光效状态已改变
     */
    fun notifyDordaVoStateChanged() {
        // The payload string must match the one onBindViewHolder checks, or holders are not told
        // of the change.
        notifyRangeChanged(0, items.size, "UpdateDordaVoState")
    }
}
