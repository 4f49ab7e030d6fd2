package app.billing.pay

import app.lifecycle.LoggerProvider
import com.android.billingclient.api.BillingResult as PayResult
import app.verify.PurchaseAction
import app.verify.PurchaseActionRecord
import billing.PurchaseRecord
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase

class BillingPayClient {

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
        result: PayResult,
        purchases: List<Purchase>?
    ) {
        acknowledgeMutex.lock(null)
        try {
            if (result.responseCode != BillingResponseCode.OK) {
                purchaseUpdateRelay.reportError(EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) , result)
                purchaseUpdateRelay.clearListener()
            } else {
                purchaseUpdateRelay.getListener()?.onPurchasesUpdatedStart()
                val filteredPurchases = filterPurchases(purchases)
                // Проверяем, что после фильтрации остались покупки
                if (filteredPurchases.isNotEmpty()) {
                    val consumableToConsumePurchases = mutableListOf<Pair<String, Purchase>>()
                    val nonConsumablePurchases = mutableListOf<Pair<String, Purchase>>()
                    val nonSubscriptionPurchases = mutableListOf<Pair<String, Purchase>>()
                    // Для каждой покупки проверяем, является ли она consumable, non consumable или subscription продуктом
                    // и добавляем ее в соответствующий список
                    filteredPurchases.forEach { purchase ->
                        // Для каждого продукта в покупке проверяем, к какой категории он относится
                        purchase.b().forEach { productId ->
                            when (productId) {
                                in purchaseUpdateRelay.subscriptionIds -> nonSubscriptionPurchases.add(Pair(productId, purchase))
                                in purchaseUpdateRelay.inAppProductIds -> nonConsumablePurchases.add(Pair(productId, purchase))
                                in purchaseUpdateRelay.nonSubscriptionIds -> consumableToConsumePurchases.add(Pair(productId, purchase))
                            }
                        }
                    }
                    // Обрабатываем покупки с потребляемыми продуктами
                    consumableToConsumePurchases.forEach { purchase ->
                        consumePurchase(purchase.second).apply {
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
                                val record = PurchaseActionRecord(
                                    PurchaseAction.ACKNOWLEDGE,
                                    purchase = purchase.second,
                                    productId = purchase.first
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
                    // Обрабатываем покупки с продуктами подписки
                    nonSubscriptionPurchases.forEach { purchase ->
                        acknowledgePurchase(purchase.second).apply {
                            if (this) {
                                val record = PurchaseActionRecord(
                                    PurchaseAction.SEND,
                                    purchase = purchase.second,
                                    productId = purchase.first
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
                    purchaseUpdateRelay.onPurchasesUpdatedEnd(
                        false,
                        null
                    )
                }
            }
        } finally {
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
        if (lockd) {
            // Повторное подключение к billing service
            reconnect()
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
    private suspend fun verifyPurchases(purchases: MutableList<Purchase>?): MutableList<Purchase> {
        val verifiedPurchases: MutableList<Purchase> = mutableListOf()
        purchases?.forEach {
            LoggerProvider.getLogger().d(EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + it)
            if (it.c() == 1){
                val products = it.b()
                // Покупка без продуктов не может быть проверена
                if (products.size <= 0) {
                    throw IllegalArgumentException(EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()))
                }
                val verifyResult = verifier.verifyPurchase(PurchaseRecord.fromPurchase(it, products[0]))
                if(verifyResult){
                    verifiedPurchases.add(it)
                    LoggerProvider.getLogger().d(EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + it.a())
                }
            }
            LoggerProvider.getLogger().d(EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + it.a())
        }

        return verifiedPurchases
    }



}
