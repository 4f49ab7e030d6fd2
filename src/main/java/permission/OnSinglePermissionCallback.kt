package permission

/**
 * Result of sending the user to a permission's settings page: on return, onGranted if it is now
 * granted, else onDenied.
 */
interface OnSinglePermissionCallback {
    fun onGranted()

    fun onDenied()
}
