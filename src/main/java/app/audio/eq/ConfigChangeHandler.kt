package app.audio.eq

import com.basic.vbeqlibrary.VBEQInstance
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterVBEQConfigChanged
import org.greenrobot.eventbus.EventBus

/**
 * Posts VBEQ switch and preset changes to the event bus.
 * When the equalizer gets enabled while music is playing, sends a play/pause media key
 * and schedules message 103 one second later.
 */

object ConfigChangeHandler : (VBEQInstance.Config.ChangeType) -> Unit {

    override fun invoke(type: VBEQInstance.Config.ChangeType) {

        // Only Enable and EqParameterListPreset are posted; other change types post nothing.
        if (type == VBEQInstance.Config.ChangeType.Enable) {
            EventBus.getDefault()
                .post(EventBusPresenterVBEQConfigChanged.Switch.SwitchMessage)
        } else if (type == VBEQInstance.Config.ChangeType.EqParameterListPreset) {
            EventBus.getDefault()
                .post(EventBusPresenterVBEQConfigChanged.EqPreset.EqPresetMessage)
        }

        /**
         * 开启均衡器后，如果当前正在播放音乐，则先暂停一下音乐
         */
        if (type == VBEQInstance.Config.ChangeType.Enable) {
            if (VBEQInstance.isEnabled) {
                // This also updates the stored playing flag and may post a playing-state event
                // before the key is sent.
                val isPlaying = MusicPlaybackController.refreshPlayingState()
                if (isPlaying) {
                    MusicPlaybackController.dispatchMediaKey()
                    // Removing a pending 103 first means repeated enables leave one message, due
                    // 1000 ms after the latest.
                    MusicPlaybackController.getHandler().removeMessages(103)
                    MusicPlaybackController.getHandler().sendEmptyMessageDelayed(103, 1000)
                }
            }
        }
    }
}
