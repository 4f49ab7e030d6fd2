/*
 * Groups three presenter contracts that react to equalizer state changes posted on the EventBus,
 * each with its own message type, a default subscriber that runs on the main thread and a delegate
 * object holding the logic. Switch and EqPreset messages carry no data: on receipt the delegate
 * reads the current state from VBEQInstance and pushes it into the presenter. The wave message
 * instead carries its own flag. Every delegate also forwards onMessageEvent and unregisterEventBus
 * to the base delegate.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.basic.vbeqlibrary.VBEQInstance
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import app.audio.eq.AppConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

interface EventBusPresenterVBEQConfigChanged :
    EventBusBasePresenter {

    interface Switch : EventBusBasePresenter {

        fun setSwitchOn(switchOn: Boolean)

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEqSwitchMessageEvent(msg: SwitchMessage) = SwitchDelegate.onEqSwitchMessageEvent(this, msg)

        /**
         * A singleton with no state, so posting it only signals that the switch state should be
         * re-read.
         */
        object SwitchMessage

        object SwitchDelegate {

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEqSwitchMessageEvent(presenter: Switch, msg: SwitchMessage) {
                // The state is read from VBEQInstance when the message is handled, not when it was
                // posted.
                presenter.setSwitchOn(VBEQInstance.isEnabled)
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onMessageEvent(presenter: Switch, any: EventBusBasePresenter) {
                EventBusBasePresenter.EventBusBasePresenterDelegate.onMessageEvent(presenter, any)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun unregisterEventBus(presenter: Switch) {
                EventBusBasePresenter.EventBusBasePresenterDelegate.unregisterEventBus(presenter)
            }
        }
    }

    interface EqPreset : EventBusBasePresenter {

        fun applyEqPreset(bean: EqParameterListPreset)

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEqParameterListPresetMessageEvent(msg: EqPresetMessage) = EqPresetDelegate.onEqParameterListPresetMessageEvent(this, msg)

        object EqPresetMessage

        object EqPresetDelegate {

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEqParameterListPresetMessageEvent(presenter: EqPreset, msg: EqPresetMessage) {
                // With no current preset, the presenter is not called at all.
                VBEQInstance.currentPreset?.let {
                    presenter.applyEqPreset(it)
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onMessageEvent(presenter: EqPreset, any: EventBusBasePresenter) {
                EventBusBasePresenter.EventBusBasePresenterDelegate.onMessageEvent(presenter, any)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun unregisterEventBus(presenter: EqPreset) {
                EventBusBasePresenter.EventBusBasePresenterDelegate.unregisterEventBus(presenter)
            }
        }
    }

    interface ShowEqParameterWave : EventBusBasePresenter {

        fun setShowWave(showWave: Boolean)

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onShowEqParameterWaveMessageEvent(msg: ShowEqParameterWaveMessage) = ShowEqParameterWaveDelegate.onShowEqParameterWaveMessageEvent(this, msg)

        data class ShowEqParameterWaveMessage(
            var showWave: Boolean = AppConfig.showEqParameterWave.get()
        ) {
            // Prints, for example, EventBusMsg(showWave=true) instead of the data-class default
            // text.
            override fun toString(): String = "EventBusMsg(showWave=$showWave)"

            companion object {
                /**
                 * One shared message; the drawer's curve switch sets showWave on it and posts it.
                 */
                val NONE = ShowEqParameterWaveMessage()
                /**
                 * NONE and DEFAULT are separate instances built when the companion is first used,
                 * each taking AppConfig's value at that moment; being a data class, they compare
                 * equal whenever their showWave values match.
                 */
                val DEFAULT = ShowEqParameterWaveMessage()
            }
        }

        object ShowEqParameterWaveDelegate {

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onMessageEvent(presenter: ShowEqParameterWave, any: EventBusBasePresenter) {
                EventBusBasePresenter.EventBusBasePresenterDelegate.onMessageEvent(presenter, any)
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onShowEqParameterWaveMessageEvent(
                presenter: ShowEqParameterWave,
                msg: ShowEqParameterWaveMessage
            ) {
                // The flag is read at delivery, so it reflects the message's field at that moment.
                presenter.setShowWave(msg.showWave)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun unregisterEventBus(presenter: ShowEqParameterWave) {
                EventBusBasePresenter.EventBusBasePresenterDelegate.unregisterEventBus(presenter)
            }
        }
    }
}
