/*
 * Forwards each consumed purchase to the default EventBus as an AppBuySuccess billing message.
 */
package app.audio.eq

import billing2.ConsumableCallback
import com.android.billingclient.api.Purchase
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBilling
import org.greenrobot.eventbus.EventBus

class BillingConsumableListener : ConsumableCallback {
    override fun onConsumable(purchase: Purchase?) {
        // A null purchase posts nothing.
        if (purchase != null) {
            EventBus.getDefault().post(EventBusBilling.BillingMessage(EventBusBilling.BillingMessage.MessageType.AppBuySuccess, purchase))
        }
    }
}
