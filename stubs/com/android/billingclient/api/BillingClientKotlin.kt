// Stand-in for Google Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx is
// not served here); see BillingClient.java. Purchase queries answer the test's purchases only (none
// unless a test set some), product queries the products asked for, acknowledge/consume OK.
package com.android.billingclient.api

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

private fun ok() = BillingResult(BillingClient.BillingResponseCode.OK, "")

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(ok(), BillingClient.purchasesOf(params.productType))

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(ok(), BillingClient.productsFor(params))

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = ok()

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    ConsumeResult(ok(), params.purchaseToken)
