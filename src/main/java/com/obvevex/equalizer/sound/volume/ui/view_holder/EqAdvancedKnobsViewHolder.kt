/*
 * Drives three advanced equalizer knobs that each adjust the current preset through their own
 * level tracker. While a knob is being dragged, every progress change is applied to the effective
 * preset as a preview. Releasing the knob logs the value, applies it once more and then applies
 * VBEQInstance.currentPreset through the presenter. setSwitchOn enables or disables all three
 * knobs and their labels together, then redraws them from each tracker's lastLevel.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import analytics.EventTracker

import com.basic.vbeqlibrary.VBEQInstance
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import com.obvevex.equalizer.sound.volume.databinding.VsEqAdvancedKnobsBinding
import com.obvevex.equalizer.sound.volume.ui.fragment.EqFragment
import com.obvevex.equalizer.sound.volume.ui.view_holder.base.BaseEqViewHolder

import app.model.BassEqualizer
import app.model.EqLevelTracker
import app.model.MidEqualizer
import app.model.TrebleEqualizer

class EqAdvancedKnobsViewHolder(
    vb: VsEqAdvancedKnobsBinding,
    eqFragment: EqFragment
) : BaseEqViewHolder<EqParameterListPreset, VsEqAdvancedKnobsBinding>(vb, eqFragment) {
    /**
     * Each tracker stores the last level applied through it. refreshKnobStates reads that value
     * back to position its knob.
     */
    val definitionParam = MidEqualizer()
    val boxyParam = BassEqualizer()
    val brightnessParam = TrebleEqualizer()
    /**
     * Ignores the progress value and only tells the presenter that a drag has started. All three
     * knobs share this one listener.
     */
    val knobChangingListener: (Int) -> Unit = { presenter.onSeekBarStart() }

    init {
        binding.ksbDefinition.setOnProgressChangingListener(knobChangingListener)
        binding.ksbBoxy.setOnProgressChangingListener(knobChangingListener)
        binding.ksbBrightness.setOnProgressChangingListener(knobChangingListener)
        binding.ksbDefinition.setOnProgressChangedListener { progress ->
            previewKnobChange(this, definitionParam, progress)
            // The knob is highlighted whenever it sits off zero. For example, progress 3 selects
            // it and progress 0 clears it.
            binding.ksbDefinition.isSelected = progress != 0
        }
        binding.ksbDefinition.setOnProgressChangeStopListener { progress ->
            EventTracker.logEvent("eq_page_click", "definiton," + progress)
            commitKnobChange(this, definitionParam, progress)
        }

        binding.ksbBoxy.setOnProgressChangedListener { progress ->
            previewKnobChange(this, boxyParam, progress)
            binding.ksbBoxy.isSelected = progress != 0
        }
        binding.ksbBoxy.setOnProgressChangeStopListener { progress ->
            EventTracker.logEvent("eq_page_click", "boxy," + progress)
            commitKnobChange(this, boxyParam, progress)
        }

        binding.ksbBrightness.setOnProgressChangedListener { progress ->
            previewKnobChange(this, brightnessParam, progress)
            binding.ksbBrightness.isSelected = progress != 0
        }
        binding.ksbBrightness.setOnProgressChangeStopListener { progress ->
            EventTracker.logEvent("eq_page_click", "brightness," + progress)
            commitKnobChange(this, brightnessParam, progress)
        }
        // Runs after the three tracker fields are set, because their initializers come before this
        // block. That ordering lets refreshKnobStates read lastLevel safely.
        setSwitchOn(VBEQInstance.isEnabled)
    }

    companion object {
        /**
         * Called on each progress change during a drag. It updates the preset but, unlike
         * commitKnobChange, never calls applyPreset.
         */
        fun previewKnobChange(
            holder: EqAdvancedKnobsViewHolder,
            tracker: EqLevelTracker,
            progress: Int,
        ) {
            // With no current preset the change is dropped. The preset is saved only when applyLevel
            // returns non-zero.
            holder.presenter.getEffectivePreset()?.let {
                val changedFlag = tracker.applyLevel(progress, it)
                if (changedFlag != 0) {
                    holder.presenter.applyPresetFromDialog(it)
                }
            }
        }

        fun commitKnobChange(
            holder: EqAdvancedKnobsViewHolder,
            tracker: EqLevelTracker,
            progress: Int,
        ) {
            // Repeats the preview step with the final value first, so the release value is in the
            // preset even if the last drag callback carried a different one.
            holder.presenter.getEffectivePreset()?.let {
                val changedFlag = tracker.applyLevel(progress, it)
                if (changedFlag != 0) {
                    holder.presenter.applyPresetFromDialog(it)
                }
            }

            // This applies VBEQInstance.currentPreset, not necessarily the object returned by
            // getEffectivePreset above.
            VBEQInstance.currentPreset?.let {
                holder.presenter.applyPreset(it)
            }
        }
    }

    /**
     * Labels are toggled together with their knobs. The knobs are then re-positioned with
     * animation, going to zero when off.
     */
    override fun setSwitchOn(isOn: Boolean) {
        binding.ksbDefinition.setEnabled(isOn)
        binding.ksbBoxy.setEnabled(isOn)
        binding.ksbBrightness.setEnabled(isOn)
        binding.tvBoxy.setEnabled(isOn)
        binding.tvDefinition.setEnabled(isOn)
        binding.tvBrightness.setEnabled(isOn)

        refreshKnobStates(true)
    }

    /**
     * A disabled knob is drawn at 0 while its tracker keeps lastLevel. Turning the switch back on
     * therefore restores the earlier position. For example, lastLevel 5 shows 0 while off and 5
     * again once re-enabled.
     */
    fun refreshKnobStates(isAnimation: Boolean) {
        binding.ksbDefinition.setProgressAnimated(
            if (binding.ksbDefinition.isEnabled)
                definitionParam.lastLevel
            else
                0,
            isAnimation,
        )

        binding.ksbBoxy.setProgressAnimated(
            if (binding.ksbBoxy.isEnabled)
                boxyParam.lastLevel
            else
                0,
            isAnimation,
        )
        binding.ksbBrightness.setProgressAnimated(
            if (binding.ksbBrightness.isEnabled)
                brightnessParam.lastLevel
            else
                0,
            isAnimation,
        )
        // Only the brightness knob's enabled state is checked. setSwitchOn enables all three knobs
        // together, so when they are off the highlight states are left as they were.
        if (binding.ksbBrightness.isEnabled) {


            binding.ksbDefinition.isSelected = definitionParam.lastLevel != 0
            binding.ksbBoxy.isSelected = boxyParam.lastLevel != 0
            binding.ksbBrightness.isSelected = brightnessParam.lastLevel != 0
        }
    }
}
