/*
 * Drives the platform Equalizer effect, scaling each preset gain into millibel band levels through
 * the range value passed to the constructor.
 */
package app.equalizer

import android.media.audiofx.AudioEffect
import android.media.audiofx.Equalizer
import com.basic.vbeqlibrary.equalizer.parameter.EqParameter
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import utils.reportError

class LegacyEqualizer(audioSession: Int, parameterRange: Float) : AbstractEqualizer(audioSession, gain = parameterRange) {

    val equalizer: Equalizer
        get() = audioEffect as Equalizer

    var levelRangeMagnitude: Short = 0

    override fun createEffect(): AudioEffect {

        return Equalizer(Int.MAX_VALUE, audioSession).apply {
            val _range = bandLevelRange
            // Takes the absolute value of the lowest band level, so a range of [-1500, 1500] gives
            // 1500.
            levelRangeMagnitude = (if (_range[0] <= 0) -_range[0] else _range[0]).toShort()
        }
    }

    override fun applyPreset(preset: EqParameterListPreset?) {
        super.applyPreset(preset)
        try {
            // The band count comes from the effect itself, not from the base bandCount, which
            // stays at its default of 1 here.
            val bandCount = equalizer.numberOfBands.toInt()
            equalizer.getBand(0)
            if (preset != null) {
                for (i in 0 until bandCount.coerceAtMost(preset.data.size)) {
                    val parameter: EqParameter = preset.data[i] as EqParameter
                    equalizer.setBandLevel(
                        i.toShort(),
                        if (parameter.enabled)
                            ((parameter.gain * levelRangeMagnitude / gain).toInt()).toShort()
                        else
                            0.toShort()
                    )
                }
            } else {
                for (i in 0 until bandCount) {
                    equalizer.setBandLevel(i.toShort(), 0.toShort())
                }
            }
        } catch (t: Throwable) {
            t.reportError()
        }
    }

}
