package t3

import androidx.lifecycle.LifecycleOwner
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter

/**
 * A presenter (or a page standing in for one) that registers itself on the EventBus.
 */
interface PresenterBase {

    fun showAd(placement: String, callback: (() -> Unit)?)

    /**
     * Registers on the EventBus until [owner] (or this, when it is a lifecycle owner) is destroyed.
     */
    fun register(owner: LifecycleOwner?) =
        EventBusBasePresenter.EventBusBasePresenterDelegate.register(this as EventBusBasePresenter, owner)
}
