/*
 * Reports any error to the list callback as null and drops the Throwable.
 */
package equalizer

import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset

class ErrorListCallback(private val callback: (MutableList<EqParameterListPreset>?) -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback(null)
    }
}
