/*
 * Shows the theme skins followed by one spacer row, and lets the user apply an unlocked skin or
 * unlock a locked one by buying it or by sharing the app. Clicking a locked skin opens
 * LockThemeDialog; its share action stores pendingSkin and starts a share. onActivityResult then
 * raises the skin's count in ThemeLockStore, and at INVITE_COUNT_THRESHOLD it posts the same
 * BuyThemeSuccess message a real purchase posts. The stopped flag is shared between onStop, the
 * share callback and onActivityResult. mPresenter is created in createView and must exist before
 * lockDialog or refreshList is used.
 */
package com.obvevex.equalizer.sound.volume.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.ConcatAdapter

import analytics.EventTracker
import app.audio.eq.ShopTracker
import app.audio.eq.ThemeLockStore
import app.jalnetor.DordaVoConfig
import app.jalnetor.onPageResumed
import app.model.ThemeSkin
import util.CoroutineScopeUtils
import view.ShopView

import billing.BillingItem
import billing.pay.VipManager

import com.obvevex.equalizer.sound.volume.App
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.callback.RvDataSizeChangeObserver
import com.obvevex.equalizer.sound.volume.databinding.FragmentThemeShopBinding
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.activity.SubscribeActivity
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterSpace
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterThemeSplash
import com.obvevex.equalizer.sound.volume.ui.controller.BillingController
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBilling
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterThemeSkin
import com.obvevex.equalizer.sound.volume.ui.fragment.base.BaseFragment
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.LoadingDialog
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.LockThemeDialog
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.PaymentFailDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkinFragment : BaseFragment<MainActivity, FragmentThemeShopBinding>(), ShopView,
    EventBusBilling, EventBusPresenterThemeSkin {

    companion object {
        /**
         * Only results with this request code are handled in onActivityResult; any other code
         * returns right after the super call.
         */
        private const val REQUEST_SHARE_SHOP_SKIN = 101
        /**
         * Three counted shares unlock a skin: the click handler treats a count below 3 as locked,
         * and onActivityResult unlocks once the new count reaches 3.
         */
        private const val INVITE_COUNT_THRESHOLD = 3
    }

    /**
     * Assigned in createView; reading it earlier, for example through lockDialog, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: BillingController.MvpPresenter
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set in onStop and cleared when a share starts and after each handled share result; it lets a
     * non-OK share result still count.
     */
    private var stopped = false
    /**
     * The skin whose share is in progress, set by the share callback and read in onActivityResult.
     */
    private var pendingSkin: ThemeSkin? = null

    /**
     * Built on first use with the presenter and with no synchronization; every use is in a click,
     * result or purchase callback.
     */
    private val lockDialog: LockThemeDialog by lazy(LazyThreadSafetyMode.NONE) {
        LockThemeDialog(mActivity, mPresenter)
    }

    /**
     * A trailing blank row whose size comes from the height_main_page_tab_layout dimension,
     * converted to pixels and truncated by toInt.
     */
    private val spaceAdapter = RvAdapterSpace(
        0,
        App.getAppContext().resources.getDimension(R.dimen.height_main_page_tab_layout).toInt(),
    )

    private val themeAdapter =
        RvAdapterThemeSplash().apply {
            // After each size change of the theme list, the spacer is emptied and refilled with a
            // single placeholder, so the combined list ends with one spacer row.
            registerAdapterDataObserver(object : RvDataSizeChangeObserver() {
                override fun onDataSetChanged() {
                    if (spaceAdapter.itemCount > 0) spaceAdapter.setItems(null)
                    spaceAdapter.setItems(listOf(Any()))
                }
            })
        }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Created before the base view creation runs, so later callbacks that use the presenter
        // find it set.
        mPresenter = BillingController.MvpPresenterImp(this)
        return super.createView(inflater, container)
    }

    override fun afterCreateView() {
        // Themes come first and the spacer second, which keeps the spacer as the last row.
        binding?.rvListThemeSplash?.adapter =
            ConcatAdapter(themeAdapter, spaceAdapter)

        // The loading dialog survives view recreation and is only created once.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mActivity)
        }

        themeAdapter.onItemClick = { data, _ ->
            if (data === ThemeSkin.defaultSkin) {
                EventTracker.logEvent("theme_page_click", "default")
            } else {
                val lockStatus = if (data.isLocked()) "lock" else "unlock"
                EventTracker.logEvent("theme_page_click", "${data.skinName},$lockStatus")
            }
            // A locked skin stays locked until it has been shared often enough
            val shouldLock =
                if (data.isLocked()) {
                    val context = App.getAppContext().applicationContext
                    // The count is read from preferences named after the package, under
                    // "Lock_State_" plus the skin name; a missing key counts as 0. With a count of
                    // 0, 1 or 2 the skin opens the lock dialog, and with 3 or more it is applied
                    // directly.
                    val key = "Lock_State_${data.skinName}"
                    val sharedPreferences =
                        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                    (if (sharedPreferences.contains(key)) sharedPreferences.getInt(key, 0) else 0) <
                        INVITE_COUNT_THRESHOLD
                } else {
                    false
                }
            if (shouldLock) {
                // If an offer is already loaded the dialog opens at once; otherwise product
                // details are queried, and the dialog opens only if the list comes back non-empty,
                // so an empty or null result makes the click do nothing.
                if (data.selectedOffer != null) {
                    lockDialog.bindTheme(data, getLockAdcallback(data))
                } else {
                    mPresenter.queryProductDetails(mActivity) { skuDetailsList ->
                        if (!skuDetailsList.isNullOrEmpty()) {
                            lockDialog.bindTheme(
                                data,
                                getLockAdcallback(data),
                            )
                        }
                    }
                }
            } else {
                // The MainActivity is taken directly or from baseContext when the activity is
                // wrapped. Its pager then jumps to page 0 without animation; if neither is a
                // MainActivity, only the skin is applied.
                ThemeSkin.applySkin(data, null)
                activity?.let { fragmentActivity ->
                    if (fragmentActivity is MainActivity) {
                        fragmentActivity
                    } else {
                        fragmentActivity.baseContext as? MainActivity
                    }
                }?.let { mainActivity ->
                    mainActivity.binding.viewPager.setCurrentItem(0, false)
                }
            }
        }
    }

    /**
     * Returned as the dialog's share action: it clears stopped, records the skin to credit, and
     * opens a share with the share_description text and the given tag.
     */
    private fun getLockAdcallback(data: ThemeSkin): () -> Unit = {
        stopped = false
        pendingSkin = data
        CoroutineScopeUtils.shareText(
            mActivity,
            getString(R.string.share_description),
            "12bass_booster_share",
        )
    }

    override fun loadData() {
        // Load every skin, mark the current one, then refresh so that prices, or VIP state, are
        // reflected.
        themeAdapter.setItems(ThemeSkin.allSkins)
        themeAdapter.selectItem(ThemeSkin.currentSkin)
        refreshList()
    }

    override fun onSkinSelected(event: Any?) {
        // Only String events are handled, looked up as a sku; an unknown sku is ignored.
        if (event is String) {
            ThemeSkin.findBySku(event)?.let { skin ->
                val index = themeAdapter.items.indexOf(skin)
                themeAdapter.notifyItemChanged(index)
                themeAdapter.selectItem(skin)
                ThemeSkin.applySkin(skin, null)
            }
        }
    }

    override fun onPurchaseSuccess(event: Any?) {
        refreshList()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode != REQUEST_SHARE_SHOP_SKIN) {
            return
        }

        // The share counts when it returned OK or the fragment was stopped while sharing
        if (resultCode != Activity.RESULT_OK && !stopped) {
            return
        }

        // For example, RESULT_CANCELED with stopped false returns above, but RESULT_CANCELED after
        // onStop reaches this point and is counted.
        pendingSkin?.let { data ->
            val shareSuc = !stopped
            if (shareSuc) {
                ShopTracker.trackShare(data, "shop", shareSuc = true)
            } else {
                ShopTracker.trackShare(data, "shop", shareSuc = false)
            }
            // For example, a stored count of 2 becomes 3 here; the dialog shows 3 and the unlock
            // branch below runs.
            val newCount = ThemeLockStore.getLockState(data) + 1
            ThemeLockStore.setLockState(data, newCount)
            lockDialog.updateInviteCount(newCount)

            // Reaching the threshold unlocks the skin the same way a purchase does. It closes the
            // dialogs and posts BuyThemeSuccess with selectedOffer.price as the sku.
            if (newCount >= INVITE_COUNT_THRESHOLD) {
                ShopTracker.trackShown(data, "shop")
                loadingDialog?.takeIf { it.isShowing }?.dismiss()
                lockDialog.dismiss()
                // Without a selectedOffer price, neither the purchase tracking nor the event is
                // posted, though the dialogs close and the toast still shows.
                data.selectedOffer?.price?.let { ShopTracker.trackPurchase(it) }
                Toast
                    .makeText(mActivity, getString(R.string.share_success_msg), Toast.LENGTH_LONG)
                    .show()
                data.selectedOffer?.price?.let { sku ->
                    EventBus.getDefault().post(
                        EventBusBilling.BillingMessage(
                            EventBusBilling.BillingMessage.MessageType.BuyThemeSuccess,
                            sku,
                        ),
                    )
                }
            }
        }
        // Cleared so that a stop recorded during this share cannot make a later non-OK result
        // count.
        stopped = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAdInterMessageEvent(messageEvent: EventBusPresenterThemeSkin.ThemeSkinMessage) {
        // Runs on the main thread and forwards to the interface's default handling; super<> picks
        // which interface's implementation is meant.
        super<EventBusPresenterThemeSkin>.onAdInterMessageEvent(messageEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBillingMessageEvent(messageEvent: EventBusBilling.BillingMessage) {
        super<EventBusBilling>.onBillingMessageEvent(messageEvent)
    }

    override fun onClickView(view: View) {
        when (view) {
            // The VIP icon opens the subscription screen, tagged "theme_shop" as the place it was
            // started from.
            binding?.ivThemeVip -> {
                startActivity(
                    Intent(mActivity, SubscribeActivity::class.java)
                        .putExtra(
                            "subscribe_start_from",
                            "theme_shop",
                        ),
                )
            }
        }
    }

    override fun onRefreshEvent(event: Any?) {
        refreshList()
    }

    override fun getBindingViews(): Array<out View>? = binding?.run { arrayOf(ivThemeVip) }

    override fun onDataChanged(data: ThemeSkin) {
        themeAdapter.selectItem(data)
    }

    override fun onPurchasesUpdatedStart() {
        // Dismissed again in onPurchaseResult or when a share reaches the unlock threshold.
        loadingDialog?.showAtDefault()
    }

    private fun refreshList() {
        // VIP users skip the product query and just redraw; others redraw only when non-empty
        // product details arrive, so a failed query leaves the list as it was.
        if (VipManager.getInstance().isVip()) {
            themeAdapter.notifyDataSetChanged()
            return
        }
        mPresenter.queryProductDetails(mActivity) { skuDetailsList ->
            if (!skuDetailsList.isNullOrEmpty()) {
                themeAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onPurchaseResult(
        isSuccess: Boolean,
        priceDetails: BillingItem,
    ) {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        if (isSuccess) {
            lockDialog.dismiss()
            priceDetails.price?.let { ShopTracker.trackPurchase(it) }
            Toast
                .makeText(mActivity, getString(R.string.theme_buy_success), Toast.LENGTH_LONG)
                .show()
            // The posted sku is the BillingItem's price field, the same field the share unlock
            // posts from its offer.
            priceDetails.price?.let { sku ->
                EventBus.getDefault()
                    .post(
                        EventBusBilling.BillingMessage(
                            EventBusBilling.BillingMessage.MessageType.BuyThemeSuccess,
                            sku,
                        ),
                    )
            }
        } else {
            // On failure only the loading dialog closes; the lock dialog stays open so the user
            // can retry.
            PaymentFailDialog(mActivity).showAtDefault()
        }
    }

    override fun onResume() {
        super.onResume()
        DordaVoConfig.SessionTracker.onPageResumed()
    }

    override fun onStop() {
        super.onStop()
        // Marks that the fragment left the foreground, which onActivityResult reads to decide
        // whether a non-OK share still counts.
        stopped = true
    }
}
