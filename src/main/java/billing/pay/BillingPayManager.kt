package billing.pay

import android.app.Activity
import androidx.annotation.MainThread
import app.billing.pay.BillingExceptionHandler
import app.billing.pay.BillingPayClient
import app.billing.pay.StringDecoder
import app.lifecycle.LoggerProvider
import app.lifecycle.PurchaseUpdateRelay
import app.billing.BillingRepository
import app.billing.BillingStore
import app.billing.InternalBillingRepository
import app.billing.pay.ManagerInitCoroutine
import app.billing.pay.PurchaseInitJob
import app.verify.SignatureVerifier
import app.verify.VerificationStore
import app.vip.ContextCallbackRegistry
import app.vip.VipStatusManager
import billing.Callback
import billing.PurchaseSummary
import billing2.ConsumableCallback
import billing2.PurchaseUpdateListener
import billing2.PurchaseVerifier
import billing2.RefreshListener
import billing2.VipStatusCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import billing.BillingConfig
import logging.LoggerAdapter
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingPayManager private constructor() : CoroutineScope {
    lateinit var scope: CoroutineExceptionHandler
    var connected = false // Checked before each billing operation; when false the call only logs TAG.
    lateinit var logger: LoggerAdapter
    lateinit var repository: BillingStore
    lateinit var billingClient: BillingPayClient
    lateinit var purchaseState: PurchaseUpdateRelay
    var vipManager: VipStatusManager? = null
    var listener: PurchaseVerifier? = null
    
    companion object {
        val instance: BillingPayManager get() = InstanceHolder.instance

        // Decoded once at class load; the result is not used.
        init {
            StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf())
        }

        val TAG : String = StringDecoder.decoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        open class Settings2 {
            lateinit var billingStore: BillingStore
            var subscriptionLst: List<String>
            var productionLst: List<String>
            var notifyLst: List<String>
            var accId: String?
            var listener: PurchaseVerifier? = null
            var reporter: ConsumableCallback?
            var logger: LoggerAdapter
            var inCdb: BillingConfig
            var loginState: Callback<Boolean?>? = null
            var refresher: VipStatusCallback? = null
            var debug: Boolean

            // listener, loginState and refresher start empty; the matching arguments are not stored.
            internal constructor(
                productionCds: List<String>,
                productionLst: List<String>,
                notifyLst: List<String>,
                accId: String?,
                cache: PurchaseVerifier?,
                reporter: ConsumableCallback?,
                sub: String,
                logger: LoggerAdapter,
                inCdb: BillingConfig,
                loginState: Callback<Boolean?>?,
                refresher: VipStatusCallback?,
                debug: Boolean
            ) {
                this.subscriptionLst = productionCds
                this.productionLst = productionLst
                this.notifyLst = notifyLst
                this.accId = accId
                this.reporter = reporter
                this.logger = logger
                this.inCdb = inCdb
                this.debug = debug
            }
        }
    }


    /**
     * Returns the coroutine context of this manager's own coroutine scope.
     */
    override val coroutineContext: CoroutineContext
            get() = coroutineScope.coroutineContext

    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val cachedState: ContextCallbackRegistry<Boolean> by
        lazy(LazyThreadSafetyMode.NONE) { ContextCallbackRegistry<Boolean>() }

    /**
     * Starts billing from the app's config: the purchase store, the relay of purchase results and the
     * client, whose purchases only count once the config's key verifies them; then the background job
     * that connects, loads the stored VIP state and keeps the purchases in sync.
     */
    fun init(config: BillingConfig) {
        val settings = Settings2(
            config.subscriptionSkus, config.inAppSkus, config.extraSkus, null, null, config.consumableListener,
            config.appTag, LoggerAdapter(config.appTag), config, null, null, false
        )
        scope = BillingExceptionHandler(CoroutineExceptionHandler)
        logger = settings.logger
        listener = settings.listener
        // Subscriptions, consumables (the config's extra skus) and non-consumables (its in-app skus: the themes).
        purchaseState = PurchaseUpdateRelay(settings.reporter, settings.subscriptionLst, settings.notifyLst, settings.productionLst)
        repository = BillingRepository(InternalBillingRepository()).also { it.initialize(config, config.application) }
        billingClient = BillingPayClient(config.application, purchaseState, this, SignatureVerifier(config.primaryKey))
        connected = true
        launch(scope) {
            ManagerInitCoroutine(this@BillingPayManager, settings).run()
            PurchaseInitJob(this@BillingPayManager).run(this)
        }
    }

    /**
     * This function queries the Google Play Billing service for product details based on the provided product ID and product type.
     * @param productId the ID of the product to query
     * @param productType the type of the product to query
     * @return the product details for the provided product ID and product type, or null if no product is found
     */
    suspend fun findProductDetailsById(
        productId: String,
        productType: String
    ): ProductDetails? {
        val productIds = arrayListOf(productId)

        val productDetailsList: List<ProductDetails?>? =
            this.billingClient.queryProductDetails(productIds, productType)

        if (productDetailsList != null) {
            return productDetailsList.getOrNull(0)
        }
        return null
    }


    suspend fun findAugmentSkuDetailsByAll(
        skusLst: List<String>,
        types: String
    ): List<PurchaseSummary>? {
        // Create a list to store the PurchaseSummary objects retrieved from the repository
        val fetchdetailsLst = ArrayList<PurchaseSummary>()

        for (sku in skusLst) {
            // Call the fetchDetails() method of the repository to retrieve the PurchaseSummary object
            val productDetails = this.repository.fetchDetails(sku)

            // If a PurchaseSummary object was retrieved, add it to the list of fetchdetailsLst
            if (productDetails != null) {
                fetchdetailsLst.add(productDetails)
            }
        }

        if (!fetchdetailsLst.isEmpty()) {
            // If the list of fetchdetailsLst is not empty, return it as it contains the PurchaseSummary
            // objects retrieved from the repository
            return fetchdetailsLst
        }

        // If the list of fetchdetailsLst is empty, log a message and query the billing client for
        // the product details
        LoggerProvider.getLogger()
            .i(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()))
        
        val queryLi = this.billingClient.queryProductDetails(skusLst, types)

        // If no product details were found, log a message and return null
        if (queryLi == null) {
            LoggerProvider.getLogger().i(
                StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            return null
        }

        // If product details were found, convert them to PurchaseSummary objects and return them
        // If the product details were not converted to PurchaseSummary objects, return null
        val summaryList = this.repository.queryProductDetails(queryLi) ?: return null

        // Re-handle the summaries of extra products that the repository already knows
        for (summary in summaryList) {
            val productId: String? = summary.orderId

            // Check if the product is one of the extra products
            if (productId != null && this.purchaseState.extraProductIds.contains(productId)) {
                // Retrieve the product details from the repository
                val productDetail = this.repository.loadProduct(productId)

                // If the product details were retrieved, handle the summary again
                if (productDetail != null) {
                    this.repository.handleResult(summary, false)
                }
            }
        }

        return summaryList
    }


    // Consumes every stored purchase, resets the extra products and asks for a VIP status refresh.
    suspend fun debugConsumeNonPurchase() {
        val sku = this.repository as VerificationStore

        val abc = sku.getProcessedPurchases()

        for (purchase in abc) {
            this.billingClient.consumePurchase(purchase)
        }

        this.repository.resetProducts(this.purchaseState.extraProductIds)

        val instance = this.vipManager
        if (instance != null) {
            val pd = instance.delegate
            if (pd != null) {
                pd.vipStatusRefresh()
            }
        }
    }


    suspend fun queryAugmentSkuDetails(skus: List<String>): List<PurchaseSummary>? {
        // Check if the billing client is connected
        if (!this.connected) {
            // If it is not connected, log a message and return null
            LoggerProvider.getLogger().i(
                TAG
            )
            return null
        } else {
            // If it is connected, call findAugmentSkuDetailsByAll with the list of skus and the product type
            return this.findAugmentSkuDetailsByAll(
                skus,
                StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }


    // 这个方法是用来拉起购买窗口的
    suspend fun launchBillingFlow(
        activity: Activity,
        productId: String,
        token: String,
        listen: PurchaseUpdateListener?
    ) {
        // 检查是否连接到计费客户端
        if (!this.connected) {
            LoggerProvider.getLogger().i(
                TAG
            )
            return
        }
        // 检查订阅类型和补充token是否为空
        if (productId.length == 0 || token.length == 0) {
            LoggerProvider.getLogger().e(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()))
            return
        } else {
            // 检查订阅类型和补充token是否相同
            if (productId != token) {
                val detailsLst = this.findProductDetailsById(
                    productId,
                    StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf())
                )
                if (detailsLst == null) {
                    this.purchaseState.reportError(productId, null as BillingResult?)
                    return
                } else {
                    // 取当前会员订阅的购买 token
                    val purchseSummary = this.vipManager?.purchaseInfo
                    val res = this.billingClient.launchBilling(
                        activity, detailsLst, token, purchseSummary?.purchaseToken
                    )
                    if (res.getResponseCode() == 0) {
                        this.purchaseState.clearListener()
                        this.purchaseState.listenerRef =
                            WeakReference<PurchaseUpdateListener?>(
                                listen
                            )
                    } else {
                        this.purchaseState.reportError(productId, res)
                        return
                    }
                }
            } else {
                val detailsLst = this.findProductDetailsById(
                    productId,
                    StringDecoder.decoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                )
                if (detailsLst == null) {
                    this.purchaseState.reportError(productId, null as BillingResult?)
                } else {
                    val res =
                        this.billingClient.launchBillingFlow(
                            activity,
                            detailsLst
                        )
                    if (res.getResponseCode() == 0) {
                        this.purchaseState.clearListener()
                        this.purchaseState.listenerRef =
                            WeakReference<PurchaseUpdateListener?>(
                                listen
                            )
                    } else {
                        this.purchaseState.reportError(productId, res)
                    }
                }
            }
            return
        }
    }

    // Refresh the purchase state and invoke the provided callback.
    @MainThread
    fun reRefreshPurchase(d:RefreshListener?) {
        if (!this.connected) {
            LoggerProvider.getLogger().i(
                TAG
            )
            return
        } else {
            if (d != null) {
                d.onStart()
            }
            // Use the coroutine scope to launch a job on the default dispatcher to perform the refresh
            launch(Dispatchers.Default + this.scope) {
                billingClient.queryPurchasesAsync()
                if (d != null) {
                    withContext(Dispatchers.Main) {
                        d.onFinish()
                    }
                }
            }
        }
    }

    private object InstanceHolder {
        val instance: BillingPayManager = BillingPayManager()
    }
}
