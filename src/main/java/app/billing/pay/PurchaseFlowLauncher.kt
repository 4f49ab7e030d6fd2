/*
 * Starts a purchase through the shared BillingPayManager for one product and offer, passing the
 * activity and listener straight through.
 */
package app.billing.pay

import android.app.Activity
import billing.pay.BillingPayManager
import billing2.PurchaseUpdateListener

class PurchaseFlowLauncher(
        private val activity: Activity,
        private val productId: String,
        private val offerId: String,
        private val listener: PurchaseUpdateListener
) {
    suspend fun launch() {
        val mgr = BillingPayManager.instance
        mgr.launchBillingFlow(activity, productId, offerId, listener)
    }
}
