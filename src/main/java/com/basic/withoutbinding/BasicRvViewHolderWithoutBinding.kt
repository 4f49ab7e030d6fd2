/*
 * RecyclerView view holder base that, as soon as it is constructed, subscribes to the lifecycle of
 * its item view's context so subclasses can react in onActivityDestroy. It also supplies empty
 * bind and click hooks and shows selection through the item view's selected state.
 */
package com.basic.withoutbinding

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import prefs.ViewClickHandler

open class BasicRvViewHolderWithoutBinding(itemView: View) : RecyclerView.ViewHolder(itemView),
    ViewClickHandler, LifecycleObserver {

    @JvmField
    val context: Context = itemView.context

    override fun setOnClickHandler(view: View, listener: (View) -> Unit) {
        super.setOnClickHandler(view, listener)
    }

    override fun getContext(): Context = context

    /**
     * The owner is the context itself or, for a ContextWrapper, its base context one level down;
     * any other context leaves the holder unregistered.
     */
    init {
        context.let { ctx ->
            var mActivity: LifecycleOwner? = null
            when (ctx) {
                is LifecycleOwner -> {
                    mActivity = ctx
                }

                is ContextWrapper -> {
                    val baseContext = ctx.baseContext
                    if (baseContext is LifecycleOwner) {
                        mActivity = baseContext
                    }
                }
            }
            mActivity?.lifecycle?.addObserver(this)
        }
    }

    /**
     * bind view data
     */
    open fun bind(item: Any?) {}

    open fun setSelectedState(selected: Boolean) {
        // Setting isSelected lets selector drawables and state lists on the item view reflect the
        // choice.
        itemView.isSelected = selected
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected open fun onActivityDestroy() {
    }

    override fun onClickView(view: View) {}

}
