/*
 * Loads product details through the shared BillingPayManager and hands them once to a weakly held
 * callback.
 */
package app.billing.pay

import billing.pay.BillingPayManager
import billing2.InAppDataCallback
import java.lang.ref.WeakReference

class InAppDataLoader(
        private val productIds: List<String>,
        private val listenerRef: WeakReference<InAppDataCallback>
) {
    suspend fun load() {
        val mgr = BillingPayManager.instance
        val skuDetails = if (productIds.isNotEmpty()) {
            mgr.queryAugmentSkuDetails(productIds)
        } else {
            // No ids given: query every configured product
            val state = mgr.purchaseState
            mgr.queryAugmentSkuDetails(state.consumableIds + state.extraProductIds)
        }
        listenerRef.get()?.let {
            // Success means a non-null, non-empty result; null details report false.
            it.onInAppData(skuDetails?.isNotEmpty() == true, skuDetails)
            // Clearing the reference makes any later load skip the callback.
            listenerRef.clear()
        }
    }
}
