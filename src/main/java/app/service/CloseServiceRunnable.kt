package app.service

import com.obvevex.equalizer.sound.volume.service.ControlService

/**
 * The notification's close button: the notification goes and the service stops.
 */
internal class CloseServiceRunnable(private val service: ControlService) : Runnable {
    override fun run() {
        service.stopForegroundControl()
        service.stopSelf()
    }
}
