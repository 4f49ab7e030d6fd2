/*
 * Contract for a purchase store: setup with a BillingConfig and the Application, recording,
 * replacing and clearing purchases, resetting products, and lookups whose results may be null.
 * Every member suspends except initialize and getState, which can be called outside a coroutine.
 */
package app.billing

import android.app.Application
import app.vip.NoConsumePurchase
import billing.PurchaseRecord
import billing.PurchaseSummary
import com.android.billingclient.api.ProductDetails
import billing.BillingConfig
import com.android.billingclient.api.Purchase

interface BillingStore {
    suspend fun addPurchase(purchase: Purchase, productId: String)
    suspend fun clearPendingPurchases()
    suspend fun fetchDetails(productId: String): PurchaseSummary?
    suspend fun fetchStatus(): PurchaseRecord?
    suspend fun handleResult(summary: PurchaseSummary, success: Boolean)
    fun initialize(config: BillingConfig, application: Application)
    suspend fun loadProduct(productId: String): NoConsumePurchase?
    suspend fun queryProductDetails(productIds: List<ProductDetails>): List<PurchaseSummary>?
    suspend fun replacePurchase(purchase: Purchase, productId: String): PurchaseRecord?
    suspend fun resetProducts(productIds: List<String>)
    fun getState(): PurchaseRecord?
}
