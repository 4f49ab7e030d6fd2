/*
 * Shape picker for the edge-lighting border: four groups of image, text and background views
 * choose Full, Water Drop, Hole or Notch. A click logs an analytics event and calls
 * updateScreenType. That method highlights the chosen group, shows the matching settings panel,
 * saves the type to SessionTracker and applies it to the preview. Each settings panel lives in a
 * ViewStub that is inflated on first access and wrapped in its own holder, which receives the
 * preview view held at that moment.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import android.view.View
import app.jalnetor.DordaVoConfig.SessionTracker
import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import com.obvevex.equalizer.sound.volume.databinding.LayoutElHoleSettingsBinding
import com.obvevex.equalizer.sound.volume.databinding.LayoutElNotchScreenSettingsBinding
import com.obvevex.equalizer.sound.volume.databinding.LayoutElNotchSettingsBinding
import com.obvevex.equalizer.sound.volume.databinding.LayoutElWaterDropScreenSettingsBinding
import com.obvevex.equalizer.sound.volume.ui.view_holder.base.BaseViewHolder
import widget.HoleView
import analytics.EventTracker
import app.audio.eq.GradientTextHelper.setGradientSelected
import app.audio.eq.GradientTextHelper.setViewsSelected
import app.audio.eq.GradientTextHelper.setViewsVisibility

class NotchSettingViewHolder(
    marqueeCircleWithShapeView: MarqueeCircleWithShapeView,
    vb: LayoutElNotchSettingsBinding
) : BaseViewHolder<String, LayoutElNotchSettingsBinding>(vb) {
    /**
     * Reading this property inflates the stub. A ViewStub can be inflated only once, so this lazy
     * is the only place that does it.
     */
    private val notchScreenHolder by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Passes the current dordaVoView value. Reassigning dordaVoView later does not
        // reach holders that already exist.
        NotchScreenSettingViewHolder(
            dordaVoView,
            LayoutElNotchScreenSettingsBinding.bind(binding.vsNotchScreenSetting.inflate())
        )
    }

    private val waterDropScreenHolder by lazy(LazyThreadSafetyMode.PUBLICATION) {
        WaterDropScreenSettingViewHolder(
            dordaVoView,
            LayoutElWaterDropScreenSettingsBinding.bind(binding.vsWaterDropScreenSetting.inflate())
        )
    }

    private val holeScreenHolder by lazy(LazyThreadSafetyMode.PUBLICATION) {
        HoleScreenViewHolder(
            dordaVoView,
            LayoutElHoleSettingsBinding.bind(binding.vsScreenSettingsHole.inflate())
        )
    }

    /**
     * Left nullable so setScreenShape can be skipped when there is no preview.
     */
    var dordaVoView: MarqueeCircleWithShapeView? = marqueeCircleWithShapeView

    /**
     * Twelve views, three per shape group, which are the same ones onClickView branches on; the
     * top indicator views are not included.
     */
    override fun getBindingViews(): Array<View> {
        return with(binding) {
            arrayOf(
                ivFullType,
                tvFullType,
                ivWaterDropType,
                tvWaterDropType,
                ivHoleType,
                tvHoleType,
                ivNotchType,
                tvNotchType,
                viewFullType,
                viewWaterDropType,
                viewHoleType,
                viewNotchType
            )
        }
    }

    /**
     * Reading any of these getters forces its panel to inflate, even if that shape was never
     * selected.
     */
    val notchScreenViewHolder: NotchScreenSettingViewHolder get() = notchScreenHolder

    val waterDropScreenViewHolder: WaterDropScreenSettingViewHolder get() = waterDropScreenHolder

    val holeScreenViewHolder: HoleScreenViewHolder get() = holeScreenHolder

    override fun onClickView(view: View) {
        with(binding) {
            when (view) {
                ivFullType, tvFullType, viewFullType -> {
                    EventTracker.logEvent("edge_lighting_click", "Edge_Border_Full")
                    updateScreenType(HoleView.HoleType.Default)
                }
                ivWaterDropType, tvWaterDropType, viewWaterDropType -> {
                    EventTracker.logEvent("edge_lighting_click", "Edge_Border_Waterdrop")
                    updateScreenType(HoleView.HoleType.WaterDrop)
                }
                ivHoleType, tvHoleType, viewHoleType -> {
                    EventTracker.logEvent("edge_lighting_click", "Edge_Border_Hole")
                    // The hole group does not pass a fixed type. It passes whatever
                    // SessionTracker.currentHoleType() returns. That group is highlighted only
                    // when the value is HoleCapsule or HoleCircle.
                    updateScreenType(SessionTracker.currentHoleType())
                }
                ivNotchType, tvNotchType, viewNotchType -> {
                    EventTracker.logEvent("edge_lighting_click", "Edge_Border_Notch")
                    updateScreenType(HoleView.HoleType.Notch)
                }
            }
        }
    }

    /**
     * Each group's selected state is a separate boolean, so every group is updated on every call
     * and no earlier highlight is left behind.
     */
    fun updateScreenType(type: HoleView.HoleType) {
        with(binding) {
            val selectFull = type == HoleView.HoleType.Default
            setViewsSelected(selectFull, viewFullType, ivFullType)
            val selectWaterDrop = type == HoleView.HoleType.WaterDrop
            setViewsSelected(selectWaterDrop, viewWaterDropType, ivWaterDropType)
            val selectNotch = type == HoleView.HoleType.Notch
            setViewsSelected(selectNotch, viewNotchType, ivNotchType)
            // Both hole variants count as the single hole option. For example, HoleCircle selects
            // ivHoleType and viewHoleType.
            val selectHole = type == HoleView.HoleType.HoleCapsule || type == HoleView.HoleType.HoleCircle
            setViewsSelected(selectHole, viewHoleType, ivHoleType)

            setGradientSelected(tvFullType, selectFull)
            setGradientSelected(tvWaterDropType, selectWaterDrop)
            setGradientSelected(tvNotchType, selectNotch)
            setGradientSelected(tvHoleType, selectHole)

            setViewsVisibility(selectNotch, true, ivNotchScreenTop)
            // currentHoleType() is read here before saveHoleType runs below, so this compares
            // against the previously saved value.
            setViewsVisibility(type == SessionTracker.currentHoleType(), true, ivHoleScreenTop)
            setViewsVisibility(selectWaterDrop, true, ivWaterDropScreenTop)
            // Every call reaches getRootView on all three lazy holders, so the first
            // updateScreenType inflates all three panels whatever the type.
            setViewsVisibility(selectNotch, false, notchScreenHolder.getRootView(), spaceNotchBottom)
            setViewsVisibility(type == SessionTracker.currentHoleType(), false, holeScreenHolder.getRootView(), spaceHoleBottom)
            setViewsVisibility(selectWaterDrop, false, waterDropScreenHolder.getRootView(), spaceWaterDropBottom)
            // The type is saved on every call, including calls that only restore the display, and
            // then the preview shape is set if a preview is present.
            SessionTracker.saveHoleType(type)
            dordaVoView?.apply {
                setScreenShape(type)
            }
        }
    }
}
