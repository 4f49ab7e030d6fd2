/*
 * Connects a hole-settings panel to a marquee view so the user can pick a circle or capsule hole,
 * drag its center and resize it with seek bars. Drag offsets in pixels become screen fractions and
 * move the hole at once, and the center is saved only on release. Seek bar moves resize the view
 * live but are saved only when the touch stops. Clicking a type saves it and then calls
 * applyHoleType, which reads the saved type for seek bar ranges and the passed type for the rest.
 * When holeView is null, view updates and the center save are skipped.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import android.content.res.Resources
import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import app.audio.eq.GradientTextHelper
import app.jalnetor.DordaVoConfig
import listener.OnMovingListener
import widget.HoleView
import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.LayoutElHoleSettingsBinding
import com.obvevex.equalizer.sound.volume.ui.view_holder.base.BaseViewHolder

class HoleScreenViewHolder(
    var holeView: MarqueeCircleWithShapeView?,
    vb: LayoutElHoleSettingsBinding
) : BaseViewHolder<String, LayoutElHoleSettingsBinding>(vb),
    SeekBar.OnSeekBarChangeListener {
    /**
     * Full display size in pixels, not the view's size, used to scale drag offsets; a 108 px
     * horizontal drag on a 1080 px wide screen moves the center by 0.1.
     */
    var screenWidth: Float = Resources.getSystem().displayMetrics.widthPixels.toFloat()
    var screenHeight: Float = Resources.getSystem().displayMetrics.heightPixels.toFloat()

    init {
        vb.viewPosition.onMovingListener = object : OnMovingListener {
            override fun onRelease() {
                // With no view there is nothing to read, so no center is saved.
                val view = holeView ?: return
                DordaVoConfig.apply {
                    saveFloat(
                        DordaVoConfig.SessionTracker.Key.HoleCenterX,
                        view.getHoleCenterX()
                    )
                    saveFloat(
                        DordaVoConfig.SessionTracker.Key.HoleCenterY,
                        view.getHoleCenterY()
                    )
                }
            }

            override fun onMove(x: Int, y: Int) {
                val view = holeView ?: return
                // A zero offset on one axis skips that axis, so only the moved coordinates are
                // rewritten.
                if (x != 0) {
                    val moveX = x / screenWidth
                    view.setHoleCenterX(view.getHoleCenterX() + moveX)
                }
                if (y != 0) {
                    val moveY = y / screenHeight
                    view.setHoleCenterY(view.getHoleCenterY() + moveY)
                }
            }
        }
    }

    /**
     * Registers this holder as the listener, so every bar set up here routes to onProgressChanged
     * and onStopTrackingTouch.
     */
    fun setupSeekBar(seekBar: SeekBar, max: Int) {
        seekBar.setOnSeekBarChangeListener(this)
        seekBar.max = max
    }

    fun applyHoleType(type: HoleView.HoleType) {
        holeView?.setScreenShape(DordaVoConfig.SessionTracker.screenShape())
        // Ranges follow the saved type, not the parameter; onClickView saves before calling, so
        // they agree there. A circle sets only the height range and leaves the width bar's max
        // unchanged, and any other type changes no range.
        when (DordaVoConfig.SessionTracker.currentHoleType()) {
            HoleView.HoleType.HoleCircle -> {
                // getDimension gives pixels as a float, truncated to an int for the max.
                val height = context.resources.getDimension(R.dimen.edge_lighting_size_hole_max)
                setupSeekBar(binding!!.sbElHoleHeight, height.toInt())
            }

            HoleView.HoleType.HoleCapsule -> {
                val height = context.resources.getDimension(R.dimen.edge_lighting_bottom_height_hole_max)
                setupSeekBar(binding!!.sbElHoleHeight, height.toInt())

                val width = context.resources.getDimension(R.dimen.edge_lighting_width_hole_max)
                setupSeekBar(binding!!.sbElWidth, width.toInt())
            }

            else -> {}
        }
        GradientTextHelper.setViewsSelected(
            type == HoleView.HoleType.HoleCircle,
            binding!!.viewCircleType, binding!!.ivCircleType, binding!!.tvCircleType
        )
        GradientTextHelper.setViewsSelected(
            type == HoleView.HoleType.HoleCapsule,
            binding!!.viewCapsuleType, binding!!.ivCapsuleType, binding!!.tvCapsuleType
        )
        // Each label's gradient follows the same test as its selection state, so exactly one type
        // looks active for circle or capsule.
        GradientTextHelper.setGradientSelected(binding!!.tvCircleType, type == HoleView.HoleType.HoleCircle)
        GradientTextHelper.setGradientSelected(binding!!.tvCapsuleType, type == HoleView.HoleType.HoleCapsule)

        // Khi là CircleHole, chỉ hiển thị Height
        binding!!.sbElWidth.isVisible = (type != HoleView.HoleType.HoleCircle)
        binding!!.ivElHoleWidth.isVisible = (type != HoleView.HoleType.HoleCircle)
        binding!!.tvElHoleWidth.isVisible = (type != HoleView.HoleType.HoleCircle)

        binding?.ivElHoleHeight?.setImageResource(
            if (type == HoleView.HoleType.HoleCircle) R.drawable.pic_el_size else R.drawable.pic_el_height
        )
        binding?.tvElHoleHeight?.setText(
            context.getString(
                if (type == HoleView.HoleType.HoleCircle) R.string.size else R.string.height
            )
        )

        // Saved sizes are restored after the maxima are set, so the new range applies to them.
        binding!!.sbElWidth.progress = DordaVoConfig.SessionTracker.holeWidth().toInt()
        binding!!.sbElHoleHeight.progress = DordaVoConfig.SessionTracker.holeHeight().toInt()
    }

    /**
     * Each type has three clickable views that all lead to the same branch; saving the type first
     * is what lets applyHoleType pick matching ranges.
     */
    override fun onClickView(view: View) {
        when (view) {
            binding!!.ivCapsuleType,
            binding!!.tvCapsuleType,
            binding!!.viewCapsuleType -> {
                DordaVoConfig.SessionTracker.setHoleType(HoleView.HoleType.HoleCapsule)
                applyHoleType(HoleView.HoleType.HoleCapsule)
            }

            binding!!.ivCircleType,
            binding!!.tvCircleType,
            binding!!.viewCircleType -> {
                DordaVoConfig.SessionTracker.setHoleType(HoleView.HoleType.HoleCircle)
                applyHoleType(HoleView.HoleType.HoleCircle)
            }
        }
    }

    /**
     * fromUser is ignored, so programmatic progress, such as the restore in applyHoleType, also
     * resizes holeView.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (seekBar) {
            binding!!.sbElWidth -> holeView?.setHoleWidth(seekBar.progress)
            binding!!.sbElHoleHeight -> holeView?.setHoleHeight(seekBar.progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    /**
     * Saving only here means programmatic progress changes are never persisted.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val progress = seekBar?.progress?.toFloat() ?: return

        when (seekBar) {
            binding!!.sbElWidth -> DordaVoConfig.saveFloat(
                DordaVoConfig.SessionTracker.Key.HoleWidth,
                progress
            )

            binding!!.sbElHoleHeight -> DordaVoConfig.saveFloat(
                DordaVoConfig.SessionTracker.Key.HoleHeight,
                progress
            )
        }
    }

    /**
     * Returns the six type-selector views, the same set onClickView matches.
     */
    override fun getBindingViews(): Array<View> {
        val binding = binding!!
        return arrayOf(
            binding.viewCapsuleType,
            binding.viewCircleType,
            binding.ivCapsuleType,
            binding.ivCircleType,
            binding.tvCircleType,
            binding.tvCapsuleType,
        )
    }
}
