package app.billing.pay

import android.app.Activity
import android.text.TextUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase

class BillingPayClient {

  private suspend fun acknowledgePurchase(purchase: Purchase): Boolean {
    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return false
    // A purchase that is already acknowledged counts as success.
    if (purchase.isAcknowledged) return true
    if (!billingClient.isReady) return false
    val result = billingClient.acknowledgePurchase(
        AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
    )
    return (result.responseCode == BillingClient.BillingResponseCode.OK).also {
      if (!it) LoggerProvider.logger.info(StringDecoder.impl.decode(
          byteArrayOf(), byteArrayOf()) + result.responseCode + StringDecoder.impl.decode(
          byteArrayOf(), byteArrayOf()) + result.debugMessage)
    }
  }

  private suspend fun consumePurchase(purchase: Purchase): Boolean {
    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || !billingClient.isReady) return false
    val result = billingClient.consumePurchase(
        ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
    )
    return (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK).also {
      if (!it) LoggerProvider.logger.info(StringDecoder.impl.decode(
          byteArrayOf(), byteArrayOf()) + result.billingResult.responseCode + StringDecoder.impl.decode(
          byteArrayOf(), byteArrayOf()) + result.billingResult.debugMessage)
    }
  }

  private suspend fun launchBillingFlow(activity: Activity, skuDetails: ProductDetails): BillingResult {
    return billingClient.launchBillingFlow(
        activity,
        BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(skuDetails)
                        .build()
                )
            )
            .build()
    )
  }

  private suspend fun launchBilling(
      activity: Activity,
      skuDetails: ProductDetails,
      oldSku: String,
      purchaseToken: String?
  ): BillingResult {
    val params = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setOfferToken(oldSku)
                    .setProductDetails(skuDetails)
                    .build()
            )
        )
    if (!TextUtils.isEmpty(purchaseToken)) {
      val updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
          .setOldPurchaseToken(purchaseToken!!)
          .build()
      params.setSubscriptionUpdateParams(updateParams)
    }
    return billingClient.launchBillingFlow(activity, params.build())
  }
}
