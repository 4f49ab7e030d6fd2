package p6

/**
 * Result of sending the user to a permission's settings page: on return, onGranted if it is now
 * granted, else a.
 */
interface h_2 {
    fun onGranted()

    fun a()
}
