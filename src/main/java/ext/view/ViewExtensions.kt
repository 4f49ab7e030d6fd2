/*
 * Kotlin extension shortcuts that pass the view, binding or click handler straight to CommonUtils,
 * so call sites read as view.setGone() instead of the static call.
 */
package ext.view

import android.view.View
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import app.sidechannel.NotificationSideChannel.CommonUtils
import prefs.ViewClickHandler

fun View.showView() = CommonUtils.showView(this)

fun View.setGone() = CommonUtils.setGone(this)

fun View.setInvisible() = CommonUtils.setInvisible(this)

fun View.isVisible(): Boolean = CommonUtils.isVisible(this)

fun View.setVisibleOrGone(visible: Boolean) = CommonUtils.setVisibleOrGone(this, visible)

fun View.detachFromParent() = CommonUtils.detachFromParent(this)

/**
 * Shows or hides the binding's whole root view at once.
 */
fun ViewBinding.setBindingVisible(visible: Boolean) = root.setVisibleOrGone(visible)

fun ViewClickHandler.getContextString(@StringRes resId: Int): String = CommonUtils.getContextString(this, resId)
