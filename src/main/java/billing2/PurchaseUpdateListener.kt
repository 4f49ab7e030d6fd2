package billing2

import com.android.billingclient.api.Purchase

interface PurchaseUpdateListener {
    fun onPurchasesUpdatedStart()

    fun onPurchasesUpdatedEnd(isSuccess: Boolean, purchase: Purchase)

    fun onLaunchError(msg: String)
}
