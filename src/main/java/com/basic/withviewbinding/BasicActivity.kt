/*
 * Activity base built on a ViewBinding of type VB: the binding is inflated lazily on first read,
 * and initView makes its root the content view before applyToViews gets the binding views.
 */
package com.basic.withviewbinding

import androidx.viewbinding.ViewBinding

import app.sidechannel.NotificationSideChannel

import com.basic.withoutbinding.BasicActivityWithoutBinding

abstract class BasicActivity<VB : ViewBinding> : BasicActivityWithoutBinding() {

    val bindingLazy = lazy(LazyThreadSafetyMode.NONE) { NotificationSideChannel.CommonUtils.inflateBinding(this, layoutInflater, null, false) as VB }
    open val binding: VB get() = bindingLazy.value

    override fun initView() {
        setContentView(binding.root)
        NotificationSideChannel.CommonUtils.applyToViews(this, getBindingViews())
    }
}
