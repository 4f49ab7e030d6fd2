package com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Purchases that went through: a subscription (or a restored one), a consumed in-app product, a
 * bought or unlocked theme.
 */
interface EventBusBilling :
    EventBusBasePresenter {

    /**
     * A subscription is active; data is the bought product, or null after a restore.
     */
    fun onPurchaseSuccess(data: Any?)

    /**
     * A theme was bought or unlocked; event is its sku.
     */
    fun onSkinSelected(event: Any?) {}

    /**
     * A consumable in-app product was bought; event is the purchase.
     */
    fun onRefreshEvent(event: Any?) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillingMessageEvent(msg: BillingMessage) = EventBusBillingDelegate.onBillingMessageEvent(this, msg)

    object EventBusBillingDelegate {

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onBillingMessageEvent(presenter: EventBusBilling, msg: BillingMessage) {
            when (msg.type) {
                BillingMessage.MessageType.SubscribeSuccess -> presenter.onPurchaseSuccess(msg.data)
                BillingMessage.MessageType.BuyThemeSuccess -> presenter.onSkinSelected(msg.data)
                BillingMessage.MessageType.AppBuySuccess -> presenter.onRefreshEvent(msg.data)
            }
        }
    }

    class BillingMessage(
        val type: MessageType,
        val data: Any?
    ) {
        enum class MessageType { SubscribeSuccess, AppBuySuccess, BuyThemeSuccess }
    }
}
