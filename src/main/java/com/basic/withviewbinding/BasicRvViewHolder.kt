/*
 * RecyclerView holder that keeps its VB binding: the root goes to the base holder, and
 * applyToViews runs once at construction with null in place of binding views.
 */
package com.basic.withviewbinding

import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding

import app.sidechannel.NotificationSideChannel

import com.basic.withoutbinding.BasicRvViewHolderWithoutBinding

open class BasicRvViewHolder<T, VB : ViewBinding>(mViewBinding: VB) :
    BasicRvViewHolderWithoutBinding(mViewBinding.root), LifecycleObserver {

    val binding = mViewBinding

    init {
        NotificationSideChannel.CommonUtils.applyToViews(this, null)
    }
}
