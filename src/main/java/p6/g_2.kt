package p6

/**
 * Result of a permission request: b gets the granted permissions (and whether all asked were
 * granted), a gets the refused ones (and whether the system will no longer ask for them).
 */
interface g_2 {
    fun b(permissions: MutableList<String>, never: Boolean)

    fun a(permissions: MutableList<String>, never: Boolean)
}
