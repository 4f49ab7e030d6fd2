/*
 * Loads subscription details through the shared BillingPayManager and reports them once to a
 * weakly held callback.
 */
package app.billing.pay

import billing.pay.BillingPayManager
import billing2.SubDataCallback
import app.lifecycle.LoggerProvider
import java.lang.ref.WeakReference

class SubDataLoader(
        private val listenerRef: WeakReference<SubDataCallback>
) {
    suspend fun load() {
        val mgr = BillingPayManager.instance
        val state = mgr.purchaseState
        // When the manager is not connected, only the tag is logged and the callback gets false
        // with null details.
        val skuDetails = if (!mgr.connected) {
            LoggerProvider.logger.i(BillingPayManager.TAG)
            null
        } else {
            mgr.findAugmentSkuDetailsByAll(state.subscriptionIds, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        listenerRef.get()?.let {
            it.onSubData(skuDetails?.isNotEmpty() == true, skuDetails)
            listenerRef.clear()
        }
    }
}
