package callback

import app.model.SkuBillingProduct
import billing.PurchaseSummary
import com.obvevex.equalizer.sound.volume.ui.activity.SubscribeActivity

/** Binds the queried product details to the subscription screen's plans, matched by product id. */
class PurchaseQueryCallback(private val activity: SubscribeActivity) : (List<PurchaseSummary>) -> Unit {
    override fun invoke(details: List<PurchaseSummary>) {
        activity.products = details
        for (item in activity.subscribeAdapter.items) {
            val product = item as SkuBillingProduct
            details.find { it.orderId == product.sku }?.let { product.bindDetail(it) }
        }
        activity.subscribeAdapter.notifyDataSetChanged()
    }
}
