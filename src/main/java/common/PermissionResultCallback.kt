package common

/**
 * Tells [resultCallback], when there is one, whether the asked permissions were granted.
 */
class PermissionResultCallback(private val resultCallback: ((Boolean) -> Unit)?) : p6.g_2 {

    override fun b(permissions: MutableList<String>, never: Boolean) {
        resultCallback?.invoke(true)
    }

    override fun a(permissions: MutableList<String>, never: Boolean) {
        resultCallback?.invoke(false)
    }
}
