package app.store

import androidx.recyclerview.widget.RecyclerView

/** Told when a custom colour starts being dragged and where it is dropped, to save the new order. */
interface ColorStore {
    fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int)

    fun onItemDrop(viewHolder: RecyclerView.ViewHolder, pos: Int)
}
