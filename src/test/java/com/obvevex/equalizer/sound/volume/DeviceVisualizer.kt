package com.obvevex.equalizer.sound.volume

import android.media.audiofx.Visualizer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowVisualizer

/**
 * The host's Visualizer as a device has it: Robolectric's own shadow, plus the maximum capture rate
 * (a native call that Robolectric answers with 0; devices report 20000 mHz).
 */
@Implements(Visualizer::class)
class DeviceVisualizer : ShadowVisualizer() {
    companion object {
        @JvmStatic
        @Implementation
        fun getMaxCaptureRate(): Int = 20000
    }
}
