/*
 * Base for view holders built on a plain Context rather than a RecyclerView item. Like the
 * RecyclerView variant, construction registers the holder with the context's lifecycle owner so
 * onActivityDestroy runs when that owner is destroyed. The type parameter T is not used by any
 * member here.
 */
package com.basic.withoutbinding

import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import prefs.ViewClickHandler

/**
 * 绑定lifeCycle，感知生命周期
 */
abstract class BasicViewHolderWithoutBinding<T>(mContext: Context) : ViewClickHandler,
    LifecycleObserver {

    @JvmField
    val context: Context = mContext

    override fun setOnClickHandler(view: View, listener: (View) -> Unit) {
        super.setOnClickHandler(view, listener)
    }

    override fun getContext(): Context = context

    /**
     * 获取所有控件
     */
    protected open fun getBindingViews(): Array<out View>? = null

    override fun onClickView(view: View) {}

    /**
     * The owner is the context itself or the base context of a ContextWrapper; a context matching
     * neither is never observed.
     */
    init {
        context?.let { ctx ->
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
     * Resolved through ContextCompat, which applies the held context's theme when loading the
     * drawable.
     */
    open fun getDrawable(@DrawableRes resId: Int): Drawable? =
        ContextCompat.getDrawable(context!!, resId)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected open fun onActivityDestroy() {
    }

}
