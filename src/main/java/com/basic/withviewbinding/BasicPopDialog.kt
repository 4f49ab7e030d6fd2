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
     * Assigned only in createContentView; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: VB

    override fun createContentView(): View {
        viewBinding = NotificationSideChannel.CommonUtils.inflateBinding(
            this,
            LayoutInflater.from(getContext()),
            null,
            false
        ) as VB
        // Called after viewBinding is assigned, so it is initialized here.
        NotificationSideChannel.CommonUtils.applyToViews(this, getBindingViews())
        return viewBinding.root
    }
}
