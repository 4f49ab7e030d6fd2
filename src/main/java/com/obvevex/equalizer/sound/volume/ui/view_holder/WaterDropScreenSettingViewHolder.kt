/*
 * Lets the user size a water-drop shaped screen cutout with four seek bars: width, height, top
 * radius and bottom radius. Each bar's maximum comes from a dimension resource, and this holder is
 * the listener for all four. Every progress change goes straight to the shared marquee view for a
 * live preview. The value is saved through DordaVoConfig as a float only when a drag ends, so
 * positions in between are shown but not stored.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener

import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.LayoutElWaterDropScreenSettingsBinding
import com.obvevex.equalizer.sound.volume.ui.view_holder.base.BaseViewHolder

import app.jalnetor.DordaVoConfig

class WaterDropScreenSettingViewHolder(
    var marqueeView: MarqueeCircleWithShapeView?,
    vb: LayoutElWaterDropScreenSettingsBinding
) : BaseViewHolder<String, LayoutElWaterDropScreenSettingsBinding>(vb), OnSeekBarChangeListener {

    init {
        binding.run {
            // getDimension returns pixels as a float and toInt truncates, so a dimension of
            // 120.7px gives a maximum of 120.
            setupSeekBar(sbElScreenWidth, context.resources.getDimension(R.dimen.edge_lighting_width_water_drop_max).toInt())
            setupSeekBar(sbElScreenHeight, context.resources.getDimension(R.dimen.edge_lighting_height_water_drop_max).toInt())
            setupSeekBar(sbElTopRadius, context.resources.getDimension(R.dimen.edge_lighting_top_radius_water_drop_max).toInt())
            setupSeekBar(sbElBottomRadius, context.resources.getDimension(R.dimen.edge_lighting_bottom_radius_water_drop_max).toInt())
        }
    }

    fun setupSeekBar(seekBar: SeekBar, max: Int) {
        with(seekBar) {
            // One listener serves all four bars, and the callbacks tell them apart by comparing
            // the bar with the binding's views.
            setOnSeekBarChangeListener(this@WaterDropScreenSettingViewHolder)
            this.max = max
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (seekBar) {
            // Progress is passed unchanged, in the 0..max pixel range set in init; when
            // marqueeView is null, nothing is previewed.
            binding.sbElScreenWidth -> marqueeView?.setWidthWaterDropAndNotch(progress)
            binding.sbElScreenHeight -> marqueeView?.setHeightWaterDropAndNotch(progress)
            binding.sbElBottomRadius -> marqueeView?.setBottomRadiusWaterDropAndNotch(progress)
            binding.sbElTopRadius -> marqueeView?.setTopRadiusWaterDropAndNotch(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    // The value is only persisted once the user releases the thumb.
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A null bar falls back to 0f, but then no branch below matches, so nothing is saved.
        val progress = seekBar?.progress?.toFloat() ?: 0f
        when (seekBar) {
            binding.sbElScreenWidth -> DordaVoConfig.saveFloat(DordaVoConfig.SessionTracker.Key.WidthWaterDropAndNotch, progress)
            binding.sbElScreenHeight -> DordaVoConfig.saveFloat(DordaVoConfig.SessionTracker.Key.HeightWaterDropAndNotch, progress)
            binding.sbElBottomRadius -> DordaVoConfig.saveFloat(DordaVoConfig.SessionTracker.Key.BottomRadiusWaterDropAndNotch, progress)
            binding.sbElTopRadius -> DordaVoConfig.saveFloat(DordaVoConfig.SessionTracker.Key.TopRadiusWaterDropAndNotch, progress)
        }
    }
}
