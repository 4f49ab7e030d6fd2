package com.obvevex.equalizer.sound.volume.ui.controller

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import billing.BillingItem
import billing.PurchaseSummary
import billing.pay.BillingPayManager
import app.billing.pay.InAppDataLoader
import app.billing.pay.SubDataLoader
import billingview.BillingView
import com.obvevex.equalizer.sound.volume.ui.controller.activity.base.BaseDataController
import app.billing.pay.PurchaseFlowLauncher
import app.model.ThemeSkin

class BillingController {

    interface MvpPresenter : BaseDataController.MvpPresenter {
        fun queryPurchaseDetails(owner: FragmentActivity, callBack: (skuDetails: List<PurchaseSummary>) -> Unit)
        fun purchase(activity: FragmentActivity, priceDetails: BillingItem)
        fun queryProductDetails(owner: FragmentActivity, callBack: (skuDetails: List<PurchaseSummary>) -> Unit)
    }

    class MvpPresenterImp(mView: BillingView) : BaseDataController.MvpPresenterImp<BillingView>(mView), MvpPresenter {

        override fun queryPurchaseDetails(owner: FragmentActivity, callBack: (skuDetails: List<PurchaseSummary>) -> Unit) {
            // 查询 Subscribe of status
            BillingPayManager.getInstance().querySubItem(owner.lifecycleScope, SubDataLoader { callBack(it) })
        }

        override fun queryProductDetails(
            owner: FragmentActivity,
            callBack: (skuDetails: List<PurchaseSummary>) -> Unit
        ) {
            // 查询 Products of status
            BillingPayManager.getInstance().queryInAppItem(
                owner.lifecycleScope,
                arrayListOf<String>(),
                InAppDataLoader { callBack(it) }
            )
        }

        override fun purchase(activity: FragmentActivity, priceDetails: BillingItem) {
            val price = priceDetails.price ?: return
            val currency = priceDetails.currency ?: return
            BillingPayManager.getInstance().purchase(
                activity.lifecycleScope,
                activity,
                price,
                currency,
                PurchaseFlowLauncher(
                    onPurchasesUpdatedStart = {
                        view.onPurchasesUpdatedStart()
                    },
                    onPurchasesUpdated = { isSubscribe ->
                        // 重置本地记录中该商品的 acknowledged 标记
                        priceDetails.price?.let { pricetoken ->
                            ThemeSkin.findBySku(pricetoken)?.run {
                                detail?.apply {
                                    if (orderId == priceDetails.price) {
                                        acknowledged = false
                                    }
                                }
                            }
                        }
                        view.onPurchasesUpdated(isSubscribe, priceDetails)
                    }
                )
            )
        }

    }

}
