/*
 * Base activity that runs three abstract setup steps in a fixed order during onCreate and supplies
 * default hooks for clicks, handler messages and back navigation. Its handler is built lazily on
 * first access from this activity, which as an AppCompatActivity is also the lifecycle owner the
 * handler observes.
 */
package com.basic.withoutbinding

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import prefs.SafeHandlerCallback
import prefs.ViewClickHandler

/**
 * 1、onCreate中依次初始化View、数据和监听
 * 2、定义了其他有用的方法
 */

abstract class BasicActivityWithoutBinding : AppCompatActivity(), ViewClickHandler {

    val handler by lazy(LazyThreadSafetyMode.PUBLICATION) {
        SafeHandler(this, SafeHandlerCallback(this))
    }

    override fun setOnClickHandler(view: View, listener: (View) -> Unit) {
        super.setOnClickHandler(view, listener)
    }

    override fun getContext(): Context = this

    open fun handleMessage(msg: Message): Boolean = false

    /**
     * 获取所有控件
     */
    open fun getBindingViews(): Array<out View>? = null

    /**
     * Views are set up before data and data before listeners, so initData may use views and
     * initListener may use both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    /**
     * 1、初始化View
     */
    protected abstract fun initView()

    /**
     * 2、初始化数据
     */
    protected abstract fun initData()

    /**
     * 3、初始化监听
     */
    protected abstract fun initListener()

    override fun onClickView(view: View) {}

    override fun onBackPressed() {
        // Only on API level Q does back run the exit transition through finishAfterTransition;
        // every other level uses the default back handling.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            finishAfterTransition()
        } else {
            super.onBackPressed()
        }
    }
}
