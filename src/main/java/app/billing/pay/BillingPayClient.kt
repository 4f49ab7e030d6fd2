/*
 * Wraps a Google Play BillingClient to connect with retry and backoff, query owned in-app and
 * subscription purchases, check them through a PurchaseVerifier, acknowledge or consume them, and
 * publish each resulting VerifiedPurchase through a StateFlow. Updates from the billing library
 * arrive on the listener, which runs purchaseUpdate and then, on OK with a non-null list, a full
 * re-query through queryPurchasesAsync. startConnection, queryPurchasesAsync and purchaseUpdate
 * each hold acknowledgeMutex for their whole run, so they never overlap, and because the
 * coroutines Mutex is not reentrant none of them may call another while holding it. Every publish
 * in clientSendPurchase suspends until something sends on purchaseChannel, so a consumer must
 * signal after each non-null value or the holder of the mutex stays blocked.
 */
package app.billing.pay

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import app.lifecycle.LoggerProvider
import app.lifecycle.PurchaseUpdateRelay
import app.verify.PurchaseAction
import app.verify.VerifiedPurchase
import app.verify.PurchaseVerifier
import billing.PurchaseRecord
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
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
import app.billing.pay.StringDecoder as EncodedStrings
import billing2.PurchaseVerifier as RemoteVerifier

/**
 * purchaseUpdateRelay supplies the product id sets (extraProductIds, consumableIds,
 * subscriptionIds) and the listener callbacks. coroutineScope runs listener work and verification.
 * mQueryDispatcher decides which purchases pass verification.
 */
