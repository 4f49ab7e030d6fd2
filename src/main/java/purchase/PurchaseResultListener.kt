/*
 * Told whether a purchase succeeded, with the BillingItem it concerned.
 */
package purchase

import billing.BillingItem

interface PurchaseResultListener {
    fun onPurchaseResult(success: Boolean, priceDetails: BillingItem)
}
