/*
 * Holder that is not a RecyclerView holder, wrapping a VB binding: the base gets the root's
 * context, the binding is stored, and applyToViews runs with the binding views.
 */
package com.basic.withviewbinding

import android.view.View

import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding

import app.sidechannel.NotificationSideChannel

import com.basic.withoutbinding.BasicViewHolderWithoutBinding

open class BasicViewHolder<T, VB : ViewBinding>(vb: VB) :
    BasicViewHolderWithoutBinding<T>(vb.root.context), LifecycleObserver {

    val binding: VB

    init {
        binding = vb
        NotificationSideChannel.CommonUtils.applyToViews(this, getBindingViews())
    }

    open fun getRootView(): View {
        return binding.root
    }
}
