/*
 * Fragment base whose view comes from a VB binding: createView inflates it against the container,
 * stores it, runs applyToViews on the binding views and returns the root.
 */
package com.basic.withviewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import app.sidechannel.NotificationSideChannel

import com.basic.withoutbinding.BasicFragmentWithoutBinding

abstract class BasicFragment<A : AppCompatActivity, VB : ViewBinding> : BasicFragmentWithoutBinding<A>() {

    /**
     * Set only in createView; reading it before that throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: VB

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = NotificationSideChannel.CommonUtils.inflateBinding(this, inflater, container, false) as VB
        NotificationSideChannel.CommonUtils.applyToViews(this, getBindingViews())
        return binding.root
    }
}
