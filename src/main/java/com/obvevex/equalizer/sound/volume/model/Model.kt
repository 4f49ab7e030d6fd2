package com.obvevex.equalizer.sound.volume.model

import androidx.lifecycle.LifecycleOwner
import com.basic.mvp.BasicMvpModel
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import app.equalizer.db.EqPresetRepository

class Model(lifecycleOwner: LifecycleOwner?) : BasicMvpModel(lifecycleOwner) {

    fun queryPresetByName(
        name: String,
        type: Int,
        onError: ((Throwable) -> Unit)?,
        successCallback: (preset: EqParameterListPreset?) -> Unit
    ) {
        subscribe({
            // A placeholder object is emitted when no preset is found
            val result = (EqPresetRepository.eqDao.queryPresetByName(name, type) ?: Any())
            it.emitSuccess(result)
        }, {
            // Any non-preset result reaches the callback as null, so "not found" is a normal
            // success. Only thrown errors go to onError.
            successCallback(
                if (it is EqParameterListPreset) {
                    it
                } else {
                    null
                }
            )
        }, {
            onError?.invoke(it)
        })
    }

    /**
     * insert the passed preset into the database
     * and on error (e.g., database error), return a null object
     */
    fun insertPreset(eqPreset: EqParameterListPreset, onInserted: ((EqParameterListPreset?) -> Unit)?) {
        subscribe({
            val receiptId = EqPresetRepository.eqDao.insert(eqPreset)
            it.emitSuccess(receiptId)
        }, {
            // The id from insert must be positive to count as stored. It is then written back into
            // the caller's preset object.
            val longReceipt = (it as Number).toLong()
            onInserted?.invoke(
                if (longReceipt > 0) {
                    eqPreset.id = longReceipt
                    eqPreset
                } else {
                    null
                }
            )
        }, { onInserted?.invoke(null) })
    }

    /**
     * delete the passed preset from the database
     * and on error (e.g., database error), return a null object
     */
    fun deletePreset(
        eqPreset: EqParameterListPreset,
        onDeleted: ((EqParameterListPreset?) -> Unit)? = null
    ) {
        subscribe({
            val receiptId = EqPresetRepository.eqDao.delete(arrayOf(eqPreset))
            it.emitSuccess(receiptId)
        }, { result ->
            val count = (result as Number).toInt()
            onDeleted?.invoke(if (count > 0) eqPreset else null)
        }, { onDeleted?.invoke(null) })
    }

    /**
     * write the passed preset's name and bands over its row;
     * the callback gets false when no row was changed or on error
     */
    fun savePreset(eqPreset: EqParameterListPreset, onSaved: ((Boolean) -> Unit)? = null) {
        subscribe({
            it.emitSuccess(EqPresetRepository.eqDao.update(eqPreset) > 0)
        }, { onSaved?.invoke(it as Boolean) }, { onSaved?.invoke(false) })
    }
}
