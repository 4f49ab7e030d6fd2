/*
 * Callback contract for deciding VIP status from purchase lists and requesting a refresh.
 */
package billing2

import com.android.billingclient.api.Purchase

interface VipStatusCallback {
    fun processVip(hasSubPurchase: Boolean, allNonConsumePurchase: List<Purchase>, allSubPurchase: List<Purchase>): Boolean

    //应该刷新VIP状态
    fun vipStatusRefresh()
}
