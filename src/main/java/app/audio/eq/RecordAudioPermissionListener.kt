package app.audio.eq

import android.app.Activity
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterPermission
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.RecordAudioPermissionRequestDialog
import org.greenrobot.eventbus.EventBus
import permission.OnPermissionCallback

/**
 * RECORD_AUDIO 授权回调。
 *   - a：弹出 [RecordAudioPermissionRequestDialog]，
 *     授权则同 b，否则向 [resultCallback] 回传 false
 *   - b：向 [resultCallback] 回传 true，并通过 EventBus 发送 RecordAudio 已授权的消息
 */
class RecordAudioPermissionListener(
    private val resultCallback: ((Boolean) -> Unit)?,
    private val activity: Activity
) : OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // A new dialog is shown on every denial; never is not consulted.
        val dialog = RecordAudioPermissionRequestDialog(activity)
        // A grant through the dialog is handled as a grant at the first ask.
        dialog.onPermissionResult = { granted: Boolean? -> if (granted == true) onGranted(permissions, never) else resultCallback?.invoke(false) }
        dialog.showAtDefault()
    }

    override fun onGranted(permissions: MutableList<String>, isAllGranted: Boolean) {
        // The caller gets true before the permission event is posted.
        resultCallback?.invoke(true)
        EventBus.getDefault().post(
            EventBusPresenterPermission.PermissionMessage(
                EventBusPresenterPermission.PermissionMessage.Type.RecordAudio,
                true
            )
        )
    }
}
