/*
 * Shows a full-height microphone-permission prompt and reports the outcome through
 * onPermissionResult as true, false or null. Pressing OK clears shouldNotifyOnShow, starts a
 * permission request and logs "allow", while any other listed view logs "close", and both then
 * dismiss. restoreWindow reports the current permission state unless OK has already been pressed.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import analytics.EventTracker
import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.obvevex.equalizer.sound.volume.databinding.DialogRecordAudioPermissionRequestBinding
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.base.BasePopDialog
import permission.OnPermissionCallback
import permission.OnSinglePermissionCallback
import permission.PermissionUtils

/**
 * 请求录音权限
 */
class RecordAudioPermissionRequestDialog : BasePopDialog<Activity, DialogRecordAudioPermissionRequestBinding> {

    constructor(mActivity: Activity) : super(mActivity)


    /**
     * true means granted and false means denied with a later prompt still possible. null comes
     * from restoreWindow when the permission is already held, from the single-permission path's
     * onDenied, or from a denial with doNotAskAgain set, so callers must read null in context.
     */
    var onPermissionResult: ((grant: Boolean?) -> Unit)? = null


    /**
     * The OK click clears this, so a later restoreWindow sends no result alongside the request's
     * own callback.
     */
    var shouldNotifyOnShow = true

    override fun getBindingViews(): Array<out View>? {
        return arrayOf(viewBinding.ivCloseAction, viewBinding.tvOkAction)
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun restoreWindow() {
        super.restoreWindow()
        if (shouldNotifyOnShow) {
            onPermissionResult?.invoke(
                if (PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                    null
                } else {
                    false
                }
            )

        }
    }

    /**
     * The request starts before dismiss(), and its callbacks reach the caller only through
     * onPermissionResult.
     */
    override fun onClickView(view: View) {
        if (view == viewBinding.tvOkAction) {
            shouldNotifyOnShow = false
            // When the permission is already held, the single-permission callback maps onGranted
            // to true and onDenied to null.
            if (PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                PermissionUtils.requestPermission(activity, Manifest.permission.RECORD_AUDIO,
                    object : OnSinglePermissionCallback {
                        override fun onDenied() {
                            onPermissionResult?.invoke(null)
                        }

                        override fun onGranted() {
                            onPermissionResult?.invoke(true)
                        }

                    })
            } else {
                // Otherwise a PermissionUtils instance makes the request, and a denial reports
                // null when doNotAskAgain is set, so a lasting refusal is told apart from a
                // retryable false.
                PermissionUtils(activity).apply {
                    addPermission(Manifest.permission.RECORD_AUDIO)
                    request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            isAllGranted: Boolean
                        ) {
                            onPermissionResult?.invoke(true)
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            doNotAskAgain: Boolean
                        ) {
                            onPermissionResult?.invoke(
                                if (doNotAskAgain) {
                                    null
                                } else {
                                    false
                                }
                            )
                        }

                    })
                }
            }
            EventTracker.logEvent("microphone_popup_click", "allow")
        } else {
            EventTracker.logEvent("microphone_popup_click", "close")
        }
        dismiss()
    }
}
