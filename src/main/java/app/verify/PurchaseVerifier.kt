package app.verify

import billing.PurchaseRecord

internal interface PurchaseVerifier {
    fun verifyPurchase(purchase: PurchaseRecord): Boolean
}
