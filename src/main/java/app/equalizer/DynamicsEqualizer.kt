/*
 * Drives a DynamicsProcessing effect on Android P and later, using only its post-EQ stage as a
 * band equalizer that presets fill.
 */
package app.equalizer

import android.media.audiofx.AudioEffect
import android.media.audiofx.DynamicsProcessing
import android.os.Build
import androidx.annotation.RequiresApi
import com.basic.vbeqlibrary.equalizer.parameter.EqParameter
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import utils.reportError

@RequiresApi(Build.VERSION_CODES.P)
class DynamicsEqualizer(audioSession: Int, bandCount: Int) : AbstractEqualizer(audioSession, bandCount) {

    /**
     * A template of band settings is reused across presets and pushed to every channel after each
     * apply.
     */
    val equalizer = DynamicsProcessing.Eq(true, true, bandCount)

    override fun createEffect(): AudioEffect {

        // A throwaway instance with no config only reports the session's channel count and is
        // released at once.
        val channelCount = DynamicsProcessing(Int.MAX_VALUE, audioSession, null).run {
            channelCount.also { release() }
        }

        val config = DynamicsProcessing.Config.Builder(
            /*variant: */0, /*channel: */channelCount,
            /*preEqInUse: */false, /*preEqBandCount: */bandCount,
            /*mbcInUse: */false, /*mbcBandCount: */bandCount,
            /*postEqInUse: */true, /*postEqBandCount: */bandCount,
            /*limiterInUse: */false
        ).build()

        return DynamicsProcessing(Int.MAX_VALUE, audioSession, config)
    }

    override fun applyPreset(preset: EqParameterListPreset?) {
        super.applyPreset(preset)
        try {
            if (preset != null) {
                // Only min(bandCount, preset size) bands change, so with 10 bands and 6 entries,
                // bands 6 to 9 keep their earlier settings.
                for (i in 0 until bandCount.coerceAtMost(preset.data.size)) {
                    // An entry that is not an EqParameter throws here and is caught below, leaving
                    // earlier bands set on the template but never pushed.
                    val parameter = preset.data[i] as EqParameter
                    equalizer.getBand(i).isEnabled = parameter.enabled
                    equalizer.getBand(i).cutoffFrequency = parameter.cutoffFrequency
                    equalizer.getBand(i).gain = parameter.gain
                }
            } else {
                for (i in 0 until bandCount) {
                    equalizer.getBand(i).gain = 0.0f
                }
            }
            (audioEffect as DynamicsProcessing).setPostEqAllChannelsTo(equalizer)
        } catch (t: Throwable) {
            t.reportError()
        }
    }

}
