/*
 * Loads the stored presets from the DAO and returns them in display order, emitting the list once
 * as a success. System presets (type 1) keep their stored order and come first. User presets (type
 * 0) follow, sorted by a comparator given a fixed name order. Finally the first custom preset is
 * moved to the front.
 */
package equalizer

import app.equalizer.SdkCompat
import app.equalizer.db.EqPresetRepository
import app.audio.eq.EqPresetUtils
import app.audio.eq.PresetNameComparator
import com.basic.mvp.BasicMvpModel
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset

object PresetLoadAction : (BasicMvpModel.SuccessEmitter<List<EqParameterListPreset>>) -> Unit {
    override fun invoke(emitter: BasicMvpModel.SuccessEmitter<List<EqParameterListPreset>>) {
        var presetList: MutableList<EqParameterListPreset> = ArrayList(EqPresetRepository.eqDao.get(SdkCompat.isModernSdk))
        // 分拣 系统预设 / 用户自制预设
        var systemList = presetList.filter { it.presetType == 1 }
        // A preset whose type is neither 0 nor 1 lands in neither list, so it is left out of the
        // emitted list.
        var userDiyList = presetList.filter { it.presetType == 0 }
        // 用户预设重排序
        userDiyList = userDiyList.sortedWith(PresetNameComparator("customize|enhance|bass|rock|dj|flow_bass|rap|live|electronic|pop|electronic_bass|country|acg|blues|classical|vocals|folk|slow|dance|jazz|heavy_metal|plate"))
        // 重新按顺序放置
        presetList = mutableListOf<EqParameterListPreset>().apply {
            addAll(systemList)
            addAll(userDiyList)
        }
        // customize 游离到第一个位置
        val customizeIndex = presetList.indexOfFirst { EqPresetUtils.isCustomPreset(it) }
        // An index of 0 needs no move, and -1 means no custom preset. For example, index 3 is
        // removed and reinserted at 0, shifting items 0 to 2 down one place.
        if (customizeIndex > 0) {
            presetList.add(0, presetList.removeAt(customizeIndex))
        }
        emitter.emitSuccess(presetList)
    }
}
