package app.audio.eq

/**
 * Permission callback: b runs [grantAction]; a runs [denyAction] and,
 * when its flag is set, also [extraAction].
 */

class PermissionCallbackTriple(
    private val grantAction: () -> Unit,
    private val denyAction: () -> Unit,
    private val extraAction: () -> Unit
) : p6.g_2 {


    override fun a(permissions: MutableList<String>, never: Boolean) {
        denyAction.invoke()

        // denyAction always runs first; extraAction follows only when never is true.
        if (never) {
            extraAction.invoke()
        }
    }

    override fun b(permissions: MutableList<String>, never: Boolean) {
        grantAction.invoke()
    }


}
