/*
 * Reports any error to the preset callback as null; the Throwable is ignored.
 */
package equalizer

import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset

class ErrorPresetCallback(private val callback: (EqParameterListPreset?) -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback(null)
    }
}
