package app.vip

import app.verify.PurchaseVerifier
import billing.PurchaseRecord
import billing2.VipStatusCallback
import com.android.billingclient.api.Purchase
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class VipStatusManager(
    private val observers: ContextCallbackRegistry<Boolean>,
    private var purchaseInfo: PurchaseRecord?,
    private val verifier: PurchaseVerifier,
    var delegate: VipStatusCallback?
) : VipStatusCallback {

    fun setPurchaseInfo(info: PurchaseRecord?) {
        purchaseInfo = info
        vipStatus = purchaseInfo != null
    }

    private var vipStatus: Boolean by StatusObserver(purchaseInfo != null)

    // Without a delegate, changes are pushed to the registered observers.
    private inner class StatusObserver(
        initialValue: Boolean
    ) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Boolean,
            newValue: Boolean
        ) {
            val callback = delegate
            if (callback != null) {
                if (oldValue != newValue) callback.vipStatusRefresh()
            } else {
                if (oldValue != newValue) {
                    for ((_, observer) in observers.callbacks) {
                        observer.onResult(newValue)
                    }
                }
            }
        }
    }

    override fun processVip(
        hasSubPurchase: Boolean,
        allNonConsumePurchase: List<Purchase>,
        allSubPurchase: List<Purchase>
    ): Boolean {
        val callback = delegate
        return if (callback != null) {
            callback.processVip(hasSubPurchase, allNonConsumePurchase, allSubPurchase)
        } else {
            hasSubPurchase
        }
    }

    override fun vipStatusRefresh() = Unit
}
