/*
 * Binds four seek bars (speed, border width, top and bottom screen radius) to a
 * MarqueeCircleWithShapeView. Moving a bar updates the view at once, and releasing it saves the
 * value to DordaVoConfig and posts a delayed message to a SafeHandler. Each bar has its own
 * message code, and touching that bar again removes the pending one, so only a release left alone
 * for 3 s lets its message through. The holder itself is the listener for all four bars and tells
 * them apart by identity against the binding.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import android.view.View
import android.widget.SeekBar
import app.ads.banner.DordaVoMessageHandler
import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import com.basic.withoutbinding.SafeHandler
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.LayoutElBorderSettingsBinding
import com.obvevex.equalizer.sound.volume.ui.view_holder.base.BaseViewHolder
import app.jalnetor.DordaVoConfig

class BorderSettingViewHolder(
    shapeView: MarqueeCircleWithShapeView,
    vb: LayoutElBorderSettingsBinding
) : BaseViewHolder<String, LayoutElBorderSettingsBinding>(vb),
    SeekBar.OnSeekBarChangeListener {
    /**
     * Created on first touch or release; PUBLICATION allows several instances under racing first
     * access, but only one is kept.
     */
    val handler by lazy(LazyThreadSafetyMode.PUBLICATION) { SafeHandler(context, DordaVoMessageHandler.INSTANCE) }
    var shapeView: MarqueeCircleWithShapeView? = shapeView

    init {
        // getDimension returns pixels for the current density, and toInt truncates them to the
        // bar's maximum.
        setupSeekBar(
            binding.sbElSpeed,
            context.resources.getDimension(R.dimen.dordaVo_speed_max).toInt()
        )
        setupSeekBar(
            binding.sbElWidth,
            context.resources.getDimension(R.dimen.dordaVo_width_max)
                .toInt()
        )
        setupSeekBar(
            binding.sbElTopScreen,
            context.resources.getDimension(R.dimen.dordaVo_top_screen_max).toInt()
        )
        setupSeekBar(
            binding.sbElBottomScreen,
            context.resources.getDimension(R.dimen.dordaVo_bottom_screen_max).toInt()
        )
    }


    /**
     * Calling this again on the same bar replaces its listener, because a SeekBar holds only one.
     */
    fun setupSeekBar(seekBar: SeekBar, maxValue: Int) {
        seekBar.max = maxValue
        seekBar.setOnSeekBarChangeListener(this@BorderSettingViewHolder)
    }

    /**
     * fromUser is ignored, so progress set from code also reaches the view.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (seekBar) {
            // a negative stored speed (also -0.0 or NaN) runs the border in reverse
            binding.sbElSpeed -> shapeView?.setBorderSpeed(when (DordaVoConfig.SessionTracker.borderSpeed().let {
                (it == 0f && 1.0 / it == Double.NEGATIVE_INFINITY) || !(it >= 0f)
            }) {
                true -> -progress.toFloat()
                else -> progress.toFloat()
            })

            // Width and both radii pass the integer progress unchanged.
            binding.sbElWidth -> shapeView?.setBorderWidth(progress)
            binding.sbElTopScreen -> shapeView?.setScreenTopRadius(progress)
            binding.sbElBottomScreen -> shapeView?.setScreenBottomRadius(progress)
        }
    }

    /**
     * Removing the pending code here means a drag started within 3 s of a release cancels that
     * release's message.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        when (seekBar) {
            binding.sbElSpeed -> handler.removeMessages(1564)
            binding.sbElWidth -> handler.removeMessages(1452)
            binding.sbElTopScreen -> handler.removeMessages(1575)
            binding.sbElBottomScreen -> handler.removeMessages(1845)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A null bar gives 0, but then no branch below matches and nothing is saved.
        val progress = seekBar?.progress?.toFloat() ?: 0f
        when (seekBar) {
            binding.sbElSpeed -> {
                // The saved speed keeps the sign of the previously stored one: stored -12 and a
                // release at 30 save -30.
                DordaVoConfig.saveFloat(
                    DordaVoConfig.SessionTracker.Key.BorderSpeed,
                    when (DordaVoConfig.SessionTracker.borderSpeed().let {
                        (it == 0f && 1.0 / it == Double.NEGATIVE_INFINITY) || !(it >= 0f)
                    }) {
                        true -> -progress
                        else -> progress
                    }
                )
                handler.apply {
                    // Each release posts its own code 3 s later; onStartTrackingTouch is the only
                    // place that removes it.
                    sendEmptyMessageDelayed(
                        1564, 3000L
                    )
                }
            }

            binding.sbElWidth -> {

                // Width and both radii are stored as the float form of the progress, with no sign
                // handling.
                DordaVoConfig.saveFloat(
                    DordaVoConfig.SessionTracker.Key.BorderWidth,
                    progress
                )
                handler.apply {
                    sendEmptyMessageDelayed(
                        1452,
                        3000L
                    )
                }
            }

            binding.sbElTopScreen -> {
                DordaVoConfig.saveFloat(
                    DordaVoConfig.SessionTracker.Key.ScreenTopRadius,
                    progress
                )
                handler.apply {
                    sendEmptyMessageDelayed(
                        1575,
                        3000L
                    )
                }
            }

            binding.sbElBottomScreen -> {
                DordaVoConfig.saveFloat(
                    DordaVoConfig.SessionTracker.Key.ScreenBottomRadius,
                    progress
                )
                handler.apply {
                    sendEmptyMessageDelayed(
                        1845,
                        3000L
                    )
                }
            }
        }
    }


    /**
     * The close view is the only view this holder returns.
     */
    override fun getBindingViews(): Array<View> = arrayOf(binding.viewBorderSettingClose)
}
