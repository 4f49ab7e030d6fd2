package com.basic.withoutbinding

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over [items]: each holder is bound to its item and told whether it is the
 * selected one; a tap on an item goes to [onItemClick].
 */
abstract class BasicRvAdapter<B, VH : BasicRvViewHolderWithoutBinding<*>> : RecyclerView.Adapter<VH>() {

    val items: MutableList<B> = ArrayList()

    var selectedItem: B? = null
        private set

    var onItemClick: ((item: B, holder: VH) -> Unit)? = null

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH

    fun getItem(position: Int): B? = items.getOrNull(position)

    fun setItems(list: Collection<B>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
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

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = createItemViewHolder(parent, viewType)
        holder.itemView.setOnClickListener {
            getItem(holder.bindingAdapterPosition)?.let { item -> onItemClick?.invoke(item, holder) }
        }
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        (holder as BasicRvViewHolderWithoutBinding<B>).bind(item)
        holder.setSelectedState(item != null && item == selectedItem)
    }
}
