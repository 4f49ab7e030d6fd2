package app.audio.eq

/**
 * Permission page callback: onGranted runs [grantAction], a runs [denyAction].
 */


class PermissionRequestCallback(
    private val grantAction: () -> Unit,
    private val denyAction: () -> Unit
) : p6.h_2 {


    /**
     * Each outcome runs exactly one of the two actions, passing no arguments.
     */
    override fun a() {
        // 被拒绝了，是这个方法
        denyAction.invoke()
    }

    override fun onGranted() {
        // 允许了，是这个方法
        grantAction.invoke()
    }

}
