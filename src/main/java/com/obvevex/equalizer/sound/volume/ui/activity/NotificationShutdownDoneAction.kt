/*
 * A stateless function object that logs notification_shutdown_done under the
 * important_permission_click event.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import analytics.EventTracker

object NotificationShutdownDoneAction : () -> Unit {
    override fun invoke() {
        EventTracker.logEvent("important_permission_click", "notification_shutdown_done")
    }
}
