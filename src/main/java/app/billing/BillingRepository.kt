/*
 * Wraps another BillingStore and forwards every call to it. It also keeps two in-memory lists of
 * Play Billing purchases for the VerificationStore side. The pending list is replaced by
 * replacePurchase and emptied by clearPendingPurchases. The processed list grows through
 * addPurchase, deduplicated by order ID, and is emptied by resetProducts. Each local list is
 * changed before the delegate is called, and the getters return the live lists rather than copies.
 */
package app.billing

import android.app.Application
import app.verify.VerificationStore
import app.vip.NoConsumePurchase
import billing.PurchaseRecord
import billing.PurchaseSummary
import com.android.billingclient.api.ProductDetails
import billing.BillingConfig
import com.android.billingclient.api.Purchase

internal class BillingRepository(private val delegate: BillingStore) : BillingStore, VerificationStore {
    private val pendingPurchases = mutableListOf<Purchase>()
    private val processedPurchases = mutableListOf<Purchase>()

    override fun initialize(config: BillingConfig, application: Application) {
        delegate.initialize(config, application)
    }

    /**
     * After this call the pending list holds exactly this one purchase, whatever it held before.
     */
    override suspend fun replacePurchase(purchase: Purchase, productId: String): PurchaseRecord? {
        pendingPurchases.apply {
            clear()
            add(purchase)
        }
        return delegate.replacePurchase(purchase, productId)
    }

    override suspend fun addPurchase(purchase: Purchase, productId: String) {
        // Keep one entry per order
        val merged = processedPurchases.plus(purchase)
            .distinctBy { it.orderId }
        // distinctBy keeps the first entry for each order ID, so re-adding an order already in the
        // list leaves the old Purchase in place: [A(order 1)] plus B(order 1) gives [A]. The
        // delegate still receives B.
        processedPurchases.clear()
        processedPurchases.addAll(merged)
        delegate.addPurchase(purchase, productId)
    }

    override suspend fun clearPendingPurchases() {
        pendingPurchases.clear()
        delegate.clearPendingPurchases()
    }

    override suspend fun resetProducts(productIds: List<String>) {
        // Every processed purchase is cleared, not only those for the given product IDs.
        processedPurchases.clear()
        delegate.resetProducts(productIds)
    }

    override suspend fun handleResult(summary: PurchaseSummary, success: Boolean) {
        delegate.handleResult(summary, success)
    }

    override suspend fun loadProduct(productId: String): NoConsumePurchase? {
        return delegate.loadProduct(productId)
    }

    override suspend fun fetchDetails(productId: String): PurchaseSummary? {
        return delegate.fetchDetails(productId)
    }

    override suspend fun queryProductDetails(productIds: List<ProductDetails>): List<PurchaseSummary>? {
        return delegate.queryProductDetails(productIds)
    }

    override suspend fun fetchStatus(): PurchaseRecord? {
        return delegate.fetchStatus()
    }

    override fun getState(): PurchaseRecord? {
        return delegate.getState()
    }

    /**
     * Callers that change this list change the repository's own pending state.
     */
    override fun getPendingPurchases(): MutableList<Purchase> {
        return pendingPurchases
    }

    override fun getProcessedPurchases(): MutableList<Purchase> {
        return processedPurchases
    }
}
