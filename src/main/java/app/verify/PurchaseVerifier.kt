/*
 * Contract for deciding whether one purchase record passes verification.
 */
package app.verify

import billing.PurchaseRecord

interface PurchaseVerifier {
    fun verifyPurchase(purchase: PurchaseRecord): Boolean
}
