/*
 * Treats "a purchase record is present" as the VIP flag and reports changes to that flag.
 * setPurchaseInfo stores the record and resets the flag, and the observable delegate then notifies
 * either the delegate callback or every registered observer.
 */
package app.vip

import app.verify.VerificationStore
import billing.PurchaseRecord
import billing2.VipStatusCallback
import com.android.billingclient.api.Purchase
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class VipStatusManager(
    private val observers: ContextCallbackRegistry<Boolean>,
    purchaseInfo: PurchaseRecord?,
    val verifier: VerificationStore,
    var delegate: VipStatusCallback?
) : VipStatusCallback {
    var purchaseInfo: PurchaseRecord? = purchaseInfo
        private set


    /**
     * Replacing one non-null record with another leaves the flag true, so nothing is notified.
     */
    fun setPurchaseInfo(info: PurchaseRecord?) {
        purchaseInfo = info
        vipStatus = purchaseInfo != null
    }

    /**
     * Takes its start value from the constructor record. afterChange runs only on later sets, so
     * construction notifies no one.
     */
    private var vipStatus: Boolean by StatusObserver(purchaseInfo != null)

    val isVip: Boolean get() = vipStatus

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
                    // Observers run in HashMap iteration order, which is not specified.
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
            // Without a delegate, only hasSubPurchase decides, and both purchase lists are
            // ignored.
            hasSubPurchase
        }
    }

    /**
     * Does nothing when called on this object itself.
     */
    override fun vipStatusRefresh() = Unit
}
