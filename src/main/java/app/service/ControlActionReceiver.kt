package app.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.obvevex.equalizer.sound.volume.service.ControlService

/**
 * [BroadcastReceiver] for the actions performed from the [ControlService]'s notification, in this
 * case, closing the notification or switching the equalizer, and for system volume changes.
 */
internal class ControlActionReceiver(val service: ControlService) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // A null intent or an unlisted action matches no branch, so nothing happens.
        when (intent?.action) {

            // Switch open/close
            "intent_action_switch" -> {

                // The switch runs later on the service handler's thread, not inside onReceive.
                service.handler.post(SwitchEqualizerRunnable())
            }

            // Close action from the notification
            "intent_action_close" -> {

                service.handler.post(CloseServiceRunnable(service))
            }

            // System volume changed
            "android.media.VOLUME_CHANGED_ACTION" -> {

                // Ignored while the service is bound
                if (!service.isBound) {

                    val handler = service.handler
                    // Only the bare message code is sent; the volume extras carried by the intent
                    // are not forwarded.
                    handler.sendEmptyMessage(102)
                }
            }
        }
    }

    companion object {

        @JvmField
        val NO_ACTION = 0
    }
}
