/*
 * Lets the user shape a notch outline on an edge-lighting preview with five seek bars. The init
 * block gives each bar this holder as its listener and a maximum taken from a dimension resource.
 * While a bar moves, onProgressChanged passes its progress to the matching setter on dordaVoView.
 * When a touch is released, onStopTrackingTouch stores the final progress as a float in
 * DordaVoConfig under the key for that bar.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import android.widget.SeekBar
import app.jalnetor.DordaVoConfig
import app.jalnetor.DordaVoConfig.SessionTracker
import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.LayoutElNotchScreenSettingsBinding
import com.obvevex.equalizer.sound.volume.ui.view_holder.base.BaseViewHolder

class NotchScreenSettingViewHolder(
    var dordaVoView: MarqueeCircleWithShapeView?,
    vb: LayoutElNotchScreenSettingsBinding
) : BaseViewHolder<String, LayoutElNotchScreenSettingsBinding>(vb), SeekBar.OnSeekBarChangeListener {
    /**
     * The maximums come from getDimension, which gives pixels for the device density; toInt
     * truncates, so a resource worth 48.7px gives a maximum of 48.
     */
    init {
        with(binding) {
            setupSeekBar(
                sbElTopWidth,
                context.resources.getDimension(R.dimen.edge_lighting_top_width_notch_max).toInt()
            )
            setupSeekBar(
                sbElBottomWidth,
                context.resources.getDimension(R.dimen.edge_lighting_bottom_width_notch_max).toInt()
            )
            setupSeekBar(
                sbElScreenHeight,
                context.resources.getDimension(R.dimen.edge_lighting_height_notch_max).toInt()
            )
            setupSeekBar(
                sbElTopRadius,
                context.resources.getDimension(R.dimen.edge_lighting_top_radius_notch_max).toInt()
            )
            setupSeekBar(
                sbElBottomRadius,
                context.resources.getDimension(R.dimen.edge_lighting_bottom_radius_notch_max).toInt()
            )
        }
    }

    /**
     * Each bar is routed back to this holder, so the listener methods must tell the bars apart by
     * identity.
     */
    fun setupSeekBar(seekBar: SeekBar, max: Int) {
        seekBar.setOnSeekBarChangeListener(this)
        seekBar.max = max
    }

    /**
     * Updates the preview on every change, including programmatic ones, since fromUser is ignored.
     * Nothing is saved here, and nothing happens while dordaVoView is null.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        with(binding) {
            // Matching is by equality against the bound bars, so a null or unknown SeekBar falls
            // through and does nothing.
            when (seekBar) {
                sbElTopWidth -> dordaVoView?.apply {
                    setWidthWaterDropAndNotch(progress)
                }
                sbElBottomWidth -> dordaVoView?.apply {
                    setNotchBottomWidth(progress)
                }
                sbElScreenHeight -> dordaVoView?.apply {
                    setHeightWaterDropAndNotch(progress)
                }
                sbElBottomRadius -> dordaVoView?.apply {
                    setBottomRadiusWaterDropAndNotch(progress)
                }
                sbElTopRadius -> dordaVoView?.apply {
                    setTopRadiusWaterDropAndNotch(progress)
                }
            }
        }
    }

    /**
     * Nothing is needed when a drag starts: the preview follows onProgressChanged, and saving
     * waits for release.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A progress of 37 is stored as 37.0f. A null bar gives 0f, but the when below then
        // matches no branch, so nothing is written.
        val float = (seekBar?.progress?.toFloat() ?: 0f)
        with(binding) {
            // SeekBar calls this only when a touch ends, so progress set from code is shown in the
            // preview but never persisted here.
            when(seekBar) {
                sbElTopWidth -> DordaVoConfig.saveFloat(SessionTracker.Key.WidthWaterDropAndNotch, float)
                sbElBottomWidth -> DordaVoConfig.saveFloat(SessionTracker.Key.NotchBottomWidth, float)
                sbElScreenHeight -> DordaVoConfig.saveFloat(SessionTracker.Key.HeightWaterDropAndNotch, float)
                sbElBottomRadius -> DordaVoConfig.saveFloat(SessionTracker.Key.BottomRadiusWaterDropAndNotch, float)
                sbElTopRadius -> DordaVoConfig.saveFloat(SessionTracker.Key.TopRadiusWaterDropAndNotch, float)
            }
        }
    }
}
