package common

import permission.OnPermissionCallback

/**
 * Tells [resultCallback], when there is one, whether the asked permissions were granted.
 */
class PermissionResultCallback(private val resultCallback: ((Boolean) -> Unit)?) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, isAllGranted: Boolean) {
        resultCallback?.invoke(true)
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        resultCallback?.invoke(false)
    }
}
