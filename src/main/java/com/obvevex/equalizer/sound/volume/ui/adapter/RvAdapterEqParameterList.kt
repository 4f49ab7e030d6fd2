/*
 * Lists equalizer bands as seek bars labelled with their cutoff frequency, and keeps them in step
 * with the EQ on/off state. Each holder gets three progress listeners at creation, and each
 * listener is given the adapter and the holder. Gain changes and switch changes arrive as payload
 * keys. onUpdateViewHolder maps those keys to a switch-plus-gain refresh, an animated gain, or an
 * unanimated gain. Both the adapter and the holder implement the Switch interface and redeclare
 * its EventBus and lifecycle methods with annotations, delegating to the interface's defaults.
 */
package com.obvevex.equalizer.sound.volume.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.basic.vbeqlibrary.VBEQInstance
import com.basic.vbeqlibrary.equalizer.parameter.EqParameter
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import com.basic.withoutbinding.BasicRvViewHolderWithoutBinding
import com.obvevex.equalizer.sound.volume.databinding.ItemEqParameterBinding
import com.obvevex.equalizer.sound.volume.ui.adapter.base.BaseRvAdapter
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.EqController
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterVBEQConfigChanged
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import cynelix.seekbar.ProgressChangedListener
import cynelix.seekbar.ProgressChangingListener
import cynelix.seekbar.ProgressStopListener
import kotlin.math.roundToInt

class RvAdapterEqParameterList(val presenter: EqController.MvpPresenter) : BaseRvAdapter<EqParameter>(), EventBusPresenterVBEQConfigChanged.Switch {


    var preset: EqParameterListPreset? = null

    var listener: GainChangeListener? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BasicRvViewHolderWithoutBinding {
        val binding = ItemEqParameterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)

        // Listeners are attached once per holder, so recycled holders keep one set of listeners.
        binding.lsbEqParameter.setOnProgressChangeStopListener(ProgressStopListener(this, holder))

        binding.lsbEqParameter.setOnProgressChangedListener(ProgressChangedListener(this, holder))

        binding.lsbEqParameter.setOnProgressChangingListener(ProgressChangingListener(this, holder))

        return holder
    }

    class ViewHolder(mViewBinding: ItemEqParameterBinding)
        : BaseRvAdapter.ViewHolder(mViewBinding), EventBusPresenterVBEQConfigChanged.Switch {

        override fun bind(item: Any?) {
            val eqParameter = item as EqParameter
            // Switch state is applied before gain. Both read VBEQInstance.isEnabled, and a
            // disabled EQ shows a gain of 0.
            setSwitchOn(VBEQInstance.isEnabled)
            setGainValue(eqParameter.gain, false)
            // 频率文字：1000 以下取整显示，以上以 k 为单位保留一位小数
            val frequency = eqParameter.cutoffFrequency
            val frequencyText = if (frequency < 1000f) {
                frequency.roundToInt().toString()
            } else {
                // Above 1 kHz the value is rounded to tenths of k. For example, 1250 gives 12.5,
                // which rounds to 13, so the label is 1.3k; 2000 gives 20, a whole number, so the
                // label is 2k. Below 1000, 999.6 rounds to 1000hz.
                val rounded = (frequency / 100).roundToInt()
                "${if (rounded % 10 > 0) (rounded / 10f).toString() else (rounded / 10).toString()}k"
            }
            (binding as ItemEqParameterBinding).tvTitle.text = "${frequencyText}hz"
        }

        /**
         * 设置增益
         */
        fun setGainValue(gain: Float, animate: Boolean) {
            // Gain is rounded to a whole progress step, so 3.6 becomes 4. While the EQ is off, the
            // bar sits at 0 whatever the stored gain.
            val progress = if (VBEQInstance.isEnabled) gain.roundToInt() else 0
            (binding as ItemEqParameterBinding).lsbEqParameter.setProgressAnimated(progress, animate)
        }

        override fun setSwitchOn(isOn: Boolean) {
            (binding as ItemEqParameterBinding).lsbEqParameter.isEnabled = isOn
            (binding as ItemEqParameterBinding).tvTitle.isEnabled = isOn
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEqSwitchMessageEvent(event: EventBusPresenterVBEQConfigChanged.Switch.SwitchMessage) {
            super.onEqSwitchMessageEvent(event)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onMessageEvent(presenter: EventBusBasePresenter) {
            super.onMessageEvent(presenter)
        }

        /**
         * This runs on ON_DESTROY only if this holder is added as a lifecycle observer.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun unregisterEventBus() {
            super.unregisterEventBus()
        }
    }


    /**
     * Each key re-reads the item at position. A missing item is skipped, but the key still counts
     * as handled by returning true.
     */
    override fun onUpdateViewHolder(binding: BasicRvViewHolderWithoutBinding, position: Int, payloadType: String, payLoad: Bundle): Boolean {
        val holder = binding as ViewHolder
        when (payloadType) {
            "ViewHolder_UpdateViewEnableState" -> {
                val item = getItem<EqParameter>(position)
                item?.let {
                    holder.setSwitchOn(VBEQInstance.isEnabled)
                    // The gain is animated so that bars slide to their gain, or to 0 when the EQ
                    // is off.
                    holder.setGainValue(item.gain, true)
                }
                return true
            }
            "ViewHolder_UpdateViewGain" -> {
                val item = getItem<EqParameter>(position)
                item?.let {
                    holder.setGainValue(item.gain, true)
                }
                return true
            }
            "ViewHolder_UpdateViewGainNoAni" -> {
                val item = getItem<EqParameter>(position)
                item?.let {
                    // The NoAni variant jumps straight to the gain.
                    holder.setGainValue(item.gain, false)
                }
                return true
            }
        }
        return super.onUpdateViewHolder(holder, position, payloadType, payLoad)
    }


    override fun setSwitchOn(isOn: Boolean) {
        // isOn is not used. Each holder reads VBEQInstance.isEnabled itself, and every item is
        // refreshed.
        notifyRangeChanged(0, itemCount, "ViewHolder_UpdateViewEnableState")
    }


    /**
     * This is annotated here as in ViewHolder so that the adapter's own handler is found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEqSwitchMessageEvent(event: EventBusPresenterVBEQConfigChanged.Switch.SwitchMessage) {
        super.onEqSwitchMessageEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(presenter: EventBusBasePresenter) {
        super.onMessageEvent(presenter)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregisterEventBus() {
        super.unregisterEventBus()
    }


    /**
     * These are callbacks keyed by adapter position plus the holder, and they are held in
     * listener.
     */
    interface GainChangeListener {
        fun onPositionChanged(position: Int, viewHolder: ViewHolder)

        fun onPositionSelected(position: Int, viewHolder: ViewHolder)
    }
}
