/*
 * Adds a sku string to BillingProduct and passes the other arguments straight to it.
 */
package app.model

import billing.PurchaseSummary

class SkuBillingProduct(
    val sku: String,
    detail: PurchaseSummary? = null,
    defaultCurrencyCode: String = "",
    priceMicros: Long = 0L,
) : BillingProduct(defaultCurrencyCode, priceMicros, detail)
