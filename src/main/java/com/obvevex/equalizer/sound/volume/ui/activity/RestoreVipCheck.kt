/*
 * Tells the user whether a restore found an active subscription; if so, it broadcasts success and
 * closes the given subscribe screen.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import android.widget.Toast
import billing.pay.VipManager
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBilling
import org.greenrobot.eventbus.EventBus

fun restoreVipCheck(activity: SubscribeActivity) {
    if (VipManager.getInstance().isVip()) {
        Toast.makeText(activity, R.string.restore_is_vip, Toast.LENGTH_SHORT).show()
        // The product is null because no plan was bought on this path.
        EventBus.getDefault().post(
            EventBusBilling.BillingMessage(
                EventBusBilling.BillingMessage.MessageType.SubscribeSuccess,
                null
            )
        )
        activity.finish()
    } else {
        Toast.makeText(activity, R.string.restore_not_vip, Toast.LENGTH_SHORT).show()
    }
}
