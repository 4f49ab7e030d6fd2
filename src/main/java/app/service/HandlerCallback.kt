/*
 * Handles the control service's handler messages by updating the notification or by pushing the
 * music volume into the equalizer's loudness state.
 */
package app.service

import android.media.AudioManager
import android.os.Handler
import android.os.Message
import com.basic.vbeqlibrary.VBEQInstance
import com.obvevex.equalizer.sound.volume.service.ControlService

/**
 * The control service's messages: 101 refreshes the notification after an effect change, 102
 * follows a change of the system music volume.
 */
internal class HandlerCallback(private val service: ControlService) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            101 -> NotificationHelper.updateNotification()
            102 -> {
                // Without an audio manager or a positive maximum, the message is consumed and
                // nothing changes, which also avoids dividing by zero.
                val audioManager = service.getAudioManager() ?: return true
                val maxVolume = service.getMaxVolume()
                if (maxVolume <= 0) return true
                // Integer percent: volume 7 of max 15 gives 700 / 15 = 46.
                VBEQInstance.volumePercent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / maxVolume
                // runCatching keeps a failing controller from stopping the Loudness notice below.
                runCatching { VBEQInstance.loudnessController?.setVolume(VBEQInstance.volumePercent) }
                VBEQInstance.handler?.let { handler ->
                    val message = handler.obtainMessage()
                    message.obj = VBEQInstance.Config.ChangeType.Loudness
                    handler.sendMessage(message)
                }
            }

            else -> return false
        }
        return true
    }
}
