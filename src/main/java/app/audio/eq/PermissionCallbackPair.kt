/*
 * Each action runs regardless of the permission list, the isAllGranted value or the never flag, so
 * a partial grant still takes the grant path.
 */
package app.audio.eq

import permission.OnPermissionCallback

/**
 * Permission callback: onGranted runs [grantAction], onDenied runs [denyAction].
 */
class PermissionCallbackPair(
    private val grantAction: () -> Unit,
    private val denyAction: () -> Unit
) : OnPermissionCallback {


    override fun onGranted(permissions: MutableList<String>, isAllGranted: Boolean) {
        grantAction.invoke()
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        denyAction.invoke()
    }

}
