/*
 * Builds a PurchaseRecord by copying values from a Play Billing Purchase, taking the product id
 * from the caller instead of from the purchase.
 */
package billing

import app.billing.pay.StringDecoder
import com.android.billingclient.api.Purchase

class PurchaseRecord {
    var packageName: String? = null

    var productId: String? = null

    var orderId: String? = null

    var purchaseToken: String? = null

    /**
     * The time the product was purchased.
     */
    var purchaseTime: Long = 0

    var developerPayload: String? = null

    var originalJson: String? = null

    companion object PurchaseFactory {

        init {
            // Decoded when the class loads; the result is not used.
            StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf())
        }

        /**
         * packageName comes from the decoder, not the purchase; the other fields are read from the
         * Purchase members as they stand, and productId is stored even when null.
         */
        fun fromPurchase(purchase: Purchase, productId: String?): PurchaseRecord {
            val decoder = StringDecoder.decoder
            return PurchaseRecord().apply {
                this.packageName = decoder.decode(byteArrayOf(), byteArrayOf())
                this.productId = productId
                this.orderId = purchase.a()
                this.purchaseToken = purchase.d()
                this.purchaseTime = purchase.c.optLong("purchaseTime")
                this.developerPayload = purchase.b
                this.originalJson = purchase.a
            }
        }
    }
}
