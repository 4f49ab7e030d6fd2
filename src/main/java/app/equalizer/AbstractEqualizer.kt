/*
 * Base for equalizer wrappers that are bound to one audio session, create their own AudioEffect,
 * and apply presets over it.
 */
package app.equalizer

import android.media.audiofx.AudioEffect
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import utils.reportError

abstract class AbstractEqualizer(val audioSession: Int, val bandCount: Int = 1, gain: Float = 1f) {

    /**
     * Non-positive input falls back to 1, so -2 becomes 1 and gain is never zero.
     */
    val gain: Float = if (gain > 0f) gain else 1f

    /**
     * createEffect runs from this constructor, before subclass property initializers run.
     */
    var audioEffect: AudioEffect = createEffect()

    abstract fun createEffect(): AudioEffect

    open fun applyPreset(preset: EqParameterListPreset?) {
        try {
            // status text for debugging only; it is not printed
            val message = "AdapterEqualizer hasControl : ${audioEffect.hasControl()} - $preset"
            audioEffect.setControlStatusListener(ControlStatusListener)
        } catch (e: Throwable) {
            e.reportError()
        }
    }

}
