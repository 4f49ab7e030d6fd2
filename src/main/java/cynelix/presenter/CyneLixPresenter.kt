package cynelix.presenter

import app.model.DrumBean
import app.model.ShortCutBean
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter

/**
 * The drum pad's presenter: plays a pad, or a funny-sound shortcut.
 */
interface CyneLixPresenter : EventBusBasePresenter {
    fun playDrumSound(drumBean: DrumBean)

    fun playFunnySound(drumBean: ShortCutBean)
}
