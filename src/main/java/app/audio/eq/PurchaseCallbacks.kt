/*
 * Adapts billing purchase-update events to two optional lambdas. The end callback gets only the
 * success flag and drops the purchase.
 */
package app.audio.eq

import billing2.PurchaseUpdateListener
import com.android.billingclient.api.Purchase

class PurchaseCallbacks(
    val onStartCallback: (() -> Unit)?,
    val onEndCallback: ((Boolean) -> Unit)?
) : PurchaseUpdateListener {
    override fun onLaunchError(message: String) {
        // Launch errors go only to the interface's default handling; neither lambda runs.
        super.onLaunchError(message)
    }

    override fun onPurchasesUpdatedEnd(isSuccess: Boolean, purchase: Purchase?) {
        this.onEndCallback?.invoke(isSuccess)
    }

    override fun onPurchasesUpdatedStart() {
        this.onStartCallback?.invoke()
    }
}
