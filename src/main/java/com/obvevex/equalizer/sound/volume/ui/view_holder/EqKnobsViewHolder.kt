/*
 * Binds the bass-boost and virtualizer knobs to the presenter and, on modern SDKs only, adds the
 * advanced knob panel. Dragging previews the value and highlights the knob whenever it is above
 * zero. Releasing logs the value and sets it through the presenter. setSwitchOn enables or
 * disables both knobs and their labels and redraws them from the strengths VBEQInstance reports.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import analytics.EventTracker

import com.basic.vbeqlibrary.VBEQInstance
import com.obvevex.equalizer.sound.volume.databinding.LayoutEqKnobsBinding
import com.obvevex.equalizer.sound.volume.databinding.VsEqAdvancedKnobsBinding
import com.obvevex.equalizer.sound.volume.ui.fragment.EqFragment
import com.obvevex.equalizer.sound.volume.ui.view_holder.base.BaseEqViewHolder

import app.equalizer.SdkCompat

class EqKnobsViewHolder(
    vb: LayoutEqKnobsBinding,
    eqFragment: EqFragment
) : BaseEqViewHolder<Any?, LayoutEqKnobsBinding>(vb, eqFragment) {
    /**
     * The advanced panel comes from a ViewStub, which can only be inflated once. It is inflated
     * during construction only when SdkCompat.isModernSdk is true; otherwise this is null and the
     * stub stays uninflated.
     */
    val advancedKnobsHolder: EqAdvancedKnobsViewHolder? = if (SdkCompat.isModernSdk) {
        val advancedBinding = VsEqAdvancedKnobsBinding.bind(binding.vsEqAdvancedKnobs.inflate())
        EqAdvancedKnobsViewHolder(advancedBinding, eqFragment)
    } else {
        null
    }

    init {
        binding.ksbBass.setOnProgressChangeStopListener { progress ->
            EventTracker.logEvent("eq_page_click", "bass," + progress)
            // The stop callback commits the value, while the changed callback below only previews
            // it. A drag therefore produces many previews and one set.
            presenter.setBassBoost(progress);
        }
        binding.ksbBass.setOnProgressChangedListener { progress ->
            presenter.previewBassBoost(progress)
            binding.ksbBass.isSelected = progress > 0
        }
        binding.ksbBass.setOnProgressChangingListener { progress ->
            presenter.onSeekBarStart()
        }

        binding.ksbVirtualizer.setOnProgressChangeStopListener { progress ->
            EventTracker.logEvent("eq_page_click", "virtualizer," + progress)
            presenter.setVirtualizer(progress);
        }
        binding.ksbVirtualizer.setOnProgressChangedListener { progress ->
            presenter.previewVirtualizer(progress)
            binding.ksbVirtualizer.isSelected = progress > 0
        }
        binding.ksbVirtualizer.setOnProgressChangingListener { progress ->
            presenter.onSeekBarStart()
        }
    }

    /**
     * Unlike the advanced holder, this reads the live strengths from VBEQInstance each time
     * instead of keeping its own last value.
     */
    override fun setSwitchOn(isOn: Boolean) {
        binding.ksbBass.setEnabled(isOn)
        binding.ksbVirtualizer.setEnabled(isOn)
        binding.tvBass.setEnabled(isOn)
        binding.tvVirtualizer.setEnabled(isOn)

        val bass: Short = VBEQInstance.bassStrength
        val virtualizer: Short = VBEQInstance.virtualizerStrength
        // Strength is converted to knob progress by integer division by 10. For example, a bass
        // strength of 555 shows as 55. A disabled knob is drawn at 0.
        binding.ksbBass.setProgressAnimated(
            if (binding.ksbBass.isEnabled)
                bass / 10
            else
                0,
            true,
        )
        binding.ksbVirtualizer.setProgressAnimated(
            if (binding.ksbVirtualizer.isEnabled)
                virtualizer / 10
            else
                0,
            true,
        )
        // The highlight is updated only while enabled, so turning the switch off leaves the
        // previous selection state in place.
        if (binding.ksbBass.isEnabled){
            binding.ksbBass.isSelected = bass > 0
        }
        if (binding.ksbVirtualizer.isEnabled){
            binding.ksbVirtualizer.isSelected = virtualizer > 0
        }
    }

}
