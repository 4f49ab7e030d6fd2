/*
 * Asks the shared billing client to requery purchases asynchronously.
 */
package app.billing.pay

import billing.pay.BillingPayManager

class PayRefreshJob {

    suspend fun run() {
        val mgr = BillingPayManager.instance
        mgr.billingClient.queryPurchasesAsync()
    }
}
