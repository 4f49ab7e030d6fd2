/*
 * Shows the subscription screen: a list of three fixed plans, an auto-advancing banner pager and a
 * five-minute countdown label, with buttons to close, subscribe or restore. The banner and the
 * countdown are Runnables on handler2, which initListener creates and starts; onPause cancels
 * everything on it and onResume restarts them. The countdown's remaining seconds are kept in the
 * "count_time" preference across pauses. Purchases go through the presenter from createPresenter,
 * which the click and setup code cast to BillingController.MvpPresenter. Results come back through
 * the BillingView callbacks, and success is announced on the default EventBus.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import analytics.EventTracker
import billing.BillingItem
import billing.PurchaseSummary
import billing.pay.BillingPayManager
import billing.pay.VipManager
import billingview.BillingView
import app.model.SkuBillingProduct
import app.model.ThemeSkin
import app.audio.eq.getValue
import app.audio.eq.putValue
import prefs.PreferenceHelper
import com.basic.withoutbinding.SafeHandler
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.ActivitySubscribeBinding
import com.obvevex.equalizer.sound.volume.ui.activity.base.BaseDataMvpActivity
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterSubscribe
import com.obvevex.equalizer.sound.volume.ui.adapter.VpAdapterSubscribeBanner
import com.obvevex.equalizer.sound.volume.ui.controller.BillingController
import com.obvevex.equalizer.sound.volume.ui.controller.activity.base.BaseMvpController
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBilling
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.LoadingDialog
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.PaymentFailDialog
import callback.PurchaseQueryCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max

class SubscribeActivity : BaseDataMvpActivity<ActivitySubscribeBinding, BaseMvpController.MvpPresenter>(), BillingView,
    EventBusBilling {
    companion object {
        const val initialPosition = 0
    }

    /**
     * Used only for the analytics event in initListener; an absent extra becomes an empty string,
     * which skips logging.
     */
    private val startFrom by lazy { intent.getStringExtra("subscribe_start_from") ?: "" }
    val subscribeAdapter = RvAdapterSubscribe()
    var products: List<PurchaseSummary>? = null
    /**
     * Set only from the plan click handler, so it may still be uninitialized when a purchase
     * result arrives.
     */
    private lateinit var selectedProduct: PurchaseSummary
    /**
     * Remaining countdown in seconds; 5 * 60 is the full five minutes.
     */
    var countdown = 5 * 60
    /**
     * Null until initListener runs, so earlier posts to it do nothing.
     */
    private var handler2: SafeHandler? = null
    val loadingDialog by lazy(LazyThreadSafetyMode.NONE) { LoadingDialog(this) }
    private val bannerScrollTask = object : Runnable {
        override fun run() {
            binding.vpSubscriptionBanner.adapter?.let { adapter ->
                if (adapter.itemCount > 0) {
                    val item = binding.vpSubscriptionBanner.currentItem
                    // Moves the pager one page forward with animation; max guards against a
                    // negative current item.
                    binding.vpSubscriptionBanner.setCurrentItem(max(item, 0) + 1, true)
                }
            }
            // Removing before reposting keeps at most one pending copy of this task, so the
            // interval stays at three seconds.
            handler2?.removeCallbacks(this)
            handler2?.postDelayed(this, 3000L)
        }
    }
    private val countdownTask = object : Runnable {
        override fun run() {
            // Decrements before checking; on reaching zero the count restarts at five minutes
            // without updating the label that tick.
            if (--countdown <= 0) {
                countdown = 5 * 60
            } else {
                // Example: countdown 125 becomes 124, giving minute 2 and second 4, shown as
                // "02:04". Minutes stay between 0 and 4, so the fixed "0" prefix always yields two
                // digits.
                var minute = countdown / 60
                var second = countdown % 60
                binding.tvSubTime.text =
                    ("0$minute" + ":" + (if (second < 10) "0$second" else second.toString()))
            }
            // Saved every tick so the value survives the activity being paused or recreated.
            PreferenceHelper.putValue("count_time", countdown)
            handler2?.removeCallbacks(this)
            handler2?.postDelayed(this, 1000L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus(this)
    }

    override fun onPurchasesUpdatedStart() {
        loadingDialog.showAtDefault()
    }

    override fun onPurchaseResult(success: Boolean, priceDetails: BillingItem) {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        if (success) {
            Toast.makeText(this, getString(R.string.subscribe_success), Toast.LENGTH_LONG).show()
            if (this::selectedProduct.isInitialized) {
                EventBus.getDefault().post(
                    EventBusBilling.BillingMessage(
                        EventBusBilling.BillingMessage.MessageType.SubscribeSuccess,
                        selectedProduct
                    )
                )
            }
        } else {
            PaymentFailDialog(this).showAtDefault()
        }
    }

    override fun onResume() {
        super.onResume()
        countdown = PreferenceHelper.getValue("count_time", 5 * 60)
        // Restarts the countdown only when a partial count is stored; a fresh full count is left
        // to the post in initListener.
        if (countdown < 5 * 60) {
            handler2?.post(countdownTask)
        }
        handler2?.postDelayed(bannerScrollTask, 3000L)
    }

    override fun onPause() {
        super.onPause()
        PreferenceHelper.putValue("count_time", countdown)
        // Cancels both the banner and the countdown tasks; onResume posts them again.
        handler2?.removeCallbacksAndMessages(null)
    }

    /**
     * Annotated so EventBus delivers these events on the main thread; the handling itself is
     * inherited.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(presenter: EventBusBasePresenter) {
        super.onMessageEvent(presenter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBillingMessageEvent(event: EventBusBilling.BillingMessage) {
        super.onBillingMessageEvent(event)
    }

    /**
     * Marked for the ON_DESTROY lifecycle event; the unregistering itself is inherited.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregisterEventBus() {
        super.unregisterEventBus()
    }

    override fun getBindingViews(): Array<out View> {
        // The three views whose clicks reach onClickView.
        return arrayOf(binding.ivSubscribeClose, binding.tvSubscribe, binding.tvRestore)
    }

    override fun onClickView(view: View) {
        if (view == binding.tvRestore) {
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = connectivityManager?.activeNetworkInfo
            // Restore proceeds only when the system reports an available active network.
            val isNetworkAvailable = connectivityManager != null && networkInfo != null && networkInfo.isAvailable
            if (isNetworkAvailable) {
                VipManager.getInstance()
                BillingPayManager.instance.reRefreshPurchase(null)
                // restoreVipCheck reads the VIP status a fixed 500 ms after the refresh request;
                // it does not wait for the refresh to finish. Using lifecycleScope cancels the
                // check if the activity is destroyed first.
                lifecycleScope.launch(Dispatchers.Default) {
                    delay(500)
                    withContext(Dispatchers.Main) {
                        restoreVipCheck(this@SubscribeActivity)
                    }
                }
            } else {
                Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show()
            }

        } else if (view == binding.ivSubscribeClose) {
            finish()
        } else if (view == binding.tvSubscribe) {
            // With an offer on the selected plan, buy it and stop. Otherwise, details are queried
            // again so a later tap can find an offer.
            subscribeAdapter.selectedItem?.selectedOffer?.let { offerToken ->
                (presenter as BillingController.MvpPresenter).purchase(this, offerToken)
                return
            }
            (presenter as BillingController.MvpPresenter).queryPurchaseDetails(this, PurchaseQueryCallback(this))
        }
    }

    override fun initListener() {
        if (startFrom.isNotEmpty()) {
            // For the two theme preview sources the skin name is appended. Example:
            // "theme_preview" with an empty skin name logs "theme_preview,Default".
            if ("theme_preview" != startFrom && "new_theme_preview" != startFrom) {
                EventTracker.logEvent("subscription_page_display", startFrom)
            } else {
                EventTracker.logEvent(
                    "subscription_page_display",
                    startFrom + "," + (if (ThemeSkin.currentSkin.skinName.isEmpty()) "Default" else ThemeSkin.currentSkin.skinName)
                )
            }
        }

        subscribeAdapter.items.clear()
        subscribeAdapter.notifyItemRangeRemoved(0, subscribeAdapter.itemCount)
        subscribeAdapter.setItems(
            listOf(
                SkuBillingProduct("premium_yearly", null, "USD", 24990000L),
                SkuBillingProduct("premium_quarterly", null, "USD", 11990000L),
                SkuBillingProduct("premium_monthly", null, "USD", 2990000L)
            )
        )
        // Preselects the first plan, the yearly one, so that tapping subscribe works without a
        // click on the list.
        subscribeAdapter.selectItem(subscribeAdapter.getItem(initialPosition))
        (presenter as BillingController.MvpPresenter).queryPurchaseDetails(this, PurchaseQueryCallback(this))
        // Starts the banner at Int.MAX_VALUE / 2 (1073741823), far from position zero, before
        // bannerScrollTask steps it forward.
        binding.vpSubscriptionBanner.setCurrentItem(Int.MAX_VALUE / 2, true)
        // Must exist before the two posts below; onResume's posts before this point are dropped.
        handler2 = SafeHandler(this)
        handler2?.post(countdownTask)
        handler2?.postDelayed(bannerScrollTask, 3000L)
        subscribeAdapter.onItemClick = { item, viewHolder ->
            subscribeAdapter.selectItem(item)
            products?.let {
                for (product in it) {
                    // The last product with a matching orderId wins. With no match, or while
                    // products is null, only the on-screen selection changes.
                    if (product.orderId == (item.detail?.orderId)) {
                        selectedProduct = product
                    }
                }
            }
        }
    }

    override fun onPurchaseSuccess(data: Any?) {
        finish()
    }

    override fun initData() {
        binding.rvListSubscribe.adapter = subscribeAdapter
        binding.vpSubscriptionBanner.adapter = VpAdapterSubscribeBanner()
        binding.tvPremiumVersion.paint.let {
            // A vertical gradient from y 0 to the text size; CLAMP keeps the end colors beyond
            // that range.
            val shader = LinearGradient(
                0F,
                0F,
                0F,
                it.textSize,
                ContextCompat.getColor(binding.tvPremiumVersion.context, R.color.color_00bfe0),
                ContextCompat.getColor(binding.tvPremiumVersion.context, R.color.color_46f5c7),
                Shader.TileMode.CLAMP
            )
            it.shader = shader
            // Redraws so the new shader takes effect immediately.
            binding.tvPremiumVersion.invalidate()
        }
    }

    override fun createPresenter(): BaseMvpController.MvpPresenter {
        // The casts in onClickView and initListener depend on this returning a BillingController
        // presenter.
        return BillingController.MvpPresenterImp(this)
    }

    override fun onDataLoaded(result: Any?) {}

    override fun onDataFailed(throwable: Any?) {}
}
