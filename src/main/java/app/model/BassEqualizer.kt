/*
 * Sets the 125 and 250 gains of a preset from one level and returns the level change that the base
 * class computed.
 */
package app.model

import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset

/** 低音增强：125、250 两个频率联动。 */
class BassEqualizer : EqLevelTracker() {
    private val maxGain = 21f

    override fun applyLevel(level: Int, eqPreset: EqParameterListPreset): Int {
        val delta = super.applyLevel(level, eqPreset)
        // When the level is unchanged, the preset is left alone; the base call has already stored
        // the level.
        if (delta == 0) return delta

        val band125 = eqPreset.parameterAt(125f)?.gain ?: return delta
        val band250 = eqPreset.parameterAt(250f)?.gain ?: return delta
        val target125 = level * 6f / 100
        // When the level rises, the 125 gain never drops below its current value, and when it
        // falls, the gain never rises above it.
        val level125 = if (delta > 0) {
            target125.coerceAtLeast(band125)
        } else {
            target125.coerceAtMost(band125)
        }
        // The 250 gain is whatever is left of level*21/100 after at most ±6 is taken by 125. For
        // example, level 50 with 125 at 8 gives 10.5 - 6 = 4.5.
        val level250 = level * maxGain / 100 - if (level125 > 0f) level125.coerceAtMost(6f) else level125.coerceAtLeast(-6f)
        eqPreset.parameterAt(125f)?.gain = level125
        eqPreset.parameterAt(250f)?.gain = level250
        return delta
    }
}
