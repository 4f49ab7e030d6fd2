/*
 * Wraps a PurchaseSummary and picks an offer from it. bindDetail stores the summary and clears the
 * previous offer. If a summary is present, it then scans every item list, keeps the list holding
 * the smallest expiryTime, and selects an offer from that list by matching period strings.
 * toPeriod maps three subscription ids to ISO-8601 periods.
 */
package app.model

import billing.PurchaseSummary
import billing.BillingItem
import billing.pay.VipManager
import app.lifecycle.LoggerProvider

open class BillingProduct(
    private val defaultCurrencyCode: String = "",
    priceMicros: Long = 0L,
    var detail: PurchaseSummary? = null
) {
    var priceMicros: Long = 0L
    var currencyCode: String = ""
        private set
    var selectedOffer: BillingItem? = null
        private set

    /**
     * Runs only from bindDetail, after selectedOffer has been reset.
     */
    private fun calculateBestOfferAndPrice() {
        detail?.run {
            var bestOfferList: List<BillingItem>? = null
            var minPrice: Long = Long.MAX_VALUE
            // Each item overwrites currencyCode and priceMicros. The list that wins is the one
            // whose item has the lowest expiryTime, and only a strictly lower value replaces an
            // earlier winner.
            itemsByType?.forEach { offerList ->
                offerList.value?.forEach {
                    currencyCode = it.title ?: defaultCurrencyCode
                    priceMicros = it.expiryTime
                    if (priceMicros < minPrice) {
                        bestOfferList = offerList.value
                        minPrice = priceMicros
                    }
                }
            }
            bestOfferList?.forEach {
                LoggerProvider.getLogger().d(it.toString())
                // 获取订阅合约(零售)价格相等的offerDetails
                if (bestOfferList == null) {
                    selectedOffer = it
                }
                // subscription:year | month
                if (it.description == toPeriod(it.price) || toPeriod(it.price).isNullOrBlank()) {
                    selectedOffer = it
                }
            }
        }
    }

    /**
     * Stays below the property initializers, which run in order. Otherwise they would reset the
     * values that bindDetail computes.
     */
    init {
        bindDetail(detail)
    }

    /**
     * Returns true for a non-VIP user when there is no summary or the summary is acknowledged.
     */
    open fun isTrialAvailable(): Boolean {
        return !VipManager.getInstance().isVip() && (detail?.acknowledged ?: true)
    }

    /**
     * Clearing selectedOffer first means a null summary leaves no offer from an earlier bind.
     */
    fun bindDetail(detail: PurchaseSummary?) {
        this.detail = detail
        selectedOffer = null
        if (this.detail != null) {
            calculateBestOfferAndPrice()
        }
    }

    companion object {

        // subscription:year | quarter | month
        fun toPeriod(price: String?): String? {
            var period: String? = null
            if (price != null) {
                if (price == "premium_yearly") {
                    period = "P1Y"
                } else if (price == "premium_quarterly") {
                    period = "P3M"
                } else if (price == "premium_monthly") {
                    period = "P1M"
                } else if (price == ThemeSkin.gameSkin.sku || price == ThemeSkin.cyberpunkSkin.sku || price == ThemeSkin.metalSkin.sku) {
                }
            }
            LoggerProvider.getLogger().d("toPeriod Period : $period")
            return period
        }
    }

}
