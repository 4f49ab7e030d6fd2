/*
 * Holds the equalizer screen's contract and its presenter, which turns slider, knob, switch and
 * dialog events into calls on the VBEQInstance audio engine, the Model's preset storage and the
 * view's redraw methods. Band edits go to the effective preset: the engine's current preset when
 * it is custom, otherwise the stored "customize" preset loaded at construction and overwritten
 * with the current preset's data. Two flags, one set while a band slider is dragged and one while
 * a knob is turned, stop applyEqPreset from redrawing controls under the user's finger. Some
 * release handlers also advance a shared counter that opens the rating dialog once it reaches
 * five.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.fragment

import analytics.EventTracker
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.basic.vbeqlibrary.VBEQInstance
import com.basic.vbeqlibrary.equalizer.parameter.EqParameter
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import com.obvevex.equalizer.sound.volume.model.Model
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.base.BaseMainFragmentController
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterVBEQConfigChanged
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.EditEqPresetDialog
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.RatingStarDialog
import app.equalizer.db.EqPresetRepository
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.audio.eq.AppConfig
import app.audio.eq.EqPresetUtils

object EqController {
    /**
     * Redraw calls the presenter makes; the first flag is passed as true for a full refresh after
     * a preset change or reset, and as false when redrawing after an edit.
     */
    interface MvpView : BaseMainFragmentController.MvpView {
        fun updateBassBoostView(eqPreset: EqParameterListPreset, first: Boolean = false)
        fun updateSliders(eqPreset: EqParameterListPreset, first: Boolean)
        fun updateVirtualizerView(eqPreset: EqParameterListPreset, first: Boolean)
        fun setSwitchChecked(on: Boolean)
        fun showPresetTitle(eqPreset: EqParameterListPreset)
    }

    /**
     * Besides its own calls, the presenter also serves as the preset editor for EditEqPresetDialog
     * and receives the engine's switch and preset change events.
     */
    interface MvpPresenter : BaseMainFragmentController.MvpPresenter, EditEqPresetDialog.EqPresetEditor,
        EventBusPresenterVBEQConfigChanged.Switch, EventBusPresenterVBEQConfigChanged.EqPreset {
        fun toggleEqSwitch()
        fun onSeekBarStart()
        fun onBandTrackingStart(eqParameter: EqParameter, band: Int)
        fun onBandTrackingStop(eqParameter: EqParameter, band: Int)
        fun onBassBoostTrackingStop(level: Int)
        fun onVirtualizerTrackingStop(level: Int)
        fun previewBassBoost(level: Int)
        fun previewVirtualizer(level: Int)
        fun applyValidPreset(eqPreset: EqParameterListPreset)
        fun applyPresetFromDialog(eqPreset: EqParameterListPreset)
        fun updateBandGain(eqParameter: EqParameter, band: Int)
        fun setBassBoost(progress: Int)
        fun setVirtualizer(progress: Int)
        fun getEffectivePreset(): EqParameterListPreset?
        fun resetAllBands()
        fun loadCurrentPreset()
    }

    class MvpPresenterImp(mView: MvpView) : BaseMainFragmentController.MvpPresenterImp<MvpView>(mView), MvpPresenter {

        /**
         * The stored "customize" preset, or null until the query in init returns or if that query
         * fails; getEffectivePreset edits it in place for non-custom presets.
         */
        private var lastPreset: EqParameterListPreset? = null
        /**
         * True from onBandTrackingStart to onBandTrackingStop; while set, applyEqPreset leaves the
         * controls alone.
         */
        private var tracking = false
        /**
         * Set by onSeekBarStart and cleared by setBassBoost, setVirtualizer, applyPreset and a
         * custom applyPresetFromDialog.
         */
        private var suppressUpdates = false

        init {
            // The query runs asynchronously, so lastPreset stays null until one of the two
            // callbacks runs; the first callback sets null, the second stores the found preset.
            val model = model as Model
            val updatePreset: (EqParameterListPreset?) -> Unit = { preset -> this@MvpPresenterImp.lastPreset = preset }
            model.queryPresetByName("customize", 0, { updatePreset(null) }, updatePreset)
        }

        /**
         * Returns null when the engine has no current preset. Returns null for a non-custom preset
         * if lastPreset has not loaded. Otherwise it returns the current preset itself or the
         * mutated lastPreset, so callers write into a shared object.
         */
        override fun getEffectivePreset(): EqParameterListPreset? {
            // Non-custom presets are edited through the stored "customize" preset
            return VBEQInstance.currentPreset?.let { current ->
                if (EqPresetUtils.isCustomPreset(current)) current else lastPreset?.apply { copyDataFrom(current) }
            }
        }

        /**
         * Each drag or knob start, and each knob release, leads here, so the main controller
         * vibrates on every such event.
         */
        fun syncPresetState() {
            mainController.vibrate()
        }

        /**
         * The knob's value is scaled by ten and narrowed to Short: 50 becomes 500. The same value
         * is then saved as the bass boost setting.
         */
        override fun setBassBoost(value: Int) {
            suppressUpdates = false
            val valueShort = (value * 10).toShort()
            VBEQInstance.applyBassBoost(valueShort)
            VBEQInstance.applyBassBoost(valueShort)
            VBEQInstance.Settings.saveEffectValue(VBEQInstance.Config.ChangeType.BassBoost, valueShort.toInt())
            // The next block also appears in setVirtualizer, onBandTrackingStop and
            // applyPresetFromDialog. It finds an Activity by looking at the context and, if that
            // is a ContextWrapper, at its direct base. No deeper level is checked, and without an
            // Activity nothing happens.
            view.context?.let { context ->
                var ctx: Context? = context
                if (ctx !is Activity) {
                    if (ctx is ContextWrapper) {
                        val baseContext = ctx.baseContext
                        ctx = if (baseContext !is Activity) null else baseContext
                    } else {
                        ctx = null
                    }
                }
                (ctx as? Activity)?.let { activity ->
                    if (AppConfig.getNeedRated().get()) {
                        val count = RatingStarDialog.ratingShowCount
                        // Every qualifying release raises the shared count while it is at most 5.
                        // From 4 it rises to 5 and the dialog may show. From 5 it rises to 6, and
                        // after that the check fails for good, so the dialog is tried at most
                        // once.
                        if (count <= 5) {
                            RatingStarDialog.ratingShowCount = RatingStarDialog.ratingShowCount + 1
                            if (RatingStarDialog.ratingShowCount == 5) {
                                val now = System.currentTimeMillis()
                                val ratedTime = AppConfig.getRatedTime().get()
                                // The limit is 86,400,000 ms, one day; the dialog shows only if
                                // more time than that has passed since the stored rated time.
                                if (now - ratedTime > 24 * 60 * 60 * 1000) {
                                    RatingStarDialog(activity).showAtDefault()
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun setSwitchOn(on: Boolean) {
            view.setSwitchChecked(on)
        }

        override fun toggleEqSwitch() {
            if (VBEQInstance.isEnabled) {
                EventTracker.logEvent("eq_page_click", "switch_off")
            } else {
                EventTracker.logEvent("eq_page_click", "switch_on")
            }
            VBEQInstance.Settings.setEnabled(!VBEQInstance.isEnabled)
        }

        /**
         * The title is always updated, but sliders and knobs are redrawn only when no band drag or
         * knob turn is in progress. This keeps incoming preset events from moving a control the
         * user is holding.
         */
        override fun applyEqPreset(eqPreset: EqParameterListPreset) {
            view.showPresetTitle(eqPreset)
            if (!tracking && !suppressUpdates) {
                view.updateSliders(eqPreset, true)
                view.updateBassBoostView(eqPreset, true)
                view.updateVirtualizerView(eqPreset, true)
            }
        }

        override fun onSeekBarStart() {
            syncPresetState()
            // Held while a knob is turned; its release (setBassBoost, setVirtualizer, applyPreset)
            // clears it.
            suppressUpdates = true
        }

        override fun onBandTrackingStart(eqParameter: EqParameter, band: Int) {
            syncPresetState()
            tracking = true
        }

        override fun onBandTrackingStop(eqParameter: EqParameter, band: Int) {
            // The event name is chosen from the band's cutoff frequency cast to Int: 1000 logs
            // "1khz" and 910 logs "910hz". A frequency not listed logs nothing.
            when (eqParameter.cutoffFrequency.toInt()) {
                31 -> EventTracker.logEvent("eq_page_click", "31hz")
                60 -> EventTracker.logEvent("eq_page_click", "60hz")
                62 -> EventTracker.logEvent("eq_page_click", "62hz")
                125 -> EventTracker.logEvent("eq_page_click", "125hz")
                230 -> EventTracker.logEvent("eq_page_click", "230hz")
                250 -> EventTracker.logEvent("eq_page_click", "250hz")
                500 -> EventTracker.logEvent("eq_page_click", "500hz")
                910 -> EventTracker.logEvent("eq_page_click", "910hz")
                1000 -> EventTracker.logEvent("eq_page_click", "1khz")
                2000 -> EventTracker.logEvent("eq_page_click", "2khz")
                3000 -> EventTracker.logEvent("eq_page_click", "3khz")
                4000 -> EventTracker.logEvent("eq_page_click", "4khz")
                8000 -> EventTracker.logEvent("eq_page_click", "8khz")
                14000 -> EventTracker.logEvent("eq_page_click", "14khz")
                16000 -> EventTracker.logEvent("eq_page_click", "16khz")
                else -> Unit
            }
            // Clearing tracking first lets later preset events redraw again. The slider's value is
            // then stored as the band's gain, saved, redrawn without a full refresh, and sent to
            // the engine.
            tracking = false
            getEffectivePreset()?.let { preset ->
                preset.parameterAt(eqParameter.cutoffFrequency)?.gain = band.toFloat()
                (model as Model).savePreset(preset)
                view.updateSliders(preset, false)
                VBEQInstance.applyPreset(preset)
            }
            view.context?.let { context ->
                var ctx: Context? = context
                if (ctx !is Activity) {
                    if (ctx is ContextWrapper) {
                        val baseContext = ctx.baseContext
                        ctx = if (baseContext !is Activity) null else baseContext
                    } else {
                        ctx = null
                    }
                }
                (ctx as? Activity)?.let { activity ->
                    if (AppConfig.getNeedRated().get()) {
                        val showCount = RatingStarDialog.ratingShowCount
                        if (showCount <= 5) {
                            RatingStarDialog.ratingShowCount = RatingStarDialog.ratingShowCount + 1
                            if (RatingStarDialog.ratingShowCount == 5) {
                                val currentTime = System.currentTimeMillis()
                                val ratedTime = AppConfig.getRatedTime().get()
                                if (currentTime - ratedTime > 24 * 60 * 60 * 1000) {
                                    RatingStarDialog(activity).showAtDefault()
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Releasing the bass boost knob only vibrates; saving is done by setBassBoost.
         */
        override fun onBassBoostTrackingStop(level: Int) {
            syncPresetState()
        }

        override fun onVirtualizerTrackingStop(level: Int) {
            syncPresetState()
        }

        /**
         * Preview applies the scaled value to the engine while the knob moves, without saving it
         * or clearing suppressUpdates.
         */
        override fun previewBassBoost(level: Int) {
            VBEQInstance.applyBassBoost((level * 10).toShort())
        }

        override fun previewVirtualizer(level: Int) {
            VBEQInstance.applyVirtualizer((level * 10).toShort())
        }

        /**
         * Presets that EqPresetUtils does not count as custom are ignored.
         */
        override fun applyValidPreset(eqPreset: EqParameterListPreset) {
            if (EqPresetUtils.isCustomPreset(eqPreset)) {
                VBEQInstance.applyPreset(eqPreset)
                view.updateBassBoostView(eqPreset)
            }
        }

        /**
         * Called during a drag, this applies the gain live and refreshes the effect views. It does
         * not save the preset and does not redraw the sliders, so saving is left to
         * onBandTrackingStop.
         */
        override fun updateBandGain(eqParameter: EqParameter, band: Int) {
            getEffectivePreset()?.let { preset ->
                preset.parameterAt(eqParameter.cutoffFrequency)?.gain = band.toFloat()
                view.updateBassBoostView(preset)
                view.updateVirtualizerView(preset, false)
                VBEQInstance.applyPreset(preset)
            }
        }

        /**
         * Same steps as setBassBoost for the virtualizer: the progress is scaled by ten, then
         * applied and saved.
         */
        override fun setVirtualizer(progress: Int) {
            suppressUpdates = false
            val valueShort = (progress * 10).toShort()
            VBEQInstance.applyVirtualizer(valueShort)
            VBEQInstance.applyVirtualizer(valueShort)
            VBEQInstance.Settings.saveEffectValue(VBEQInstance.Config.ChangeType.Virtualizer, valueShort.toInt())
            view.context?.let { context ->
                var ctx: Context? = context
                if (ctx !is Activity) {
                    if (ctx is ContextWrapper) {
                        val baseContext = ctx.baseContext
                        ctx = if (baseContext !is Activity) null else baseContext
                    } else {
                        ctx = null
                    }
                }
                (ctx as? Activity)?.let { activity ->
                    if (AppConfig.getNeedRated().get()) {
                        val count = RatingStarDialog.ratingShowCount
                        if (count <= 5) {
                            RatingStarDialog.ratingShowCount = RatingStarDialog.ratingShowCount + 1
                            if (RatingStarDialog.ratingShowCount == 5) {
                                val now = System.currentTimeMillis()
                                val ratedTime = AppConfig.getRatedTime().get()
                                if (now - ratedTime > 24 * 60 * 60 * 1000) {
                                    RatingStarDialog(activity).showAtDefault()
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Every band's gain is set to 0 and saved before the preset is applied to the engine.
         * Views are redrawn only when the edited preset compares equal to the engine's current
         * preset.
         */
        override fun resetAllBands() {
            getEffectivePreset()?.let { preset ->
                for (parameter in preset.data) {
                    parameter.gain = 0f
                }
                (model as Model).savePreset(preset)
                if (VBEQInstance.currentPreset == preset) {
                    view.updateSliders(preset, true)
                    view.updateBassBoostView(preset, true)
                    view.updateVirtualizerView(preset, true)
                }
                VBEQInstance.applyPreset(preset)
            }
        }

        /**
         * Only a custom preset is saved, applied and redrawn, and only then is suppressUpdates
         * cleared. The rating counter below advances for any preset.
         */
        override fun applyPresetFromDialog(eqPreset: EqParameterListPreset) {
            if (EqPresetUtils.isCustomPreset(eqPreset)) {
                (model as Model).savePreset(eqPreset)
                VBEQInstance.applyPreset(eqPreset)
                view.updateBassBoostView(eqPreset)
                view.updateSliders(eqPreset, true)
                suppressUpdates = false
            }
            view.context?.let { context ->
                var ctx: Context? = context
                if (ctx !is Activity) {
                    if (ctx is ContextWrapper) {
                        val baseContext = ctx.baseContext
                        ctx = if (baseContext !is Activity) null else baseContext
                    } else {
                        ctx = null
                    }
                }
                (ctx as? Activity)?.let { activity ->
                    if (AppConfig.getNeedRated().get()) {
                        val count = RatingStarDialog.ratingShowCount
                        if (count <= 5) {
                            RatingStarDialog.ratingShowCount = RatingStarDialog.ratingShowCount + 1
                            if (RatingStarDialog.ratingShowCount == 5) {
                                val currentTime = System.currentTimeMillis()
                                val ratedTime = AppConfig.getRatedTime().get()
                                if (currentTime - ratedTime > 24 * 60 * 60 * 1000) {
                                    RatingStarDialog(activity).showAtDefault()
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * The next three editor calls hand the dialog's preset and callback straight to the Model.
         */
        override fun deletePreset(actionData: EqParameterListPreset, callback: ((EqParameterListPreset?) -> Unit)?) {
            (model as Model).deletePreset(actionData, callback)
        }

        override fun addPreset(actionData: EqParameterListPreset, callback: ((EqParameterListPreset?) -> Unit)?) {
            (model as Model).insertPreset(actionData, callback)
        }

        override fun updatePreset(preset: EqParameterListPreset, callback: ((Boolean) -> Unit)?) {
            (model as Model).savePreset(preset, callback)
        }

        /**
         * Clears the knob flag before applying, so the preset event the engine sends back can
         * redraw the controls.
         */
        override fun applyPreset(eqPreset: EqParameterListPreset) {
            suppressUpdates = false
            VBEQInstance.applyPreset(eqPreset)
        }

        /**
         * Looks up the engine's current preset id in the repository and redraws through
         * applyEqPreset, which follows the same tracking and suppress rules; a missing preset
         * leaves the view unchanged.
         */
        override fun loadCurrentPreset() {
            EqPresetRepository.loadPreset(VBEQInstance.currentPresetId()) { preset ->
                preset?.let { applyEqPreset(it) }
            }
        }

        /**
         * The callback gets null when the query fails, true when no preset has this name, and
         * false when one exists.
         */
        override fun checkNameAvailable(name: String, callback: (Boolean?) -> Unit) {
            (model as Model).queryPresetByName(name, 1, { callback(null) }, { callback(it == null) })
        }

        /**
         * The override carries the annotation so EventBus delivers switch events to this presenter
         * on the main thread; handling is left to the base class.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEqSwitchMessageEvent(msg: EventBusPresenterVBEQConfigChanged.Switch.SwitchMessage) {
            super.onEqSwitchMessageEvent(msg)
        }

        /**
         * Likewise for preset change events; the base handling is expected to lead to
         * applyEqPreset, so the tracking and suppress flags apply here too.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEqParameterListPresetMessageEvent(msg: EventBusPresenterVBEQConfigChanged.EqPreset.EqPresetMessage) {
            super.onEqParameterListPresetMessageEvent(msg)
        }
    }
}
