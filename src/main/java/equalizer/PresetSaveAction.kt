/*
 * Saves the edited preset through the DAO and emits whether any row changed. If the saved preset
 * is the one currently in use, it is applied again.
 */
package equalizer

import app.equalizer.db.EqPresetRepository
import com.basic.mvp.BasicMvpModel
import com.basic.vbeqlibrary.VBEQInstance
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset

class PresetSaveAction(private val preset: EqParameterListPreset) : (BasicMvpModel.SuccessEmitter<Boolean>) -> Unit {
    override fun invoke(emitter: BasicMvpModel.SuccessEmitter<Boolean>) {
        // A count of zero, such as when no row matches, yields false and skips reapplying.
        var result = EqPresetRepository.eqDao.update(preset) > 0
        if (result) {
            // 更新当前预设中的配置
            if (preset == VBEQInstance.currentPreset) {
                VBEQInstance.applyPreset(preset)
            }
        }
        emitter.emitSuccess(result)
    }
}
