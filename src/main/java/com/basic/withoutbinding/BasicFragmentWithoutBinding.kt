/*
 * Base fragment that keeps one root view across view recreation and loads its data lazily, only
 * once the fragment has been resumed with a view in place. onResume or onActivityCreated calls
 * lazyLoad, which sets hasLoaded and calls loadData a single time; after that, each later
 * onCreateView calls loadData directly. The host activity is captured in onAttach and backs the
 * handler, getContext and requireHostActivity.
 */
package com.basic.withoutbinding

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ext.view.detachFromParent
import prefs.FragmentSafeHandlerCallback
import prefs.ViewClickHandler

abstract class BasicFragmentWithoutBinding<A : AppCompatActivity> : Fragment(),
    ViewClickHandler {

    /**
     * 宿主 Activity
     */
    protected lateinit var mActivity: A

    var rootView: View? = null

    /**
     * 是否初始化完成
     */
    private var hasLoaded = false
    /**
     * isResumed is true only between onResume and onPause, while hasResumed stays true once
     * onResume has run.
     */
    private var isResumed = false
    private var hasResumed = false

    /**
     * First access must come after onAttach, since it reads mActivity.
     */
    val handler by lazy(LazyThreadSafetyMode.PUBLICATION) {
        SafeHandler(mActivity, FragmentSafeHandlerCallback(this))
    }

    override fun setOnClickHandler(view: View, listener: (View) -> Unit) {
        super.setOnClickHandler(view, listener)
    }

    override fun getContext(): Context = mActivity

    /**
     * The activity this fragment is attached to.
     */
    fun requireHostActivity(): A = mActivity

    open fun handleMessage(msg: Message): Boolean = false

    /**
     * 获取所有控件
     */
    open fun getBindingViews(): Array<out View>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast to A is unchecked because A is erased, so a host of another type is only caught
        // where an A-specific member is used.
        @Suppress("UNCHECKED_CAST")
        mActivity = context as A
    }

    /**
     * 用于创建View
     */
    protected abstract fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View

    /**
     * 用于初始化View
     */
    protected abstract fun afterCreateView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is built only on the first call; later calls after the view was destroyed
        // return the same View instance.
        if (rootView == null)
            rootView = createView(inflater, container)

        // The reused view is removed from any earlier parent, since a view that still has a parent
        // cannot be added to a new container.
        rootView?.detachFromParent()

        afterCreateView()

        // After the first lazy load, each recreated view reloads data right away instead of
        // waiting for lazyLoad.
        if (hasLoaded) {
            loadData()
        }

        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (hasResumed) {
            lazyLoad()
        } else if (isResumed) {
            lazyLoad()
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        hasResumed = true
        isResumed = true
        // The first resume with a view present triggers the one-time load; without a root view the
        // load waits for onActivityCreated.
        if (rootView != null && !hasLoaded) {
            lazyLoad()
        }
    }

    /**
     * 懒加载数据，只执行一次
     */
    fun lazyLoad() {
        // hasLoaded is set before loadData runs, so a call to lazyLoad from inside loadData does
        // not load again.
        if (!hasLoaded) {
            hasLoaded = true
            loadData()
        }
    }

    /**
     * 初始化数据
     */
    abstract fun loadData()

    override fun onClickView(view: View) {}
}
