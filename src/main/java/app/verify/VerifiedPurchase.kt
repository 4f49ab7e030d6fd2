/*
 * Value holder that pairs a verification task with the billing Purchase and the signature checked
 * for it. Equality and hashing both use all three fields, so two instances match only when task,
 * purchase and signature all match.
 */
package app.verify

import app.billing.pay.StringDecoder as Strings
import com.android.billingclient.api.Purchase

class VerifiedPurchase(
    /**
     * 待校验的任务
     */
    val source: PurchaseAction,
    /**
     * 校验完成可以交付给用户的凭证
     */
    val purchase: Purchase,
    /**
     * 当前校验的签名
     */
    val signature: String
) {
    override fun toString(): String {
        val decoder = Strings.decoder
        return buildString {
            // The decoded labels come before each field, and a literal ')' closes the text.
            append(decoder.decode(byteArrayOf(), byteArrayOf())).append(source).append(decoder.decode(byteArrayOf(), byteArrayOf())).append(purchase).append(decoder.decode(byteArrayOf(), byteArrayOf())).append(signature).append(')')
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifiedPurchase) return false

        if (source != other.source) return false
        if (purchase != other.purchase) return false
        if (signature != other.signature) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // Mixing with 31 makes field order matter, so swapping values between fields usually
        // changes the hash.
        result = 31 * result + purchase.hashCode()
        result = 31 * result + signature.hashCode()
        return result
    }
}
