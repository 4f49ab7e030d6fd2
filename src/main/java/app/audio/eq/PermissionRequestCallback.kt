package app.audio.eq

import permission.OnSinglePermissionCallback

/**
 * Permission page callback: onGranted runs [grantAction], onDenied runs [denyAction].
 */


class PermissionRequestCallback(
    private val grantAction: () -> Unit,
    private val denyAction: () -> Unit
) : OnSinglePermissionCallback {


    /**
     * Each outcome runs exactly one of the two actions, passing no arguments.
     */
    override fun onDenied() {
        // 被拒绝了，是这个方法
        denyAction.invoke()
    }

    override fun onGranted() {
        // 允许了，是这个方法
        grantAction.invoke()
    }

}
