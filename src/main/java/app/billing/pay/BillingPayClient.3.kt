package app.billing.pay

import android.app.Activity
import android.app.Application
import app.lifecycle.LoggerProvider
import app.lifecycle.PurchaseUpdateRelay
import app.verify.PurchaseAction
import app.verify.PurchaseRecord
import app.billing.pay.verify.PurchaseVerifier
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import remote.RemoteVerifier

class BillingPayClient(
    application: Application,
    var purchaseUpdate: PurchaseUpdateRelay,
    coroutineScope: CoroutineScope,
    val mQueryDispatcher: PurchaseVerifier
) {
    var coroutineScope: CoroutineScope
    val mGooglePlayBillingClient: BillingClient

    val acknowledgeMutex: Mutex = Mutex()
    val purchaseStateFlow: MutableStateFlow<PurchaseRecord?> = MutableStateFlow(null)

    val purchaseRecordFlow: StateFlow<PurchaseRecord?> = purchaseStateFlow
    val purchasesListener: PurchasesUpdatedListener
    val purchaseChannel: Channel<Unit>

    init {
        this.coroutineScope = coroutineScope

        purchasesListener = PurchasesUpdatedListener { billingResult, purchases ->
            this.coroutineScope.launch(Dispatchers.Main) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    queryPurchasesAsync()
                }
            }
        }
        purchaseChannel = Channel<Unit>(1)

        mGooglePlayBillingClient = BillingClient.newBuilder(application)
            .setListener(purchasesListener)
            .enablePendingPurchases()
            .build()
    }

    suspend fun processPurchases() {
        val queryParam = EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())

        val param = QueryPurchasesParams.newBuilder()
            .setProductType(queryParam)
            .build()

        val purchaseResultDeferred = mGooglePlayBillingClient.queryPurchasesAsync(param)

        if (purchaseResultDeferred.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            LoggerProvider.logger.e(
                (EncodedStrings.decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )) + purchaseResultDeferred.billingResult.responseCode + (EncodedStrings.decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )) + purchaseResultDeferred.billingResult.debugMessage
            )
            return
        }

        val unconsumedPurchaseList: MutableList<Purchase> = ArrayList<Purchase>()
        val ackPurchaseList: MutableList<Purchase> = ArrayList<Purchase>()

        for (purchase in purchaseResultDeferred.purchasesList) {
            LoggerProvider.logger.i((EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())) + purchase)

            val purchaseSkus = purchase.products
            val sku = purchaseSkus.getOrNull(0)

            if (sku == null || purchase.purchaseState != 1) {
                continue
            }

            if (purchase.isAcknowledged) {
                // 已确认
                if (purchaseUpdate.nonConsumableIds.contains(sku)) {
                    unconsumedPurchaseList.add(purchase)
                    val recordAck =
                        PurchaseRecord(PurchaseAction.IN_APP_OWNED, purchase, sku)
                    clientSendPurchase(recordAck)
                }
            } else {
                //需确认
                ackPurchaseList.add(purchase)
            }
        }
        if (unconsumedPurchaseList.size == 0) {
            val recordAll =
                PurchaseRecord(
                    PurchaseAction.IN_APP_NONE,
                    Purchase(EncodedStrings.decoder.decode(byteArrayOf(-120, -48), byteArrayOf()), ""),
                    ""
                )
            clientSendPurchase(recordAll)
        }
        for (purchase in acknowledgeUnconsumed(ackPurchaseList)) {
            val sku = purchase.products.getOrNull(0) ?: continue
            if (purchaseUpdate.nonConsumableIds.contains(sku)) {
                val acknowledged = acknowledgePurchase(purchase)
                LoggerProvider.logger.i(purchase.a() + EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + acknowledged)
                if (acknowledged) {
                    val recordAck = PurchaseRecord(
                        PurchaseAction.IN_APP_OWNED,
                        purchase,
                        purchase.products.getOrNull(0) ?: EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    clientSendPurchase(recordAck)
                }
            } else if (purchaseUpdate.consumableIds.contains(sku)) {
                val consumed = consumePurchase(purchase)
                LoggerProvider.logger.i(purchase.a() + EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + consumed)
            }
        }
    }

    suspend fun processSubscriptions() {
        val queryParam = EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())

        val param = QueryPurchasesParams.newBuilder()
            .setProductType(queryParam)
            .build()

        val purchaseResultDeferred = mGooglePlayBillingClient.queryPurchasesAsync(param)

        if (purchaseResultDeferred.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            LoggerProvider.logger.e(
                (EncodedStrings.decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )) + purchaseResultDeferred.billingResult.responseCode + (EncodedStrings.decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )) + purchaseResultDeferred.billingResult.debugMessage
            )
            return
        }

        val ackPurchaseList: MutableList<Purchase> = ArrayList<Purchase>()
        val acknowledgedList: MutableList<Purchase> = ArrayList<Purchase>()

        for (purchase in purchaseResultDeferred.purchasesList) {
            LoggerProvider.logger.i((EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())) + purchase)

            val sku = purchase.products.getOrNull(0)

            if (sku == null || purchase.purchaseState != 1) {
                continue
            }

            if (purchase.isAcknowledged) {
                acknowledgedList.add(purchase)
                clientSendPurchase(PurchaseRecord(PurchaseAction.SUBS_OWNED, purchase, sku))
            } else {
                ackPurchaseList.add(purchase)
            }
        }
        if (acknowledgedList.size == 0) {
            val recordAll =
                PurchaseRecord(
                    PurchaseAction.SUBS_NONE,
                    Purchase(EncodedStrings.decoder.decode(byteArrayOf(-44, 24), byteArrayOf()), ""),
                    ""
                )
            clientSendPurchase(recordAll)
        }
        for (purchase in acknowledgeUnconsumed(ackPurchaseList)) {
            val acknowledged = acknowledgePurchase(purchase)
            LoggerProvider.logger.i(purchase.a() + EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + acknowledged)
            if (acknowledged) {
                val recordAck = PurchaseRecord(
                    PurchaseAction.SUBS_OWNED,
                    purchase,
                    purchase.products.getOrNull(0) ?: EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())
                )
                clientSendPurchase(recordAck)
            }
        }
    }

    suspend fun acknowledgeUnconsumed(unconsumed: List<Purchase>): List<Purchase> {
        val coroutineContext = if (mQueryDispatcher is RemoteVerifier) {
            Dispatchers.IO
        } else {
            Dispatchers.Default
        }
        return coroutineScope.async(coroutineContext) {
            mQueryDispatcher.verifyPurchases(unconsumed)
        }.await()
    }

    suspend fun queryPurchasesAsync() {
        acknowledgeMutex.lock()

        try {
            LoggerProvider.logger.e((EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())))

            withContext(Dispatchers.Default) {
                processPurchases()
                processSubscriptions()
            }

            LoggerProvider.logger.e((EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())))
        } finally {
            acknowledgeMutex.unlock()
        }
    }

    suspend fun clientSendPurchase(purchaseTransaction: PurchaseRecord) {
        purchaseStateFlow.emit(purchaseTransaction)
        // Keep the record published until a receiver signals on the channel.
        purchaseChannel.receive()
        purchaseStateFlow.emit(null)
    }

    suspend fun consumePurchase(purchase: Purchase): Boolean {
        return withContext(Dispatchers.Default) {
            val params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            val result = mGooglePlayBillingClient.consumePurchase(params)
            result.billingResult.responseCode == BillingClient.BillingResponseCode.OK
        }
    }

    suspend fun acknowledgePurchase(purchase: Purchase): Boolean {
        return withContext(Dispatchers.Default) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            val result = mGooglePlayBillingClient.acknowledgePurchase(params)
            result.responseCode == BillingClient.BillingResponseCode.OK
        }
    }

    suspend fun queryProductDetails(products: List<String>, pid: String): List<ProductDetails>? {
        return withContext(Dispatchers.Default) {
            if (!mGooglePlayBillingClient.isReady || products.isEmpty()) {
                return@withContext null
            }

            val productsList = products.map { id ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(pid)
                    .build()
            }
            val detailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productsList)
                .build()
            LoggerProvider.logger.i(
                EncodedStrings.decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + pid + EncodedStrings.decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + products.joinToString(
                    EncodedStrings.decoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            )

            val productDetailsResult = mGooglePlayBillingClient.queryProductDetails(detailsParams)

            if (productDetailsResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                LoggerProvider.logger.i(
                    EncodedStrings.decoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + productDetailsResult.billingResult.responseCode + EncodedStrings.decoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + productDetailsResult.billingResult.debugMessage
                )
            }

            productDetailsResult.productDetailsList
        }
    }

    suspend fun startConnection(timeMillis: Long = 1000L, timeMillis2: Long = 1000L * 120, factor: Double = 2.0) {
        acknowledgeMutex.lock()

        try {
            var currentTimeMillis = timeMillis

            while (true) {
                val connectTimeout = LoggerProvider.connectTimeout()
                val setupResponse: BillingResult? = withContext(Dispatchers.Default) {
                    withTimeoutOrNull(connectTimeout.toLong()) {
                        suspendCancellableCoroutine<BillingResult?> { continuation ->
                            mGooglePlayBillingClient.startConnection(object : BillingClientStateListener {
                                override fun onBillingSetupFinished(billingResult: BillingResult) {
                                    if (continuation.isActive) {
                                        continuation.resume(billingResult)
                                    }
                                }

                                override fun onBillingServiceDisconnected() {
                                    if (continuation.isActive) {
                                        continuation.resume(null)
                                    }
                                }
                            })
                        }
                    }
                }
                var resultC: Boolean = false

                when (setupResponse?.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        LoggerProvider.logger.i((EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())))
                        return
                    }

                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                        delay(currentTimeMillis);
                        val nextDelay = currentTimeMillis * factor;
                        currentTimeMillis = nextDelay.toLong().coerceAtMost(timeMillis2);
                        LoggerProvider.logger.e((EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())) + currentTimeMillis)
                        resultC = true;
                    }
                    else ->
                        LoggerProvider.logger.i(
                        (EncodedStrings.decoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )) + setupResponse?.responseCode + (EncodedStrings.decoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )) + setupResponse?.debugMessage
                    )
                }

                if (!resultC)
                    break
            }
        } finally {
            acknowledgeMutex.unlock()
        }
    }

    suspend fun launchBilling(activity: Activity, products: ProductDetails, subscriptionToken: String, prorationMode: String): BillingResult {
        queryPurchasesAsyncWithDefaults()

        val result = withContext(Dispatchers.Main.immediate) {
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(products)
                .setOfferToken(subscriptionToken)
                .build()
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams))
                .setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(prorationMode)
                        .build()
                )
                .build()
            mGooglePlayBillingClient.launchBillingFlow(activity, flowParams)
        }

        return result
    }

    suspend fun launchBilling(activity: Activity, products: ProductDetails): BillingResult {
        queryPurchasesAsyncWithDefaults()

        val result = withContext(Dispatchers.Main.immediate) {
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(products)
                .build()
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams))
                .build()
            mGooglePlayBillingClient.launchBillingFlow(activity, flowParams)
        }

        return result;
    }

    suspend fun queryPurchasesAsyncWithDefaults() {
        if (!mGooglePlayBillingClient.isReady) {
            // Connect to billing with a shorter maximum retry delay.
            startConnection(timeMillis2 = 8000L)
        }
    }
}
