package app.equalizer.db

import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import io.reactivex.SingleEmitter

/**
 * Stores the provided presets only when no preset is stored yet and emits whether it did so.
 */
class SavePresetsAction(private val presetsProvider: () -> List<EqParameterListPreset>) :
    (SingleEmitter<Any>) -> Unit {
    /**
     * Emits true whenever the table was empty, even if the provider returned nothing. The provider
     * runs only in that case.
     */
    override fun invoke(it: SingleEmitter<Any>) {
        val firstPreset = EqPresetRepository.eqDao.queryFirstPreset(false)
        if (firstPreset != null) {
            it.onSuccess(false)
        } else {
            val presets = presetsProvider()
            if (presets.isNotEmpty()) {
                EqPresetRepository.eqDao.insert(presets)
            }
            it.onSuccess(true)
        }
    }

}
