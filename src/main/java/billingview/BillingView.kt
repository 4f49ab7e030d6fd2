package billingview

import billing.BillingItem
import p3.DataMvpView

/**
 * A screen that buys through the billing presenter.
 */
interface BillingView : DataMvpView {
    fun onPurchasesUpdatedStart()

    fun onPurchaseResult(success: Boolean, priceDetails: BillingItem)
}
