/*
 * Drives the equalizer screen from the global VBEQInstance state and a presenter. loadData pushes
 * the on/off state into the views and asks the presenter for the current preset; the presenter
 * answers through updateSliders, showPresetTitle, updateBassBoostView and updateVirtualizerView,
 * which fill the horizontal band list, the spectrum wave and the three knobs from that preset's
 * band gains. afterCreateView must run first to give the band list its layout manager, adapter and
 * selection listener. Clicks on the preset, switch, reset and save views go back to the presenter
 * or open other screens.
 */
package com.obvevex.equalizer.sound.volume.ui.fragment

import analytics.EventTracker
import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.basic.adlibrary.BasicNativeAd
import com.basic.vbeqlibrary.VBEQInstance
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import com.obvevex.equalizer.sound.volume.databinding.FragmentEqBinding
import com.obvevex.equalizer.sound.volume.databinding.ItemEqParameterBinding
import com.obvevex.equalizer.sound.volume.databinding.MiniPlayerBinding
import com.obvevex.equalizer.sound.volume.ui.activity.EqPresetListActivity
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterEqParameterList
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.EqController
import com.obvevex.equalizer.sound.volume.ui.fragment.base.BaseMainFragment
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.EditEqPresetDialog
import com.obvevex.equalizer.sound.volume.ui.view_holder.EqKnobsViewHolder
import com.obvevex.equalizer.sound.volume.ui.view_holder.MicrophoneSpectrumListViewHolder
import com.obvevex.equalizer.sound.volume.ui.view_holder.MiniPlayerViewHolder
import app.equalizer.SdkCompat
import app.audio.eq.AppConfig
import app.audio.eq.EqPresetUtils
import kotlin.math.roundToInt
import app.sidechannel.NotificationSideChannel.CommonUtils

