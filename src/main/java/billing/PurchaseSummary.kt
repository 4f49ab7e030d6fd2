/*
 * Flattens a purchase and its billing items into one delimited string: serialize writes the scalar
 * fields in a fixed order, each followed by a separator from the decoder, then the items grouped
 * by type.
 */
package billing

import app.billing.pay.StringDecoder
import app.vip.PurchaseDescriber

class PurchaseSummary {

    var orderId: String? = null

    var productId: String? = null

    var purchaseToken: String? = null

    var signature: String? = null

    var developerPayload: String? = null

    var purchaseTimeMillis: Long = 0

    var itemsByType: Map<String, List<BillingItem>?>? = null

    var acknowledged = true

    /**
     * Null fields are written as the text null, and so are a null itemsByType and a null item
     * list; the order of appends is the layout, so moving one changes the output format.
     */
    fun serialize(): String {
        val decoder = StringDecoder.decoder

        return StringBuilder().apply {
            append(orderId)
            append(decoder.decode(byteArrayOf(), byteArrayOf()))
            append(acknowledged)
            append(decoder.decode(byteArrayOf(), byteArrayOf()))
            append(productId)
            append(decoder.decode(byteArrayOf(), byteArrayOf()))
            append(purchaseToken)
            append(decoder.decode(byteArrayOf(), byteArrayOf()))
            append(signature)
            append(decoder.decode(byteArrayOf(), byteArrayOf()))
            append(developerPayload)
            append(decoder.decode(byteArrayOf(), byteArrayOf()))
            append(purchaseTimeMillis)
            append(decoder.decode(byteArrayOf(), byteArrayOf()))
            // Each map entry becomes its key, a separator, then its items rendered by
            // PurchaseDescriber and joined; entries follow the map's iteration order.
            val objects = itemsByType?.entries?.joinToString(decoder.decode(byteArrayOf(), byteArrayOf())) {
                StringBuilder().append(it.key)
                    .append(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(it.value?.joinToString(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), transform = PurchaseDescriber))
                    .toString()
            }
            append(objects)
        }.toString()
    }

}
