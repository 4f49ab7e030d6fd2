package billing2

import com.android.billingclient.api.Purchase

interface PurchaseUpdateListener {
    fun onPurchasesUpdatedStart()

    fun onPurchasesUpdatedEnd(isSuccess: Boolean, purchase: Purchase?)

    // By default a purchase that could not start ends as failed.
    fun onLaunchError(msg: String) {
        onPurchasesUpdatedEnd(false, null)
    }
}
