package app.service

import android.app.Notification
import android.content.Intent
import androidx.core.content.ContextCompat
import com.basic.vbeqlibrary.VBEQInstance
import com.obvevex.equalizer.sound.volume.service.ControlService

/**
 * Moves [ControlService] to the foreground with the given notification and then
 * hands the service's volume listener to [VBEQInstance].
 */
internal class ForegroundServiceStarter(
    private val service: ControlService
) : ((Notification?) -> Unit) {

    override fun invoke(notification: Notification?) {

        // A null notification does nothing: isForeground is left unchanged and the volume listener
        // is not handed over.
        notification?.let {

            // Id 2333 is the same id NotificationHelper notifies with, so later updates replace
            // this notification.
            service.apply {

                isForeground = true

                // Start the service as a foreground service before calling startForeground
                ContextCompat.startForegroundService(this, Intent(this, ControlService::class.java))

                // Move the ControlService to the foreground with the built notification.
                startForeground(2333, it)

                VBEQInstance.observe(null, volumeListener)
            }
        }
    }
}
