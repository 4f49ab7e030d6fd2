/*
 * Funnels adapter notifications into one onDataSetChanged hook, fired on full refreshes,
 * insertions and removals, so subclasses react only to events that can change the item count.
 */
package com.obvevex.equalizer.sound.volume.callback

import androidx.recyclerview.widget.RecyclerView

abstract class RvDataSizeChangeObserver : RecyclerView.AdapterDataObserver() {
    abstract fun onDataSetChanged()
    override fun onChanged() {
        onDataSetChanged()
    }

    /**
     * In-place changes and moves (below) keep the count, so they are ignored.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        onDataSetChanged()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        onDataSetChanged()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
    }
}
