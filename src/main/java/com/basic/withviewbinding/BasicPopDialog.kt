/*
 * Popup dialog base whose content view comes from a VB binding, inflated with the dialog's context
 * and no parent, then handed to applyToViews before its root is returned.
 */
package com.basic.withviewbinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

import app.sidechannel.NotificationSideChannel

import com.basic.withoutbinding.BasicPopDialogWithoutBinding

open class BasicPopDialog<A : Activity, VB : ViewBinding>(mActivity: A) :
    BasicPopDialogWithoutBinding<A>(mActivity) {

    /**
     * Uninitialized until createContentView runs; reading it before then throws.
     */
    lateinit var mViewBinding: VB

    override fun createContentView(): View {
        mViewBinding = NotificationSideChannel.CommonUtils.inflateBinding(
            this,
            LayoutInflater.from(getContext()),
            null,
            false
        ) as VB
        NotificationSideChannel.CommonUtils.applyToViews(this, getBindingViews())
        return mViewBinding.root
    }
}
