package com.obvevex.equalizer.sound.volume.callback

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterCustomizeColor
import java.util.Collections

/**
 * Drag-to-reorder for the color list. Swiping is never enabled because swipe flags are always 0.
 */
class ItemDragCallback(val mRVAdapter: RvAdapterCustomizeColor) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first. Grids drag in
        // four directions, linear lists only vertically, and any other layout manager gets no
        // drag.
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else if (recyclerView.layoutManager is LinearLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        } else {
            0
        }
        // Kiểm tra xem item tại vị trí đầu tiên có thể di chuyển hay không
        val shouldMoveTopItem = if (viewHolder.adapterPosition == 0 && recyclerView.adapter is RvAdapterCustomizeColor) {
            val adapter = recyclerView.adapter as RvAdapterCustomizeColor
            adapter.getItem(0) as Int? != 0
        } else {
            true
        }

        // Nếu item tại vị trí đầu tiên không thể di chuyển, chặn mọi hành động di chuyển
        return if (viewHolder.adapterPosition == 0 && !shouldMoveTopItem) {
            makeMovementFlags(0, 0) // Không cho phép di chuyển
        } else {
            makeMovementFlags(dragFlags, 0)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Kiểm tra xem item tại vị trí đầu tiên có thể di chuyển hay không
        val shouldMoveTopItem = if (target.adapterPosition == 0 && recyclerView.adapter is RvAdapterCustomizeColor) {
            val adapter = recyclerView.adapter as RvAdapterCustomizeColor
            adapter.getItem(0) as Int? != 0
        } else {
            true
        }

        // Nếu item tại vị trí đầu tiên không thể di chuyển, không cho phép các hành động khác di chuyển
        return if (target.adapterPosition == 0 && !shouldMoveTopItem) {
            false
        } else {
            // Items swap only with items of the same view type.
            viewHolder.itemViewType == target.itemViewType // Chỉ cho phép di chuyển nếu viewType giống nhau
        }
    }


    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
        val adapter = mRVAdapter
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // adapterPosition can be -1 (no position) during layout changes, so out-of-range moves are
        // ignored.
        if (from < 0 || from >= adapter.items.size || to < 0 || to >= adapter.items.size) {
            return // Ngăn crash
        }
        // Adjacent swaps shift the item instead of exchanging two ends. Moving from 1 to 4 swaps
        // (1,2), (2,3), (3,4), so items 2..4 each move back one.
        if (from < to) {
            var i = from
            while (i < to) {
                Collections.swap(adapter.items, i, i + 1)
                i++
            }
        } else {
            var i = from
            while (i > to) {
                Collections.swap(adapter.items, i, i - 1)
                i--
            }
        }

        // Positions are read again, but they still equal from and to because the notify has not
        // run yet.
        adapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {

    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val adapter = mRVAdapter
        // onItemDrop fires only when a store exists and drag is enabled. This matches the guard
        // on drag start.
        if (adapter.colorStore == null || !adapter.isDragEnabled) {
            return
        }
        val fromPos = viewHolder.adapterPosition
        if (adapter.colorStore != null) {
            adapter.colorStore!!.onItemDrop(viewHolder, fromPos)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The store is told before super handles the new drag state.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            val adapter = mRVAdapter
            if (adapter.colorStore != null && adapter.isDragEnabled && viewHolder != null) {
                val toPos = viewHolder.adapterPosition
                if (adapter.colorStore != null) {
                    adapter.colorStore!!.onItemDragStart(viewHolder, toPos)
                }
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }
}
