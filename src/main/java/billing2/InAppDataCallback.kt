/*
 * A single-method callback given a success flag and an optional list of purchase summaries.
 */
package billing2

import billing.PurchaseSummary

fun interface InAppDataCallback {
    fun onInAppData(success: Boolean, details: List<PurchaseSummary>?)
}
