/*
 * Persists billing state in shared preferences through PrefsStore, turning purchases, product
 * details and purchase summaries into delimited strings and parsing them back by position.
 * initialize must run first, because it sets the Context every other method uses and the global
 * PrefsStore.prefsName that resetProducts also reads. Writers and readers share key schemes:
 * KEY_PREFIX plus an id, a bare order id, or a key produced by the decoder. Suspend methods do
 * their storage work on Dispatchers.IO, while getState is not suspending and reads on the calling
 * thread.
 */
package app.billing

import android.app.Application
import android.content.Context
import app.billing.pay.StringDecoder
import app.lifecycle.LoggerProvider
import app.lifecycle.PrefsStore
import app.vip.NoConsumePurchase
import billing.BillingItem
import billing.PurchaseRecord
import billing.PurchaseSummary
import com.android.billingclient.api.Purchase
import billing.BillingConfig
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class InternalBillingRepository : BillingStore {
    /**
     * Every key, separator and log text in this class comes from this decoder, so changing what it
     * returns changes the stored format.
     */
    private val decoder = StringDecoder.decoder
    /**
     * Computed once when the repository is constructed and prepended to the product and order ids
     * used by addPurchase, loadProduct and resetProducts.
     */
    val KEY_PREFIX = decoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Until initialize assigns this, any storage call throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun initialize(config: BillingConfig, context: Application) {
        this.context = context
        // This sets a process-wide name, so a later initialize with another config redirects every
        // PrefsStore read and write.
        PrefsStore.prefsName = config.prefsName
    }

    /**
     * The key uses the orderId parameter, not req.orderId. The stored value has three fields in
     * this order (parameter, req.orderId, purchaseToken), and loadProduct reads positions 0 to 2
     * when it splits a value under the same key suffix.
     */
    override suspend fun addPurchase(req: Purchase, orderId: String) {
        withContext(Dispatchers.IO) {
            val orderId1 = req.orderId
            val purchaseToken1 = req.purchaseToken
            // A separator is also appended after the token, so splitting yields a trailing extra
            // element that the positional readers ignore.
            val value = StringBuilder().append(orderId).append(decoder.decode(byteArrayOf(), byteArrayOf())).append(orderId1)
                .append(decoder.decode(byteArrayOf(), byteArrayOf())).append(purchaseToken1).append(decoder.decode(byteArrayOf(), byteArrayOf())).toString()
            PrefsStore.putString(context, "${KEY_PREFIX}$orderId", value)
        }
    }

    override suspend fun clearPendingPurchases() {
        withContext(Dispatchers.IO) {
            // Writing null under this decoded key is how the pending entry is cleared.
            PrefsStore.putString(context, decoder.decode(byteArrayOf(), byteArrayOf()), null)
            val logger = LoggerProvider.logger
            logger.i(decoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * This builds the record from the purchase and the calback string, stores its seven fields
     * joined by decoded separators under one decoded key, and returns that same record to the
     * caller.
     */
    override suspend fun replacePurchase(purchase: Purchase, calback: String): PurchaseRecord {
        return withContext(Dispatchers.IO) {
            val info = PurchaseRecord.fromPurchase(purchase, calback)
            val value = info.packageName + decoder.decode(byteArrayOf(), byteArrayOf()) +
                    info.productId + decoder.decode(byteArrayOf(), byteArrayOf()) +
                    info.orderId + decoder.decode(byteArrayOf(), byteArrayOf()) +
                    info.purchaseToken + decoder.decode(byteArrayOf(), byteArrayOf()) +
                    info.purchaseTime + decoder.decode(byteArrayOf(), byteArrayOf()) +
                    info.developerPayload + decoder.decode(byteArrayOf(), byteArrayOf()) +
                    info.originalJson + decoder.decode(byteArrayOf(), byteArrayOf())
            // Only one such record is kept, because each call overwrites the previous value under
            // this key.
            PrefsStore.putString(context, decoder.decode(byteArrayOf(), byteArrayOf()), value)
            info
        }
    }

    /**
     * This splits the stored string into seven positional fields. A null or empty stored value
     * both give null. Missing trailing fields fall back to null, 0L, "" or a decoded default. For
     * example, a non-numeric time field such as "abc" becomes purchaseTime 0.
     */
    override fun getState(): PurchaseRecord? {
        // 从SharedPreferences中获取存储的字符串
        val infoStr = PrefsStore.getString(context, decoder.decode(byteArrayOf(), byteArrayOf()), null)
        // 如果没有存储的信息，返回null
        if (infoStr == null) {
            return null
        }
        var savedInfo: PurchaseRecord? = null
        if(infoStr.isNotEmpty()){
            // 将字符串按指定分隔符分割
            val parts = infoStr.split(decoder.decode(byteArrayOf(), byteArrayOf()))
            savedInfo = PurchaseRecord().apply {
                this.packageName = parts.getOrNull(0)
                this.productId = parts.getOrNull(1)
                this.orderId = parts.getOrNull(2)
                this.purchaseToken = parts.getOrNull(3)
                this.purchaseTime = parts.getOrNull(4)?.toLongOrNull() ?: 0L
                this.developerPayload = parts.getOrNull(5) ?: ""
                this.originalJson = parts.getOrNull(6) ?: decoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        return savedInfo
    }

    /**
     * This sets acknowledged on the caller's own object before persisting it, so the caller sees
     * the change too. The record is stored under its orderId, which is where fetchDetails later
     * reads it.
     */
    override suspend fun handleResult(purchaseInfo: PurchaseSummary, isConsum: Boolean) {
        purchaseInfo.apply {
            this.acknowledged = isConsum
        }
        withContext(Dispatchers.IO) {
            val value = purchaseInfo.serialize()
            PrefsStore.putString(context, purchaseInfo.orderId, value)
        }
    }

    override suspend fun loadProduct(productId: String): NoConsumePurchase? {
        return withContext(Dispatchers.IO) {
            // An empty stored string yields null, the same result as a missing key.
            val infoStr = PrefsStore.getString(context, "${KEY_PREFIX}$productId", "")
            if (infoStr == null) {
                return@withContext null
            }
            var soft: NoConsumePurchase? = null
            if(infoStr.isNotEmpty()){
                //导出具体的信息
                // 解析存储的信息
                val arr1 = infoStr.split(decoder.decode(byteArrayOf(), byteArrayOf()))
                val purSoft = NoConsumePurchase()
                purSoft.orderId = arr1.getOrNull(0)
                purSoft.productId = arr1.getOrNull(1)
                purSoft.purchaseToken = arr1.getOrNull(2)
                soft = purSoft
            }
            soft
        }
    }

    /**
     * Each entry in type is checked as a raw key in the prefs file. When that key exists, the
     * KEY_PREFIX entry for it is cleared, and the summary stored under the raw key is re-saved
     * with acknowledged set to true.
     */
    override suspend fun resetProducts(type: List<String>) {
        withContext(Dispatchers.IO) {
            for (value in type) {
                val sharedPreferences =
                    context.getSharedPreferences(PrefsStore.prefsName, Context.MODE_PRIVATE)
                // 判断键是否存在
                val containsKey = sharedPreferences.contains(value)
                if (containsKey) {
                    PrefsStore.putString(context, "${KEY_PREFIX}$value", null)
                    // fetchDetails reads the raw key, not the prefixed one just cleared, so the
                    // summary survives this reset.
                    val purchaseInfo = fetchDetails(value)
                    purchaseInfo?.let {
                        handleResult(purchaseInfo, true)
                    }
                }
            }
        }
    }

    /**
     * The comma-separated layout is orderId, acknowledged, productId, purchaseToken, signature,
     * developerPayload, time and item groups. For example, "o1,false,p1" gives acknowledged false,
     * a null token, time 0 and itemsByType null, because position 7 is absent.
     */
    override suspend fun fetchDetails(orderId: String): PurchaseSummary? {
        return withContext(Dispatchers.IO) {
            val cacheDetails = PrefsStore.getString(context, orderId, "")
            if (cacheDetails == null) {
                return@withContext null
            }
            if (cacheDetails.isEmpty()) {
                return@withContext null
            }
            //导出具体的信息
            // 按分隔符拆分元素
            val arr = cacheDetails.split(",")
            val purSoft = PurchaseSummary()
            purSoft.orderId = arr.getOrNull(0)
            purSoft.acknowledged =
                (arr.getOrNull(1)?.let { java.lang.Boolean.parseBoolean(it) } ?: true)
            purSoft.productId = arr.getOrNull(2)
            purSoft.purchaseToken = arr.getOrNull(3)
            purSoft.signature = arr.getOrNull(4)
            purSoft.developerPayload = arr.getOrNull(5)
            purSoft.purchaseTimeMillis = arr.getOrNull(6)?.toLongOrNull() ?: 0L

            val items: MutableMap<String, MutableList<BillingItem>> = mutableMapOf()
            // Groups are separated by ";". Each group is a type name, then the decoded separator,
            // then items joined by "-".
            val arrList = arr.getOrNull(7)?.split(";")
            if (arrList != null) {
                for (i in arrList) {
                    val strArr = i.split(decoder.decode(byteArrayOf(), byteArrayOf()))
                    // Each group must contain the decoded separator, otherwise strArr[1] throws
                    // IndexOutOfBoundsException and the whole call fails.
                    val phaseItem = strArr[0]
                    val list: MutableList<BillingItem> = mutableListOf()
                    for (item in strArr[1].split("-")) {
                        // Empty pieces, such as those left by a trailing "-", are skipped rather
                        // than turned into blank items.
                        if(item.isEmpty()){
                            continue
                        }
                        val arr1 = item.split(",")
                        val billItem = BillingItem()
                        billItem.sku = arr1.getOrNull(0)
                        billItem.expiryTime = arr1.getOrNull(1)?.toLongOrNull() ?: 0L
                        billItem.title = arr1.getOrNull(2)
                        billItem.description = arr1.getOrNull(3)
                        // A non-numeric quantity or status becomes 0 instead of throwing.
                        billItem.quantity = arr1.getOrNull(4)?.toIntOrNull() ?: 0
                        billItem.status = arr1.getOrNull(5)?.toIntOrNull() ?: 0
                        billItem.currency = arr1.getOrNull(6)
                        billItem.price = arr1.getOrNull(7)
                        list.add(billItem)
                    }
                    items[phaseItem] = list
                }
                purSoft.itemsByType = items
            } else {
                purSoft.itemsByType = null
            }
            purSoft
        }
    }

    override suspend fun fetchStatus(): PurchaseRecord? {
        return withContext(Dispatchers.IO) {
            // This moves the read to the IO dispatcher, which getState alone does not do.
            getState()
        }
    }

    /**
     * This builds a PurchaseSummary from each detail, persists each one under its orderId as it
     * goes, and returns the list. An empty input logs a warning and returns null, not an empty
     * list.
     */
    override suspend fun queryProductDetails(productIds: List<ProductDetails>): List<PurchaseSummary>? {
        if (productIds.isNotEmpty()) {
            return withContext(Dispatchers.IO) {
                val purchaseInfos: MutableList<PurchaseSummary> = mutableListOf()
                // 遍历每个产品ID的详细信息数组
                for (detail in productIds) {
                    // 创建PurchaseSummary对象
                    val purchaseInfo = PurchaseSummary()

                    // 从产品详情中获取产品ID和交易ID
                    val productId = detail.productId
                    val transactionId = detail.orderId

                    val items: Map<String, MutableList<BillingItem>>
                    // 检查订阅机制
                    if (decoder.decode(byteArrayOf(), byteArrayOf()) != productId || detail.subscriptionOffers == null) {
                        if (decoder.decode(byteArrayOf(), byteArrayOf()) != productId) {
                            continue
                        }
                        // 收集导出项列表
                        val itemsTmp = HashMap<String, MutableList<BillingItem>>()
                        // A null pricingInfo is logged and the detail is skipped, so it is neither
                        // returned nor stored.
                        val pricing = detail.pricingInfo() ?: run {
                            val logger = LoggerProvider.logger
                            logger.i(decoder.decode(byteArrayOf(), byteArrayOf()))
                            continue
                        }
                        // 创建产品信息对象
                        val prod = BillingItem()
                        prod.sku = pricing.sku
                        prod.expiryTime = pricing.expiryTime
                        prod.title = pricing.title
                        prod.currency = transactionId
                        prod.price = transactionId
                        // 添加到产品信息列表中
                        itemsTmp[transactionId] = mutableListOf(prod)
                        items = itemsTmp
                    } else {
                        // 收集导出项列表
                        val dataItems: MutableMap<String, MutableList<BillingItem>> =
                            HashMap()
                        detail.subscriptionOffers?.forEach { offer ->
                            val category = offer.offerId
                            // Offers that share an offerId are merged into one list. For example,
                            // two offers with id "base", each with 2 phases, give one group of 4
                            // items.
                            val prodcutList = dataItems[category] ?: run {
                                val list = mutableListOf<BillingItem>()
                                dataItems[category] = list
                                list
                            }
                            val pricingPhases = offer.pricingPhases.phases
                            // 遍历每个计价阶段
                            for (iItem in pricingPhases) {
                                val prod = BillingItem()
                                prod.sku = iItem.sku
                                prod.expiryTime = iItem.expiryTime
                                prod.title = iItem.title
                                prod.description = iItem.description
                                prod.quantity = iItem.quantity
                                prod.status = iItem.status
                                prod.currency = category
                                prod.price = transactionId
                                prodcutList.add(prod)
                            }
                        }
                        items = dataItems
                    }
                    // 设置导出项信息
                    purchaseInfo.itemsByType = items

                    // 收集单一产品信息
                    purchaseInfo.productId = productId
                    purchaseInfo.orderId = transactionId
                    purchaseInfo.signature = detail.signature
                    purchaseInfo.developerPayload = detail.developerPayload
                    purchaseInfo.purchaseToken = detail.purchaseToken

                    // 将处理后的产品信息添加到列表中
                    purchaseInfos.add(purchaseInfo)
                    //持久化当前数据
                    PrefsStore.putString(context, purchaseInfo.orderId, purchaseInfo.serialize())
                }
                purchaseInfos
            }
        } else {
            val logger = LoggerProvider.logger
            logger.warn(decoder.decode(byteArrayOf(), byteArrayOf()))
            return null
        }
    }
}