class BillingPayClient(
    application: Application,
    var purchaseUpdateRelay: PurchaseUpdateRelay,
    coroutineScope: CoroutineScope,
    val mQueryDispatcher: PurchaseVerifier
) {
    /**
     * Read at each use rather than captured, so reassigning it changes the scope for later
     * listener launches and acknowledgeUnconsumed calls.
     */
    var coroutineScope: CoroutineScope
    val billingClient: BillingClient

    /**
     * Serialises connection setup, full purchase queries and listener updates so that acknowledge,
     * consume and publish steps from different paths never interleave.
     */
    val acknowledgeMutex: Mutex = Mutex()
    /**
     * Holds the record currently being delivered, or null between records; clientSendPurchase sets
     * it to null after each handoff.
     */
    val purchaseStateFlow: MutableStateFlow<VerifiedPurchase?> = MutableStateFlow(null)

    val purchaseRecordFlow: StateFlow<VerifiedPurchase?> = purchaseStateFlow
    val purchasesListener: PurchasesUpdatedListener
    /**
     * Capacity 1 means one send made before the next publish is buffered, and that publish's
     * receive then completes at once.
     */
    val purchaseChannel: Channel<Unit>

    init {
        this.coroutineScope = coroutineScope

        // The billing library calls this for results of launched billing flows. Work is moved into
        // coroutineScope on the main dispatcher so the suspend functions can run.
        purchasesListener = PurchasesUpdatedListener { billingResult, purchases ->
            this.coroutineScope.launch(Dispatchers.Main) {
                purchaseUpdate(billingResult, purchases)
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    // Runs only after purchaseUpdate has returned and released the mutex; calling
                    // it from inside purchaseUpdate would deadlock on the non-reentrant lock.
                    queryPurchasesAsync()
                }
            }
        }
        purchaseChannel = Channel<Unit>(1)

        // The listener registered here is the only route by which purchase results from
        // launchBillingFlow and launchBilling reach this class.
        billingClient = BillingClient.newBuilder(application)
            .setListener(purchasesListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Reconciles owned purchases of the product type given by queryParam. It skips purchases with
     * no product or a state other than 1. It publishes already acknowledged purchases whose first
     * product is in extraProductIds as IN_APP_OWNED. It sends unacknowledged purchases through
     * verification, then acknowledges and publishes the extra-product ones and consumes the
     * consumable ones.
     */
    suspend fun processPurchases() {
        val queryParam = EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())

        val param = QueryPurchasesParams.newBuilder()
            .setProductType(queryParam)
            .build()

        val purchaseResultDeferred = billingClient.queryPurchasesAsync(param)

        // On a failed query nothing is published, so consumers keep whatever state they last saw.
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
            // Only the first product id of a purchase is used to classify it here and below.
            val sku = purchaseSkus.getOrNull(0)

            if (sku == null || purchase.purchaseState != 1) {
                continue
            }

            if (purchase.isAcknowledged) {
                // 已确认
                if (purchaseUpdateRelay.extraProductIds.contains(sku)) {
                    unconsumedPurchaseList.add(purchase)
                    val recordAck =
                        VerifiedPurchase(PurchaseAction.IN_APP_OWNED, purchase, sku)
                    clientSendPurchase(recordAck)
                }
            } else {
                //需确认
                ackPurchaseList.add(purchase)
            }
        }
        // Only already acknowledged extra-product purchases count here. For example, with two
        // acknowledged consumables and one fresh unacknowledged extra product, the list is empty,
        // so IN_APP_NONE is published before that fresh purchase is acknowledged and published as
        // IN_APP_OWNED.
        if (unconsumedPurchaseList.size == 0) {
            // A placeholder Purchase built from a fixed decoded string with an empty signature and
            // an empty sku stands for "nothing owned".
            val recordAll =
                VerifiedPurchase(
                    PurchaseAction.IN_APP_NONE,
                    Purchase(EncodedStrings.decoder.decode(byteArrayOf(-120, -48), byteArrayOf()), ""),
                    ""
                )
            clientSendPurchase(recordAll)
        }
        // Only purchases that passed verification come back from acknowledgeUnconsumed; rejected
        // ones are left untouched.
        for (purchase in acknowledgeUnconsumed(ackPurchaseList)) {
            val sku = purchase.products.getOrNull(0) ?: continue
            if (purchaseUpdateRelay.extraProductIds.contains(sku)) {
                // Each purchase here is unacknowledged, so a true result comes from the
                // acknowledge call itself.
                val acknowledged = acknowledgePurchase(purchase)
                LoggerProvider.logger.i(purchase.a() + EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + acknowledged)
                if (acknowledged) {
                    val recordAck = VerifiedPurchase(
                        PurchaseAction.IN_APP_OWNED,
                        purchase,
                        purchase.products.getOrNull(0) ?: EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    clientSendPurchase(recordAck)
                }
            } else if (purchaseUpdateRelay.consumableIds.contains(sku)) {
                val consumed = consumePurchase(purchase)
                LoggerProvider.logger.i(purchase.a() + EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + consumed)
            }
        }
    }

    /**
     * Same reconciliation for the subscription product type given by queryParam, except that every
     * acknowledged purchase in state 1 is published as SUBS_OWNED whatever its product id, and
     * every verified unacknowledged one is acknowledged, with no product-set check.
     */
    suspend fun processSubscriptions() {
        val queryParam = EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())

        val param = QueryPurchasesParams.newBuilder()
            .setProductType(queryParam)
            .build()

        val purchaseResultDeferred = billingClient.queryPurchasesAsync(param)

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
                clientSendPurchase(VerifiedPurchase(PurchaseAction.SUBS_OWNED, purchase, sku))
            } else {
                ackPurchaseList.add(purchase)
            }
        }
        // SUBS_NONE is sent when no purchase was already acknowledged, even if newly verified ones
        // are acknowledged and published as SUBS_OWNED right after.
        if (acknowledgedList.size == 0) {
            val recordAll =
                VerifiedPurchase(
                    PurchaseAction.SUBS_NONE,
                    Purchase(EncodedStrings.decoder.decode(byteArrayOf(-44, 24), byteArrayOf()), ""),
                    ""
                )
            clientSendPurchase(recordAll)
        }
        // Purchases that fail verification are dropped and stay unacknowledged.
        for (purchase in acknowledgeUnconsumed(ackPurchaseList)) {
            val acknowledged = acknowledgePurchase(purchase)
            LoggerProvider.logger.i(purchase.a() + EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + acknowledged)
            if (acknowledged) {
                val recordAck = VerifiedPurchase(
                    PurchaseAction.SUBS_OWNED,
                    purchase,
                    purchase.products.getOrNull(0) ?: EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())
                )
                clientSendPurchase(recordAck)
            }
        }
    }

    /**
     * Despite the name, this only verifies. It runs verifyPurchases in coroutineScope on the IO
     * dispatcher when the verifier is the remote implementation, and otherwise on Default, then
     * awaits the result. An exception thrown by verifyPurchases is rethrown from await.
     */
    suspend fun acknowledgeUnconsumed(unconsumed: List<Purchase>): List<Purchase> {
        val coroutineContext = if (mQueryDispatcher is RemoteVerifier) {
            Dispatchers.IO
        } else {
            Dispatchers.Default
        }
        return coroutineScope.async(coroutineContext) {
            verifyPurchases(unconsumed)
        }.await()
    }

    /**
     * Holds the mutex across both passes, and because each publish waits on purchaseChannel, the
     * lock stays held until the consumer has signalled for every record. In-app purchases are
     * always processed before subscriptions.
     */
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

    /**
     * Hands one record to the consumer: it publishes the record, waits for one signal on
     * purchaseChannel, then resets to null. The reset lets an equal record be published again as a
     * new value and marks the gap between records.
     */
    suspend fun clientSendPurchase(purchaseTransaction: VerifiedPurchase) {
        purchaseStateFlow.emit(purchaseTransaction)
        // Keep the record published until a receiver signals on the channel.
        purchaseChannel.receive()
        purchaseStateFlow.emit(null)
    }

    /**
     * Returns false when the state is not PURCHASED or the client is not connected. It returns
     * true at once for an already acknowledged purchase, and otherwise returns whether the
     * acknowledge call returned OK. Failures are logged with response code and debug message.
     */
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
            if (!it) LoggerProvider.logger.i(EncodedStrings.decoder.decode(
                    byteArrayOf(), byteArrayOf()) + result.responseCode + EncodedStrings.decoder.decode(
                    byteArrayOf(), byteArrayOf()) + result.debugMessage)
        }
    }

    /**
     * Returns false without calling the library when the purchase is not PURCHASED or the client
     * is not connected; otherwise it returns whether the consume result was OK.
     */
    suspend fun consumePurchase(purchase: Purchase): Boolean {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || !billingClient.isReady) return false
        val result = billingClient.consumePurchase(
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
        )
        return (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK).also {
            if (!it) LoggerProvider.logger.i(EncodedStrings.decoder.decode(
                    byteArrayOf(), byteArrayOf()) + result.billingResult.responseCode + EncodedStrings.decoder.decode(
                    byteArrayOf(), byteArrayOf()) + result.billingResult.debugMessage)
        }
    }

    /**
     * pid is used as the product type for every id in products. The result is null when the client
     * is not ready or the list is empty. A non-OK response is only logged, and productDetailsList
     * is still returned as the library gave it.
     */
    suspend fun queryProductDetails(products: List<String>, pid: String): List<ProductDetails>? {
        return withContext(Dispatchers.Default) {
            if (!billingClient.isReady || products.isEmpty()) {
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

            val productDetailsResult = billingClient.queryProductDetails(detailsParams)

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

    /**
     * Retries with exponential backoff and holds the mutex for all attempts, including the delays.
     * With the defaults 1000, 120000 and 2.0, the waits between attempts are 1000, 2000, 4000 and
     * so on, capped at 120000. Only SERVICE_UNAVAILABLE and NETWORK_ERROR retry, with no limit on
     * attempts. OK returns, and any other code, a timeout or a disconnect stops after logging.
     */
    suspend fun startConnection(timeMillis: Long = 1000L, timeMillis2: Long = 1000L * 120, factor: Double = 2.0) {
        acknowledgeMutex.lock()

        try {
            var currentTimeMillis = timeMillis

            while (true) {
                // Read again on each attempt and used as milliseconds for withTimeoutOrNull; on
                // timeout setupResponse is null and falls to the else branch.
                val connectTimeout = LoggerProvider.connectTimeout()
                val setupResponse: BillingResult? = withContext(Dispatchers.Default) {
                    withTimeoutOrNull(connectTimeout.toLong()) {
                        suspendCancellableCoroutine<BillingResult?> { continuation ->
                            billingClient.startConnection(object : BillingClientStateListener {
                                override fun onBillingSetupFinished(billingResult: BillingResult) {
                                    // The listener can fire after the continuation has already
                                    // resumed or been cancelled by the timeout, for example a
                                    // later disconnect; resuming twice would throw, so late calls
                                    // are ignored.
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
                // Set to true only on the retry branch, so every other outcome ends the loop at
                // the break below.
                var resultC: Boolean = false

                when (setupResponse?.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        LoggerProvider.logger.i((EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())))
                        return
                    }

                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                        delay(currentTimeMillis);
                        val nextDelay = currentTimeMillis * factor;
                        // The delay is taken before growing, so the first retry waits timeMillis.
                        // For example, 80000 times 2.0 gives 160000, which is capped to 120000;
                        // the logged value is the next delay.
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

    /**
     * oldSku is passed as the offer token. The result goes to purchasesListener, not to this
     * return value, which only reports whether the flow started. It neither connects first nor
     * switches to the main thread.
     */
    suspend fun launchBilling(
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
        // TextUtils.isEmpty is true for null, so the non-null assertion below is only reached with
        // a non-empty token, which turns the flow into a subscription update of that purchase.
        if (!TextUtils.isEmpty(purchaseToken)) {
            val updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(purchaseToken!!)
                    .build()
            params.setSubscriptionUpdateParams(updateParams)
        }
        return billingClient.launchBillingFlow(activity, params.build())
    }

    /**
     * Connects first if needed, then starts the flow on Main.immediate, which skips redispatch
     * when the caller is already on the main thread. No offer token is set on the product
     * parameters.
     */
    suspend fun launchBillingFlow(activity: Activity, products: ProductDetails): BillingResult {
        queryPurchasesAsyncWithDefaults()

        val result = withContext(Dispatchers.Main.immediate) {
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(products)
                .build()
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams))
                .build()
            billingClient.launchBillingFlow(activity, flowParams)
        }

        return result;
    }

    /**
     * Only connects; no purchases are queried here. It takes the mutex through startConnection, so
     * it must not be called while holding acknowledgeMutex.
     */
    suspend fun queryPurchasesAsyncWithDefaults() {
        if (!billingClient.isReady) {
            // Connect to billing with a shorter maximum retry delay.
            startConnection(timeMillis2 = 8000L)
        }
    }

    /**
     * Обрабатывает результат покупки:
     * - при ошибке сообщает о ней и сбрасывает слушателя
     * - иначе вызывает onPurchasesUpdatedStart
     * - фильтрует покупки
     * - Потребляет покупочные продукты
     * - Обработка подтвержденных покупок
     * - Обработка покупок подписки
     * - Вызывает onPurchasesUpdatedEnd для каждой обработанной покупки
     * Если после фильтрации покупок нет, вызывает onPurchasesUpdatedEnd(false, null)
     *
     * @param result Результат покупки
     * @param purchases Список покупок
     */
    private suspend fun purchaseUpdate(
        result: BillingResult,
        purchases: List<Purchase>?
    ) {
        // A null owner is the same as a plain lock(); this holds the mutex against connection and
        // full query work for the whole update.
        acknowledgeMutex.lock(null)
        try {
            if (result.responseCode != BillingResponseCode.OK) {
                // On an error, only the error report and listener reset happen;
                // onPurchasesUpdatedEnd is not called.
                purchaseUpdateRelay.reportError(EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) , result)
                purchaseUpdateRelay.clearListener()
            } else {
                purchaseUpdateRelay.getListener()?.onPurchasesUpdatedStart()
                // Runs in the caller's context, which from the listener is Dispatchers.Main,
                // unlike acknowledgeUnconsumed, which switches dispatchers first.
                val filteredPurchases = verifyPurchases(purchases)
                // Проверяем, что после фильтрации остались покупки
                if (filteredPurchases.isNotEmpty()) {
                    val consumableToConsumePurchases = mutableListOf<Pair<String, Purchase>>()
                    val nonConsumablePurchases = mutableListOf<Pair<String, Purchase>>()
                    // Despite its name, nonSubscriptionPurchases collects the subscription
                    // matches. Each pair keeps the matched id with its purchase.
                    val nonSubscriptionPurchases = mutableListOf<Pair<String, Purchase>>()
                    // Для каждой покупки проверяем, является ли она consumable, non consumable или subscription продуктом
                    // и добавляем ее в соответствующий список
                    filteredPurchases.forEach { purchase ->
                        // Для каждого продукта в покупке проверяем, к какой категории он относится
                        purchase.b().forEach { productId ->
                            when (productId) {
                                in purchaseUpdateRelay.subscriptionIds -> nonSubscriptionPurchases.add(Pair(productId, purchase))
                                in purchaseUpdateRelay.extraProductIds -> nonConsumablePurchases.add(Pair(productId, purchase))
                                in purchaseUpdateRelay.consumableIds -> consumableToConsumePurchases.add(Pair(productId, purchase))
                            }
                        }
                    }
                    // Обрабатываем покупки с потребляемыми продуктами
                    consumableToConsumePurchases.forEach { purchase ->
                        consumePurchase(purchase.second).apply {
                            // onPurchasesUpdatedEnd is called once per pair, with the purchase on
                            // success and with false and null on failure.
                            if (this) {
                                purchaseUpdateRelay.onPurchasesUpdatedEnd(
                                    true,
                                    purchase.second
                                )
                            } else {
                                purchaseUpdateRelay.onPurchasesUpdatedEnd(
                                    false,
                                    null
                                )
                            }
                        }
                    }
                    // Обрабатываем покупки с не потребляемыми продуктами
                    nonConsumablePurchases.forEach { purchase ->
                        acknowledgePurchase(purchase.second).apply {
                            if (this) {
                                // The matched product id from the pair is passed as signature.
                                val record = VerifiedPurchase(
                                    PurchaseAction.IN_APP_OWNED,
                                    purchase = purchase.second,
                                    signature = purchase.first
                                )
                                // Blocks until the consumer signals on purchaseChannel, so
                                // onPurchasesUpdatedEnd for this purchase comes only after that
                                // handoff.
                                clientSendPurchase(record)
                                purchaseUpdateRelay.onPurchasesUpdatedEnd(
                                    true,
                                    purchase.second
                                )

                            } else {
                                purchaseUpdateRelay.onPurchasesUpdatedEnd(
                                    false,
                                    null
                                )
                            }
                        }
                    }
                    // Обрабатываем покупки с продуктами подписки
                    nonSubscriptionPurchases.forEach { purchase ->
                        acknowledgePurchase(purchase.second).apply {
                            if (this) {
                                val record = VerifiedPurchase(
                                    PurchaseAction.SUBS_OWNED,
                                    purchase = purchase.second,
                                    signature = purchase.first
                                )
                                clientSendPurchase(record)
                                purchaseUpdateRelay.onPurchasesUpdatedEnd(
                                    true,
                                    purchase.second
                                )
                            } else {
                                purchaseUpdateRelay.onPurchasesUpdatedEnd(
                                    false,
                                    null
                                )
                            }
                        }
                    }
                } else {
                    // When no purchase passed verification, or the list was null, exactly one
                    // failure callback is sent.
                    purchaseUpdateRelay.onPurchasesUpdatedEnd(
                        false,
                        null
                    )
                }
            }
        } finally {
            // Runs even when verifyPurchases throws, so a failed update does not leave the mutex
            // locked.
            acknowledgeMutex.unlock(null)

        }
    }
    /**
     * Если billing client готов, повторно подключается к billing service
     * и запрашивает покупки пользователя.
     */
    private suspend fun verifyConnection() {
        // Проверяем, готов ли billing client
        val lockd = billingClient.c()
        // Connects and re-queries only when billingClient.c() returns true. The two calls take the
        // mutex one after the other, not nested.
        if (lockd) {
            // Повторное подключение к billing service
            startConnection()
            // Получаем покупки пользователя
            queryPurchasesAsync()

        } else {
            return
        }
    }

    /**
     * Verifies purchases using the purchase verifier.
     *
     * @param purchases The list of purchases to verify.
     * @return A list of purchases that have been successfully verified.
     */
    private suspend fun verifyPurchases(purchases: List<Purchase>?): MutableList<Purchase> {
        val verifiedPurchases: MutableList<Purchase> = mutableListOf()
        // A null list yields an empty result.
        purchases?.forEach {
            LoggerProvider.getLogger().d(EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + it)
            // Purchases for which it.c() is not 1 are dropped without verification.
            if (it.c() == 1){
                val products = it.b()
                // Покупка без продуктов не может быть проверена
                if (products.size <= 0) {
                    // Throwing here aborts the whole batch, so every other purchase in the same
                    // list is lost to the caller too.
                    throw IllegalArgumentException(EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()))
                }
                // Only the first product id is passed to the verifier; a false result silently
                // drops the purchase.
                val verifyResult = mQueryDispatcher.verifyPurchase(PurchaseRecord.fromPurchase(it, products[0]))
                if(verifyResult){
                    verifiedPurchases.add(it)
                    LoggerProvider.getLogger().d(EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + it.a())
                }
            }
            // Logged for every purchase, whether it was verified or not.
            LoggerProvider.getLogger().d(EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + it.a())
        }

        return verifiedPurchases
    }
}
