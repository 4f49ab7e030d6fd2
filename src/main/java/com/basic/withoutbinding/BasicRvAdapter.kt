package com.basic.withoutbinding

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over [items]: each holder is bound to its item and told whether it is the
 * selected one; a tap on an item goes to [onItemClick]. A String payload is an update key that
 * [onUpdateViewHolder] may handle instead of a full rebind.
 */
abstract class BasicRvAdapter<B> : RecyclerView.Adapter<BasicRvViewHolderWithoutBinding>() {

    var items: MutableList<B> = ArrayList()

    var selectedItem: B? = null
        private set

    var onItemClick: ((item: B, holder: BasicRvViewHolderWithoutBinding) -> Unit)? = null

    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BasicRvViewHolderWithoutBinding

    @Suppress("UNCHECKED_CAST")
    fun <T> getItem(position: Int): T? = items.getOrNull(position) as T?

    fun isPositionValid(position: Int): Boolean = position in items.indices

    fun setItems(list: Collection<B>?) {
        val copy = list?.toList()
        items.clear()
        copy?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun addItem(item: B) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Marks [item] selected; the holders of the old and the new selection are rebound.
     */
    fun selectItem(item: B?) {
        val old = items.indexOf(selectedItem)
        selectedItem = item
        if (old >= 0) notifyItemChanged(old)
        val new = items.indexOf(item)
        if (new >= 0 && new != old) notifyItemChanged(new)
    }

    fun notifyRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = notifyItemRangeChanged(positionStart, itemCount, payload)

    /**
     * Handles the update [key] sent as a payload; false lets the holder be rebound in full.
     */
    open fun onUpdateViewHolder(holder: BasicRvViewHolderWithoutBinding, position: Int, key: String, bundle: Bundle): Boolean = false

    protected open fun onItemClicked(position: Int, item: B, holder: BasicRvViewHolderWithoutBinding) {
        onItemClick?.invoke(item, holder)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicRvViewHolderWithoutBinding {
        val holder = onCreateItemViewHolder(parent, viewType)
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            getItem<B>(position)?.let { item -> onItemClicked(position, item, holder) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BasicRvViewHolderWithoutBinding, position: Int) {
        val item = getItem<B>(position)
        holder.bind(item)
        holder.setSelectedState(item != null && item == selectedItem)
    }

    override fun onBindViewHolder(holder: BasicRvViewHolderWithoutBinding, position: Int, payloads: MutableList<Any>) {
        val handled = payloads.isNotEmpty() && payloads.all { it is String && onUpdateViewHolder(holder, position, it, Bundle.EMPTY) }
        if (!handled) onBindViewHolder(holder, position)
    }
}
