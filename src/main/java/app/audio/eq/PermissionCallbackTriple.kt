package app.audio.eq

import permission.OnPermissionCallback

/**
 * Permission callback: onGranted runs [grantAction]; onDenied runs [denyAction] and,
 * when its flag is set, also [extraAction].
 */

class PermissionCallbackTriple(
    private val grantAction: () -> Unit,
    private val denyAction: () -> Unit,
    private val extraAction: () -> Unit
) : OnPermissionCallback {


    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        denyAction.invoke()

        // denyAction always runs first; extraAction follows only when never is true.
        if (never) {
            extraAction.invoke()
        }
    }

    override fun onGranted(permissions: MutableList<String>, isAllGranted: Boolean) {
        grantAction.invoke()
    }


}
