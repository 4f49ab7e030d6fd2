/*
 * A stateless function object that logs the battery_done analytics event when invoked.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import analytics.EventTracker

object BatteryDoneAction : () -> Unit {
    override fun invoke() {
        EventTracker.logEvent("important_permission_click", "battery_done")
    }
}
