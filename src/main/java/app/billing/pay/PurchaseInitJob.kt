/*
 * Connects the billing client, asks the manager to refresh purchases, and then launches a
 * coroutine on Dispatchers.Default that collects the client's purchase records. Each non-null
 * VerifiedPurchase goes to one of four branches, chosen by its source ordinal, that update the
 * repository and the VIP manager. After any branch, including the ignored ones, a Unit is sent on
 * purchaseChannel. All state is read through the shared manager, and a null billingClient,
 * repository or purchaseState makes the code throw UninitializedPropertyAccessException.
 */
package app.billing.pay

import app.lifecycle.LoggerProvider
import app.verify.VerifiedPurchase
import billing.pay.BillingPayManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 负责初始化购买支付：建立连接、刷新购买状态并监听购买事件。
 */
class PurchaseInitJob(private val manager: BillingPayManager) {
    /**
     * Returns as soon as the collector is launched, and collection then runs inside the caller's
     * scope until that scope is cancelled.
     */
    suspend fun run(scope: CoroutineScope) {
        if (manager.billingClient == null) {
            throw UninitializedPropertyAccessException("lateinit property " + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + " has not been initialized")
        }
        // The connection is started before the refresh request and before collection begins.
        manager.billingClient!!.startConnection()
        val logger = LoggerProvider.getLogger()
        logger.i(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        manager.reRefreshPurchase(null)
        scope.launch(Dispatchers.Default) {
            // The launched block reads manager.billingClient again, so this check applies at the
            // time the coroutine runs, not when run was called.
            if (manager.billingClient == null) {
                throw UninitializedPropertyAccessException(
                    "lateinit property " + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + " has not been initialized"
                )
            }

            // filterNotNull drops null emissions, and records are handled one at a time, so the
            // next record waits until handleState, including its channel send, returns.
            manager.billingClient!!.purchaseRecordFlow.filterNotNull().collect(object : FlowCollector<VerifiedPurchase> {
                override suspend fun emit(value: VerifiedPurchase) {
                    handleState(value)
                }

                suspend fun handleState(record: VerifiedPurchase) {
                    // The branch depends on the declaration position of the source enum constant,
                    // so reordering that enum changes which branch handles a record.
                    when (record.source.ordinal) {
                        0 -> {
                            LoggerProvider.nextRandomInt()
                            if (manager.repository == null) throw UninitializedPropertyAccessException("lateinit property " + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + " has not been initialized")
                            // The record's purchase and signature replace the stored purchase, and
                            // the result is given to vipManager only when one is set.
                            val restore = manager.repository!!.replacePurchase(record.purchase, record.signature)
                            manager.vipManager?.setPurchaseInfo(restore)

                        }
                        1 -> {
                            val vipManager = manager.vipManager
                            if (vipManager != null) {

                                LoggerProvider.nextRandomInt()
                                // Re-verification happens only for a user who is currently VIP.
                                if (vipManager.isVip) {
                                    // 仅在设置了校验监听时才在后台线程重新校验已保存的购买
                                    val ok = if (manager.listener != null) withContext(Dispatchers.IO) {
                                        try {
                                            val p = vipManager.purchaseInfo
                                            if (p != null) {
                                                // If there is no listener or no saved purchaseInfo,
                                                // or verifyPurchase throws, the result is false.
                                                manager.listener?.verifyPurchase(p) ?: false
                                            } else false
                                        } catch (exception: Exception) {
                                            false
                                        }
                                    } as Boolean else false
                                    // Any false result clears the state, so with no listener set,
                                    // a VIP record always drops pending purchases and nulls the
                                    // purchase info.
                                    if (!ok) {
                                        if (manager.repository == null) {
                                            throw UninitializedPropertyAccessException("lateinit property " + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + " has not been initialized")
                                        }
                                        manager.repository!!.clearPendingPurchases()
                                        vipManager.setPurchaseInfo(null)
                                    }
                                }
                            }
                        }
                        2 -> {

                            LoggerProvider.nextRandomInt()
                            if (manager.repository == null) throw UninitializedPropertyAccessException("lateinit property " + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + " has not been initialized")
                            manager.repository!!.addPurchase(record.purchase, record.signature)
                            // Details are looked up by the record's signature, and a null result
                            // skips handleResult.
                            val res = manager.repository!!.fetchDetails(record.signature)
                            if (res != null) manager.repository!!.handleResult(res, false)
                        }
                        3 -> {
                            val vipManager = manager.vipManager
                            if (vipManager != null) {
                                LoggerProvider.nextRandomInt()
                                // Products are reset to purchaseState.extraProductIds and the
                                // delegate is told to refresh only when the verifier holds at
                                // least one processed purchase.
                                if (vipManager.verifier.getProcessedPurchases().isNotEmpty()) {
                                    if (manager.repository == null) {
                                        throw UninitializedPropertyAccessException("lateinit property " + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + " has not been initialized")
                                    }
                                    if (manager.purchaseState == null) {
                                        throw UninitializedPropertyAccessException("lateinit property " + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + " has not been initialized")
                                    }
                                    manager.repository!!.resetProducts(manager.purchaseState!!.extraProductIds)
                                    vipManager.delegate?.vipStatusRefresh()
                                }
                            }
                        }
                        else -> {
                            // 未知事件，忽略
                        }
                    }
                    if (manager.billingClient == null) {
                        throw UninitializedPropertyAccessException("lateinit property " + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + " has not been initialized")
                    }
                    // A throw in any branch above ends handleState before this send.
                    manager.billingClient!!.purchaseChannel.send(Unit)
                }
            })
        }

    }
}