class EqFragment : BaseMainFragment<FragmentEqBinding, EqController.MvpPresenter>(),
    EqController.MvpView {

    /**
     * Set only when tipAnimator is first built, so onDestroy can cancel the hint without forcing
     * the lazy animator into existence.
     */
    private var animator: ValueAnimator? = null
    /**
     * Top of flEqParameterList, filled in by a runnable posted after layout; it stays 0 if a band
     * is selected before that runnable has run.
     */
    private var tipOffsetY: Int = 0

    /**
     * The cast means the host activity must be a MainActivity by the time the save button first
     * opens this dialog.
     */
    private val presetDialog: EditEqPresetDialog by lazy(LazyThreadSafetyMode.PUBLICATION) {
        EditEqPresetDialog(presenter, requireHostActivity() as MainActivity)
    }

    /**
     * Built once on first access from layoutKnobs; if binding is null at that moment the null is
     * cached as well, which is why every caller uses ?.
     */
    private val knobsViewHolder: EqKnobsViewHolder? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        binding?.layoutKnobs?.let { EqKnobsViewHolder(it, this) }
    }

    /**
     * Shares the presenter so slider gestures reach the same presenter that feeds updateSliders.
     */
    val parameterAdapter: RvAdapterEqParameterList by lazy(LazyThreadSafetyMode.PUBLICATION) {
        RvAdapterEqParameterList(presenter)
    }

    // Shakes the band list sideways once to hint that it can be scrolled
    private val tipAnimator: ValueAnimator by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Keyframes are pixel offsets spread evenly over 2000 ms, so each of the seven steps lasts
        // about 286 ms.
        ValueAnimator.ofInt(0, 25, 10, 0, -25, -10, -8, 0).apply {
            duration = 2000
            addUpdateListener { animation ->
                binding?.rvEqParameterList?.translationX = (animation.animatedValue as Int).toFloat()
            }
            animator = this
        }
    }

    /**
     * Wraps layoutNativeAd; it is destroyed in onDestroy and also handed out by
     * getMiniPlayerHolder.
     */
    private val nativeAd: BasicNativeAd<*>? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        binding?.let {
            BasicNativeAd(it.layoutNativeAd)
        }
    }

    override fun loadData() {
        super.loadData()
        // The switch visuals are set before loadCurrentPreset, so the presenter callbacks that
        // follow see views already matching the enabled state.
        VBEQInstance.isEnabled.also { switch ->
            setSwitchChecked(switch)
            knobsViewHolder?.setSwitchOn(switch)
        }
        presenter.loadCurrentPreset()
    }

    override fun setSwitchChecked(isChecked: Boolean) {
        binding?.let {
            it.layoutEqPreset.isSelected = isChecked
            it.ivEqSwitch.isSelected = isChecked
            // Save needs both the EQ on and a custom current preset; a null preset keeps it
            // disabled.
            it.ivSave.isEnabled = isChecked && VBEQInstance.currentPreset.let { preset ->
                preset != null && EqPresetUtils.isCustomPreset(preset)
            }
            it.ivReset.isEnabled = isChecked
            it.bgTop.isEnabled = isChecked
            it.bgScrollableLayout.isEnabled = isChecked
            it.root.isEnabled = isChecked
            it.ivCenterBelowPlayer.isEnabled = isChecked
            it.ivFgActivityBottom.isEnabled = isChecked
            // The payload string asks the band rows to refresh only their enabled state instead of
            // a full rebind.
            parameterAdapter.notifyRangeChanged(0, parameterAdapter.itemCount, "ViewHolder_UpdateViewEnableState")
            it.layoutMultimedia.layoutMiniPlayer.layoutBase.isEnabled = isChecked
        }
    }

    override fun updateBassBoostView(eqPreset: EqParameterListPreset, isSwitchChecked: Boolean) {
        binding?.let {
            spectrumHolder?.let { holder ->
                val list = eqPreset.data.map { it.gain }
                holder.waveData = list
                holder.waveView?.updateWaveData(if (VBEQInstance.isEnabled) list else emptyList(), isSwitchChecked)
            }
        }
    }

    override fun showPresetTitle(eqPreset: EqParameterListPreset) {
        binding?.let {
            it.tvEqPreset.text = EqPresetUtils.presetDisplayName(eqPreset)
            // Same save rule as in setSwitchChecked, but checked against the preset passed in
            // rather than VBEQInstance.currentPreset.
            it.ivSave.isEnabled = VBEQInstance.isEnabled && EqPresetUtils.isCustomPreset(eqPreset)
        }
    }

    override fun onClickView(view: View) {
        binding?.let {
            if (view == it.layoutEqPreset) {
                EventTracker.logEvent("eq_page_click", "eq_preset")
                val activity = requireHostActivity()
                activity.startActivity(Intent(activity, EqPresetListActivity::class.java), null)
            } else if (view == it.ivEqSwitch) {
                presenter.toggleEqSwitch()
            } else if (view == it.ivReset) {
                EventTracker.logEvent("eq_page_click", "reset")
                presenter.resetAllBands()
            } else if (view == it.ivSave) {
                EventTracker.logEvent("eq_page_click", "save")
                // The dialog opens only when the presenter has a preset to edit; a null result
                // makes the click do nothing.
                presenter.getEffectivePreset()?.let { currentPreset ->
                    presetDialog.showPreset(currentPreset)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroyNativeAd()
        animator?.cancel()
    }

    override fun afterCreateView() {
        binding?.let {
            it.rvEqParameterList.apply {
                layoutParams.also { lp ->
                    if (SdkCompat.isLegacySdk) {
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else if (AppConfig.firstShowEqListAni.get()) {
                        // While the first-show hint may still play, starting a drag stops the
                        // shake so it does not fight the user's scroll.
                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                super.onScrollStateChanged(recyclerView, newState)
                                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && tipAnimator.isRunning) {
                                    tipAnimator.cancel()
                                }
                            }
                        })
                    }
                    // Assigning the params back makes the view pick up the width change.
                    layoutParams = lp
                }
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = parameterAdapter
                parameterAdapter.listener = object : RvAdapterEqParameterList.GainChangeListener {

                    override fun onPositionSelected(position: Int, holder: RvAdapterEqParameterList.ViewHolder) {
                        binding?.let { binding ->
                            val tmpArr = intArrayOf(0, 0)
                            holder.itemView.getLocationOnScreen(tmpArr)
                            // Puts the tip's bottom edge at the slider's progress start, offset by
                            // the list container's top. The comparisons skip assignments that
                            // would not change anything.
                            if (binding.tvEqTip.y != tipOffsetY + (holder.binding as ItemEqParameterBinding).lsbEqParameter.progressStartY - binding.tvEqTip.height) {
                                binding.tvEqTip.y = tipOffsetY + (holder.binding as ItemEqParameterBinding).lsbEqParameter.progressStartY - binding.tvEqTip.height
                            }
                            // Centers the tip on the item using screen x, for example an item at x
                            // 100 and width 60 with a 40-wide tip gives 100 + 30 - 20 = 110.
                            if (binding.tvEqTip.x != (tmpArr[0] + holder.itemView.width / 2.0f - binding.tvEqTip.width / 2.0f)) {
                                binding.tvEqTip.x = tmpArr[0] + holder.itemView.width / 2.0f - binding.tvEqTip.width / 2.0f
                            }
                            // Shows the reported position value as the tip text.
                            binding.tvEqTip.text = position.toString()
                            if (!CommonUtils.isVisible(binding.tvEqTip)) {
                                CommonUtils.showView(binding.tvEqTip)
                            }
                        }
                    }

                    override fun onPositionChanged(position: Int, holder: RvAdapterEqParameterList.ViewHolder) {
                        // Invisible rather than gone, so the tip keeps its size for the next
                        // placement.
                        CommonUtils.setInvisible(it.tvEqTip)
                    }
                }
                // The tip is positioned relative to the top of the band list
                binding?.let { current ->
                    current.flEqParameterList.post { tipOffsetY = current.flEqParameterList.top }
                }
            }
        }
    }

    override fun updateSliders(eqPreset: EqParameterListPreset, canUpdate: Boolean) {
        // Captured before the update so the hint below fires only when the list was empty before
        // this call.
        val itemCount = parameterAdapter.itemCount
        val adapter = parameterAdapter
        // With canUpdate the existing item list is refilled in place and rebound with a gain-only
        // payload; otherwise items are replaced only when a different preset object arrives, since
        // the check is by identity.
        if (canUpdate) {
            val newList = ArrayList(eqPreset.data)
            adapter.items.run { clear(); addAll(newList) }
            adapter.notifyRangeChanged(0, newList.size, "ViewHolder_UpdateViewGain")
        } else if (eqPreset !== adapter.preset) {
            adapter.setItems(eqPreset.data)
        }
        adapter.preset = eqPreset
        // Needs an empty list before, a modern SDK and the first-show flag; clearing the flag
        // makes later calls skip the hint, and the 700 ms delay runs it after the list has been
        // filled.
        if (itemCount < 1 && SdkCompat.isModernSdk && AppConfig.firstShowEqListAni.get()) {
            AppConfig.firstShowEqListAni.set(false)
            binding?.rvEqParameterList?.postDelayed({ tipAnimator.start() }, 700)
        }
    }

    /**
     * Each knob sums band gains clamped to fixed limits and scales the sum to a percentage of the
     * largest possible total. If any band it needs is missing, that knob is left unchanged.
     */
    override fun updateVirtualizerView(eqPreset: EqParameterListPreset, isSwitchChecked: Boolean) {
        binding?.let {
            knobsViewHolder?.advancedKnobsHolder?.let { holder ->
                holder.definitionParam.apply {
                    val mid500 = eqPreset.parameterAt(500f)?.gain
                    val mid1000 = eqPreset.parameterAt(1000f)?.gain
                    if (mid1000 != null && mid500 != null) {
                        // A gain of exactly 0 takes the lower-bound branch and stays 0, so each
                        // pair of branches acts as a symmetric clamp.
                        val v1000 = if (mid1000 > 0) mid1000.coerceAtMost(15f) else mid1000.coerceAtLeast(-15f)
                        val v500 = if (mid500 > 0) mid500.coerceAtMost(6f) else mid500.coerceAtLeast(-6f)
                        val v = (v500 + v1000)
                        // The 500 Hz limit 6 plus the 1000 Hz limit 15 gives 21; for example,
                        // gains 4 and 20 give 4 + 15 = 19, and 1900 / 21 rounds to 90.
                        computeDelta((v * 100 / 21f).roundToInt())
                    }
                }
                holder.boxyParam.apply {
                    val bass125 = eqPreset.parameterAt(125f)?.gain
                    val bass250 = eqPreset.parameterAt(250f)?.gain
                    if (bass250 != null && bass125 != null) {
                        val v250 = if (bass250 > 0) bass250.coerceAtMost(15f) else bass250.coerceAtLeast(-15f)
                        val v125 = if (bass125 > 0) bass125.coerceAtMost(6f) else bass125.coerceAtLeast(-6f)
                        val v = (v125 + v250)
                        // Same scale as the knob above, using 125 Hz limited to 6 and 250 Hz
                        // limited to 15.
                        computeDelta((v * 100 / 21f).roundToInt())
                    }
                }
                holder.brightnessParam.apply {
                    val treble2 = eqPreset.parameterAt(2000f)?.gain
                    val treble4 = eqPreset.parameterAt(4000f)?.gain
                    val treble8 = eqPreset.parameterAt(8000f)?.gain
                    if (treble2 != null && treble4 != null && treble8 != null) {
                        val v2 = if (treble2 > 0) treble2.coerceAtMost(15f) else treble2.coerceAtLeast(-15f)
                        val v4 = if (treble4 > 0) treble4.coerceAtMost(6f) else treble4.coerceAtLeast(-6f)
                        val v8 = if (treble8 > 0) treble8.coerceAtMost(3f) else treble8.coerceAtLeast(-3f)
                        val v = (v8 + (v4 + v2))
                        // The limits 15 + 6 + 3 give 24; for example, 2 kHz 10, 4 kHz 8 and 8 kHz
                        // -5 give 10 + 6 - 3 = 13, and 1300 / 24 rounds to 54.
                        computeDelta((v * 100 / 24f).roundToInt())
                    }
                }
                // Runs after all three knobs have their new values, with the switch state passed
                // in by the presenter.
                holder.refreshKnobStates(isSwitchChecked)
            }
        }
    }

    override fun createPresenter() = EqController.MvpPresenterImp(this)

    /**
     * These views are the ones whose clicks reach onClickView.
     */
    override fun getBindingViews(): Array<out View>? = binding?.let { arrayOf(it.layoutEqPreset, it.ivEqSwitch, it.ivReset, it.ivSave) }

    /**
     * Returns null while the view binding is gone, even if the ad was built earlier.
     */
    override fun getMiniPlayerHolder(): BasicNativeAd<*>? = binding?.let { nativeAd }

    override fun createSpectrumHolder(): MicrophoneSpectrumListViewHolder? = binding?.let {
        MicrophoneSpectrumListViewHolder(this, it.layoutMultimedia.layoutMicrophoneSpectrumList, true)
    }

    override fun createMiniPlayerHolder(): MiniPlayerViewHolder? = binding?.let {
        MiniPlayerViewHolder(MiniPlayerBinding(it.layoutMultimedia.layoutMiniPlayer), this)
    }
}
