/*
 * Presenter for the billing screen. Each query starts a coroutine in the activity's
 * lifecycleScope, gives a loader a weakly referenced callback, and forwards only non-null result
 * lists to the caller. In-app results are first bound to the ThemeSkin that matches each orderId.
 * purchase starts the purchase flow for a BillingItem that has both price and currency, and
 * reports the start and end to the BillingView. When the flow ends, it clears the acknowledged
 * flag on the matching skin's stored detail.
 */
package com.obvevex.equalizer.sound.volume.ui.controller

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import billing.BillingItem
import billing.PurchaseSummary
import app.audio.eq.PurchaseCallbacks
import app.billing.pay.InAppDataLoader
import app.billing.pay.SubDataLoader
import billing2.InAppDataCallback
import billing2.SubDataCallback
import billingview.BillingView
import com.obvevex.equalizer.sound.volume.ui.controller.activity.base.BaseDataController
import app.billing.pay.PurchaseFlowLauncher
import app.model.ThemeSkin
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class BillingController {

    interface MvpPresenter : BaseDataController.MvpPresenter {
        fun queryPurchaseDetails(owner: FragmentActivity, callBack: (skuDetails: List<PurchaseSummary>) -> Unit)
        fun purchase(activity: FragmentActivity, priceDetails: BillingItem)
        fun queryProductDetails(owner: FragmentActivity, callBack: (skuDetails: List<PurchaseSummary>) -> Unit)
    }

    class MvpPresenterImp(mView: BillingView) : BaseDataController.MvpPresenterImp<BillingView>(mView), MvpPresenter {

        /**
         * callBack runs only when the loader returns non-null details. Otherwise the caller hears
         * nothing.
         */
        override fun queryPurchaseDetails(owner: FragmentActivity, callBack: (skuDetails: List<PurchaseSummary>) -> Unit) {
            // 查询 Subscribe of status
            owner.lifecycleScope.launch { SubDataLoader(WeakReference(SubDataCallback { _, details -> details?.let(callBack) })).load() }
        }

        override fun queryProductDetails(
            owner: FragmentActivity,
            callBack: (skuDetails: List<PurchaseSummary>) -> Unit
        ) {
            // 查询 Products of status
            owner.lifecycleScope.launch {
                // An empty id list is passed. Each returned detail with a non-empty orderId is
                // bound to the skin found for that id, and details with no matching skin are
                // skipped.
                InAppDataLoader(
                arrayListOf<String>(),
                WeakReference(InAppDataCallback { _, details ->
                    details?.let {
                        // The skins take their prices from the answer, matched by product id as the plans are (PurchaseQueryCallback).
                        it.forEach { d -> d.orderId?.takeIf { id -> id.isNotEmpty() }?.let(ThemeSkin::findBySku)?.bindDetail(d) }
                        // The whole list reaches the caller after the skins are bound, including
                        // entries that matched no skin.
                        callBack(it)
                    }
                })
            ).load() }
        }

        override fun purchase(activity: FragmentActivity, priceDetails: BillingItem) {
            // A BillingItem missing its price or currency is dropped here: no flow starts, and the
            // view gets neither callback.
            val price = priceDetails.price ?: return
            val currency = priceDetails.currency ?: return
            activity.lifecycleScope.launch { PurchaseFlowLauncher(
                activity,
                price,
                currency,
                PurchaseCallbacks(
                    onStartCallback = {
                        view.onPurchasesUpdatedStart()
                    },
                    onEndCallback = { isSubscribe ->
                        // 重置本地记录中该商品的 acknowledged 标记
                        priceDetails.price?.let { pricetoken ->
                            ThemeSkin.findBySku(pricetoken)?.run {
                                detail?.apply {
                                    // The flag is reset only when the skin found by price holds a
                                    // detail whose orderId equals that same price. The view gets
                                    // the purchase result in every case, whether or not a skin
                                    // matched.
                                    if (orderId == priceDetails.price) {
                                        acknowledged = false
                                    }
                                }
                            }
                        }
                        view.onPurchaseResult(isSubscribe, priceDetails)
                    }
                )
            ).launch() }
        }

    }

}
