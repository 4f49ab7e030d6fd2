/*
 * Sets the 500 and 1000 gains of a preset from one level and returns the level change that the
 * base class computed.
 */
package app.model

import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset

/** 丰满人声：500、1000 两个频率联动。 */
class MidEqualizer : EqLevelTracker() {
    private val maxGain = 21f

    override fun applyLevel(level: Int, eqPreset: EqParameterListPreset): Int {
        val delta = super.applyLevel(level, eqPreset)
        if (delta == 0) return delta

        val band500 = eqPreset.parameterAt(500f)?.gain ?: return delta
        val band1000 = eqPreset.parameterAt(1000f)?.gain ?: return delta
        val target500 = level * 6f / 100
        // Rising levels never lower the current 500 gain, and falling levels never raise it.
        val level500 = if (delta > 0) target500.coerceAtLeast(band500) else target500.coerceAtMost(band500)
        // Going from 50 to 100 with 500 at 2 gives 500 = 6 and 1000 = 21 - 6 = 15.
        val level1000 = level * maxGain / 100 - (if (level500 > 0f) level500.coerceAtMost(6f) else level500.coerceAtLeast(-6f))
        eqPreset.parameterAt(500f)?.gain = level500
        eqPreset.parameterAt(1000f)?.gain = level1000
        return delta
    }
}
