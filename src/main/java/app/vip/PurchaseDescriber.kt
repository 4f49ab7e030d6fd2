/*
 * Function object that turns one BillingItem into a single line of text, with the fields in a
 * fixed order from sku to price.
 */
package app.vip

import app.billing.pay.StringDecoder as Strings
import billing.BillingItem

// Joins the item's fields with decoded separators.
internal object PurchaseDescriber : (BillingItem) -> String {
    override fun invoke(item: BillingItem): String {
        val decoder = Strings.decoder
        return buildString {
            append(item.sku).append(decoder.decode(byteArrayOf(), byteArrayOf())).append(item.expiryTime).append(decoder.decode(byteArrayOf(), byteArrayOf())).append(item.title).append(decoder.decode(byteArrayOf(), byteArrayOf())).append(item.description).append(decoder.decode(byteArrayOf(), byteArrayOf()))
            // This continues the same string. Quantity follows the separator that ends the first
            // line, and no separator comes after price.
            append(item.quantity).append(decoder.decode(byteArrayOf(), byteArrayOf())).append(item.status).append(decoder.decode(byteArrayOf(), byteArrayOf())).append(item.currency).append(decoder.decode(byteArrayOf(), byteArrayOf())).append(item.price)
        }
    }
}
