package app.billing

import android.app.Application
import app.vip.NoConsumePurchase
import billing.PurchaseRecord
import billing.PurchaseSummary
import com.android.billingclient.api.ProductDetails as ProductQuery
import com.android.billingclient.api.Purchase
import config.BillingConfig

internal interface BillingStore {
    suspend fun addPurchase(purchase: Purchase, productId: String)
    suspend fun clearPendingPurchases()
    suspend fun fetchDetails(productId: String): PurchaseSummary
    suspend fun fetchStatus(): PurchaseRecord?
    suspend fun handleResult(summary: PurchaseSummary?, success: Boolean)
    fun initialize(config: BillingConfig, application: Application)
    suspend fun loadProduct(productId: String): NoConsumePurchase?
    suspend fun queryProductDetails(productIds: List<ProductQuery>): List<PurchaseSummary>
    suspend fun replacePurchase(purchase: Purchase, productId: String): PurchaseRecord?
    suspend fun resetProducts(productIds: List<String>)
    fun getState(): PurchaseRecord?
}
