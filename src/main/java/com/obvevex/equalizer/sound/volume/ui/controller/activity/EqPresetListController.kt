/*
 * Presenter for the EQ preset list. Name lookup, insert and delete go through the model, as do
 * load and save actions, which are subscribed with an error callback that wraps the same handler.
 * The results are pushed to PresetView. loadPresets shows the list and then reloads the current
 * preset from EqPresetRepository by VBEQInstance.currentPresetId, so the selection follows the
 * list. applyPreset sends a preset to VBEQInstance, while applyEqPreset only updates the view. The
 * config-changed event is received on the main thread through the handler declared again at the
 * end.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.activity

import com.basic.vbeqlibrary.VBEQInstance
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import com.obvevex.equalizer.sound.volume.model.Model
import com.obvevex.equalizer.sound.volume.ui.controller.activity.base.BaseDataController
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterVBEQConfigChanged
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.EditEqPresetDialog
import app.equalizer.db.EqPresetRepository
import equalizer.ErrorBooleanCallback
import equalizer.ErrorListCallback
import equalizer.PresetLoadAction
import equalizer.PresetSaveAction
import app.ui.preset.PresetView
import presetlist.PresetListCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EqPresetListController {

    interface MvpPresenter : BaseDataController.MvpPresenter, PresetListCallback,
        EditEqPresetDialog.EqPresetEditor, EventBusPresenterVBEQConfigChanged.EqPreset {

        fun loadCurrentPreset()
        fun loadPresets()
    }

    class MvpPresenterImp(mView: PresetView) : BaseDataController.MvpPresenterImp<PresetView>(mView),
        MvpPresenter {

        override fun applyEqPreset(eqPreset: EqParameterListPreset) {
            view.updateCurrentPreset(eqPreset)
        }

        override fun checkNameAvailable(name: String, callback: (Boolean?) -> Unit) {
            (model as Model).queryPresetByName(name, 1,
                {
                    // 查询队列异常，导致无法进行后续创建操作
                    callback(null)
                },
                {
                    // The callback has three outcomes: null when the query fails, true when no
                    // preset has the name, and false when one does. Callers must not treat null as
                    // available.
                    if (it == null) {
                        callback(true)
                    } else {
                        // 已经存在该名称
                        callback(false)
                    }
                })
        }

        override fun addPreset(actionData: EqParameterListPreset, callback: ((addData: EqParameterListPreset?) -> Unit)?) {
            (model as Model).insertPreset(actionData, callback)
        }

        override fun applyPreset(eqPreset: EqParameterListPreset) {
            VBEQInstance.applyPreset(eqPreset)
        }

        override fun deletePreset(actionData: EqParameterListPreset, callback: ((EqParameterListPreset?) -> Unit)?) {
            (model as Model).deletePreset(actionData) { deleteOld ->
                callback?.invoke(deleteOld)
                // The caller's callback runs even when deleteOld is null. The view is told of a
                // deletion only when a deleted preset comes back.
                deleteOld?.let { view.onPresetDeleted(it) }
            }
        }

        override fun loadCurrentPreset() {
            EqPresetRepository.loadPreset(VBEQInstance.currentPresetId()) {
                // If no preset is found for the current id, the view keeps whatever preset it
                // showed before.
                if (null != it){
                    view.updateCurrentPreset(it)
                }
            }
        }

        override fun loadPresets() {
            val callback: (List<EqParameterListPreset>?) -> Unit = {
                view.showPresets(it ?: emptyList())
                // The current preset is selected by looking it up in the list, so it is looked up
                // again once the list is there (the first lookup may answer before the list loads).
                loadCurrentPreset()
            }
            // The same handler is given for results and, wrapped in ErrorListCallback, for errors.
            // A null list is shown as empty, and the current preset is still reloaded.
            model.subscribe(PresetLoadAction, callback, ErrorListCallback(callback))
        }

        override fun updatePreset(actionData: EqParameterListPreset, callback: ((saved: Boolean) -> Unit)?) {
            val onSaved: (Boolean) -> Unit = {
                callback?.invoke(it)
                if (it) {
                    // The caller's callback runs first. The view is told only after a true result,
                    // so a failed save leaves the list as it was.
                    view.onPresetSaved(actionData)
                }
            }
            // ErrorBooleanCallback wraps the same handler, so an error reaches the caller through
            // the same path as a normal result.
            model.subscribe(PresetSaveAction(actionData), onSaved, ErrorBooleanCallback(onSaved))
        }

        // EventBus finds only annotated methods declared in classes, so the interface's handler is
        // declared here again.
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEqParameterListPresetMessageEvent(msg: EventBusPresenterVBEQConfigChanged.EqPreset.EqPresetMessage) {
            super.onEqParameterListPresetMessageEvent(msg)
        }
    }
}
