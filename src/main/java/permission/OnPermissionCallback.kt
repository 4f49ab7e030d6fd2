package permission

/**
 * Result of a permission request: onGranted gets the granted permissions (and whether all asked were
 * granted), onDenied gets the refused ones (and whether the system will no longer ask for them).
 */
interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, isAllGranted: Boolean)

    fun onDenied(permissions: MutableList<String>, never: Boolean)
}
