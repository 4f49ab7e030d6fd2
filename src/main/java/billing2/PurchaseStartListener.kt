/*
 * A single no-argument hook for the start of a purchase update.
 */
package billing2

interface PurchaseStartListener {
    fun onPurchasesUpdatedStart()
}
