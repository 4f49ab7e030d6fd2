/*
 * Switches the border's run direction between clockwise and anticlockwise. Two background views
 * form a pair in which only one is selected. A click logs an event and calls setRunDirection,
 * which marks the chosen view, stores a signed border speed and pushes it to the preview. The
 * stored magnitude is kept and only its sign changes.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import android.view.View
import app.jalnetor.DordaVoConfig
import app.jalnetor.DordaVoConfig.SessionTracker
import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import com.obvevex.equalizer.sound.volume.databinding.LayoutElRunStylesBinding
import com.obvevex.equalizer.sound.volume.ui.view_holder.base.BaseViewHolder
import analytics.EventTracker
import kotlin.math.abs

class RunStylesViewHolder(marqueeCircleWithShapeView: MarqueeCircleWithShapeView, vb: LayoutElRunStylesBinding) : BaseViewHolder<Boolean, LayoutElRunStylesBinding>(vb) {
    var dordaVoView: MarqueeCircleWithShapeView? = marqueeCircleWithShapeView

    /**
     * With a stored speed of -3.5, clockwise saves 3.5 and anticlockwise saves -3.5. A stored
     * speed of 0 stays 0 either way, so the direction is then kept only in the selected state.
     */
    fun setRunDirection(clockwise: Boolean) {
        with(binding) {
            arrayOf(
                mViewClockwiseBg
            ).forEach {
                // The two loops set opposite values, so exactly one of the pair is selected.
                it.isSelected = clockwise
            }
            arrayOf(
                mViewAnticlockwiseBg
            ).forEach {
                it.isSelected = !clockwise
            }
            // A negative speed makes the border run anticlockwise
            DordaVoConfig.saveFloat(SessionTracker.Key.BorderSpeed, if (clockwise) abs(SessionTracker.borderSpeed()) else -abs(SessionTracker.borderSpeed()))
            dordaVoView?.apply {
                // This uses the same signed expression as the saved value, so the preview matches
                // what was stored.
                setBorderSpeed(if (clockwise) abs(SessionTracker.borderSpeed()) else -abs(SessionTracker.borderSpeed()))
            }
        }
    }

    override fun getBindingViews() = with(binding) {
        arrayOf(
            mViewClockwiseBg,
            mViewAnticlockwiseBg
        )
    }

    override fun onClickView(view: View) {
        with(binding) {
            when(view) {
                mViewClockwiseBg -> {
                    EventTracker.logEvent("edge_lighting_click", "run_clock")
                    setRunDirection(true)
                }
                mViewAnticlockwiseBg -> {
                    EventTracker.logEvent("edge_lighting_click", "run_anticlock")
                    setRunDirection(false)
                }
            }
        }
    }

}
