package app.model

import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset

/** Base equalizer helper that stores the last modulation value and calculates deltas. */
open class EqLevelTracker {
    /**
     * Starts at 0, so the first call returns the level itself as the delta.
     */
    var lastLevel = 0
        private set

    open fun applyLevel(level: Int, eqPreset: EqParameterListPreset): Int {
        val delta = level - lastLevel
        lastLevel = level
        return delta
    }

    /**
     * Shares lastLevel with applyLevel, so calling either one moves the baseline for both.
     */
    fun computeDelta(level: Int): Int {
        val delta = level - lastLevel
        lastLevel = level
        return delta
    }
}
