package app.audio.eq

/**
 * Permission callback: b runs [grantAction], a runs [denyAction].
 */

class PermissionCallbackPairB(
    private val grantAction: () -> Unit,
    private val denyAction: () -> Unit
) : p6.g_2 {


    override fun b(permissions: MutableList<String>, never: Boolean) {
        grantAction.invoke()
    }

    /**
     * never is ignored, so a permanent denial runs the same denyAction.
     */
    override fun a(permissions: MutableList<String>, never: Boolean) {
        denyAction.invoke()
    }

}
