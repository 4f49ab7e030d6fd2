/*
 * Sets the 8000, 4000 and 2000 gains of a preset from one level and returns the level change that
 * the base class computed. The 8000 gain takes up to ±3 of level*24/100. The 4000 gain takes 6/21
 * of the rest, and the 2000 gain keeps what remains.
 */
package app.model

import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset

/** 尖锐高音：8000、4000、2000 三个频率联动。 */
class TrebleEqualizer : EqLevelTracker() {
    private val maxGain = 24f

    override fun applyLevel(level: Int, eqPreset: EqParameterListPreset): Int {
        val delta = super.applyLevel(level, eqPreset)
        if (delta == 0) return delta

        val band8000 = eqPreset.parameterAt(8000f)?.gain ?: return delta
        val band4000 = eqPreset.parameterAt(4000f)?.gain ?: return delta
        val band2000 = eqPreset.parameterAt(2000f)?.gain ?: return delta
        val target8000 = level * 3f / 100
        // The rising or falling direction keeps the current 8000 gain as a floor or a ceiling.
        val level8000 = if (delta > 0) target8000.coerceAtLeast(band8000) else target8000.coerceAtMost(band8000)
        val level2000 = level * maxGain / 100 - (if (level8000 > 0f) level8000.coerceAtMost(3f) else level8000.coerceAtLeast(-3f))
        // Going from 0 to 100 with all three bands at 0 gives 8000 = 3, a remainder of 21, and
        // 4000 = 21*6/21 = 6.
        val level4000 = level2000 * 6f / 21f
        val resolvedLevel4000 = if (delta > 0) level4000.coerceAtLeast(band4000) else level4000.coerceAtMost(band4000)
        // Continuing that example, 2000 = 21 - 6 = 15, because at most ±6 is taken by 4000.
        val level2000Extra = level2000 - (if (resolvedLevel4000 > 0f) resolvedLevel4000.coerceAtMost(6f) else resolvedLevel4000.coerceAtLeast(-6f))
        eqPreset.parameterAt(8000f)?.gain = level8000
        eqPreset.parameterAt(4000f)?.gain = resolvedLevel4000
        eqPreset.parameterAt(2000f)?.gain = level2000Extra
        return delta
    }
}
