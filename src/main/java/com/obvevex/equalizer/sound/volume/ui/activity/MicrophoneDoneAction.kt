/*
 * A stateless function object that logs the microphone_done analytics event on each invocation.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import analytics.EventTracker

object MicrophoneDoneAction : () -> Unit {
    override fun invoke() {
        EventTracker.logEvent("important_permission_click", "microphone_done")
    }
}
