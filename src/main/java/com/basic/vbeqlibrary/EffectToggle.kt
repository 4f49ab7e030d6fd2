/*
 * Switches bass boost, virtualizer and equalizer together to one enabled state on a VBEQInstance.
 * Each effect is created first if it doesn't exist yet. When enabling succeeds, the stored
 * strengths and the current preset are applied again.
 */
package com.basic.vbeqlibrary

class EffectToggle(private val enabled: Boolean) : (VBEQInstance) -> Unit {
    override fun invoke(instance: VBEQInstance) {
        // Any exception from creating or toggling an effect is caught here. Effects after the
        // failing one keep their state, and onSuccess is skipped.
        kotlin.runCatching {
            if (VBEQInstance.bassBoost == null) {
                instance.initBassBoost()
            }
            if (VBEQInstance.bassBoost?.enabled != enabled) {
                if (VBEQInstance.bassBoost == null) {
                    instance.initBassBoost()
                }
                VBEQInstance.bassBoost?.enabled = enabled
            }

            if (VBEQInstance.virtualizer == null) {
                instance.initVirtualizer()
            }
            if (VBEQInstance.virtualizer?.enabled != enabled) {
                if (VBEQInstance.virtualizer == null) {
                    instance.initVirtualizer()
                }
                VBEQInstance.virtualizer?.enabled = enabled
            }

            if (VBEQInstance.equalizer == null) {
                instance.initEqualizer()
            }
            if (VBEQInstance.equalizer?.audioEffect?.enabled != enabled) {
                if (VBEQInstance.equalizer == null) {
                    instance.initEqualizer()
                }
                VBEQInstance.equalizer?.audioEffect?.enabled = enabled
            }
        }.onSuccess {
            // Disabling reapplies nothing. Enabling pushes the saved bassStrength,
            // virtualizerStrength and currentPreset onto the effects.
            if (enabled) {
                instance.applyBassBoost(VBEQInstance.bassStrength)
                instance.applyVirtualizer(VBEQInstance.virtualizerStrength)
                if (VBEQInstance.equalizer == null) {
                    instance.initEqualizer()
                }
                VBEQInstance.equalizer?.applyPreset(VBEQInstance.currentPreset)
            }
        }
    }
}
