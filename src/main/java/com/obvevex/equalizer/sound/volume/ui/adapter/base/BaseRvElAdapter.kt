package com.obvevex.equalizer.sound.volume.ui.adapter.base

import androidx.viewbinding.ViewBinding
import app.jalnetor.DordaVoConfig

abstract class BaseRvElAdapter<B, VH : BaseRvElAdapter.ViewHolder<B, *>> : BaseRvAdapter<B, VH>() {

    open class ViewHolder<T, VB : ViewBinding>(mViewBinding: VB) : BaseRvAdapter.ViewHolder<T, VB>(mViewBinding) {

        override fun bind(data: T?) {
            setDordaVoEnabled(DordaVoConfig.SessionTracker.isEnabled())
        }

        /**
         * 设置边缘光效启用状态
         */
        open fun setDordaVoEnabled(isEnabled: Boolean) {
            // 默认空实现,由子类重写
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val payload = payloads.firstOrNull()
        if (payload is String && "UpdateDordaVoState" == payload) {
            holder.setDordaVoEnabled(DordaVoConfig.SessionTracker.isEnabled())
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * 通知RecyclerView所有item的边缘光效状态已改变
     */
    fun notifyDordaVoStateChanged() {
        notifyRangeChanged(0, items.size, "UpdateDordaVoState")
    }
}
