/*
 * Extends the library pop dialog so it dismisses itself when its activity is destroyed. saveWindow
 * records the decor view's system UI visibility and registers the dialog as a lifecycle observer
 * of a LifecycleOwner activity, and restoreWindow unregisters it.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog.base

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import com.basic.withviewbinding.BasicPopDialog

open class BasePopDialog<A : Activity, VB : ViewBinding>(mActivity: A) : BasicPopDialog<A, VB>(mActivity) {

    /** The dialogs read their binding under this name. */
    val viewBinding: VB
        get() = mViewBinding

    override fun onActivityDestroy() {
        super.onActivityDestroy()
        dismiss()
    }

    override fun restoreWindow() {
        super.restoreWindow()
        (activity as? LifecycleOwner)?.lifecycle?.removeObserver(this)
    }

    override fun saveWindow() {
        super.saveWindow()
        savedSystemUiVisibility = activity.window.decorView.systemUiVisibility
        (activity as? LifecycleOwner)?.let {
            // Removing before adding leaves a single registration however often saveWindow runs.
            it.lifecycle.removeObserver(this)
            it.lifecycle.addObserver(this)
        }
    }
}
