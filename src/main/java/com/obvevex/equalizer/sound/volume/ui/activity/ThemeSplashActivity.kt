/*
 * Drives a horizontal skin list built on a selectable adapter. A tap either selects a skin or
 * sends a locked one to the lock dialog. Shares started from that dialog come back through
 * onActivityResult, where pendingSkin names the skin whose share count goes up. Purchases come
 * back through the billing view callbacks, which open and close the loading dialog. Both paths end
 * by selecting the newly unlocked skin, and goToMain ends the screen.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.eq.AppConfig
import app.audio.eq.ShopTracker
import app.audio.eq.ThemeLockStore
import app.model.ThemeSkin
import billing.BillingItem
import billingview.BillingView
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.ActivityThemeSplashBinding
import com.obvevex.equalizer.sound.volume.ui.activity.base.BaseDataMvpActivity
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterThemeSplash
import com.obvevex.equalizer.sound.volume.ui.controller.BillingController
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.LoadingDialog
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.LockThemeSplashDialog
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.PaymentFailDialog
import util.CoroutineScopeUtils

/**
 * First-run theme screen: shown once after the splash on a first install. An unlocked skin is
 * picked by tapping it; a locked one opens the lock dialog (buy, subscribe or share three times).
 * Choosing applies the picked skin; choosing or skipping clears the first-install flag and goes on
 * to the main screen.
 */
class ThemeSplashActivity : BaseDataMvpActivity<ActivityThemeSplashBinding, BillingController.MvpPresenter>(), BillingView {

    private val themeAdapter = RvAdapterThemeSplash()
    /**
     * These are built on first use. NONE skips synchronisation, so they must be used from one
     * thread.
     */
    private val lockDialog by lazy(LazyThreadSafetyMode.NONE) { LockThemeSplashDialog(this) }
    private val loadingDialog by lazy(LazyThreadSafetyMode.NONE) { LoadingDialog(this) }

    /** Skin whose lock dialog started the current share; the share is credited to it. */
    private var pendingSkin: ThemeSkin? = null

    override fun createPresenter(): BillingController.MvpPresenter = BillingController.MvpPresenterImp(this)

    override fun getBindingViews(): Array<View> = arrayOf(binding.tvChoose, binding.viewChoose, binding.tvSkip)

    override fun onClickView(view: View) {
        // Both the choose text and its backing view apply the selected skin, and nothing is
        // applied when no skin is selected. Every button then goes to the main screen.
        if (view != binding.tvSkip) {
            (themeAdapter.selectedItem as ThemeSkin?)?.let { ThemeSkin.applySkin(it, null) }
        }
        goToMain()
    }

    override fun initData() {
        binding.rvListThemeSplash.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvListThemeSplash.adapter = themeAdapter
        themeAdapter.setItems(ThemeSkin.allSkins)
        // Selecting the current skin highlights its row and shows its name before any tap.
        select(ThemeSkin.currentSkin)
    }

    override fun initListener() {
        themeAdapter.onItemClick = { skin, _ ->
            if (skin.isLocked() && ThemeLockStore.getLockState(skin) < 3) {
                if (skin.selectedOffer != null) {
                    bindLockDialog(skin)
                } else {
                    // No price details yet, so they are queried first; an empty result shows no dialog.
                    presenter.queryProductDetails(this) { if (it.isNotEmpty()) bindLockDialog(skin) }
                }
            } else {
                select(skin)
            }
        }
    }

    /**
     * The callback handed to the dialog records the skin before starting the share.
     * onActivityResult matches that share by REQUEST_SHARE and credits it to this skin.
     */
    private fun bindLockDialog(skin: ThemeSkin) = lockDialog.bindTheme(skin) {
        pendingSkin = skin
        CoroutineScopeUtils.shareText(this, getString(R.string.share_description), "12bass_booster_share")
    }

    private fun select(skin: ThemeSkin) {
        // selectItem rebinds both the old and the new row, so the highlight moves.
        themeAdapter.selectItem(skin)
        binding.tvThemeTitle.text = skin.skinName
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive before any share from the dialog are ignored.
        val skin = pendingSkin ?: return
        // Only a completed share counts; a cancelled share leaves the count unchanged.
        if (requestCode != CoroutineScopeUtils.REQUEST_SHARE || resultCode != Activity.RESULT_OK) return
        ShopTracker.trackShare(skin, "new", shareSuc = true)
        // Each completed share adds one. For example, a state of 2 becomes 3 and reaches the
        // threshold below.
        val count = ThemeLockStore.getLockState(skin) + 1
        ThemeLockStore.setLockState(skin, count)
        lockDialog.updateInviteCount(count)
        // At three shares, the dialog closes, all rows rebind to show the new state, and the skin
        // becomes selected.
        if (count >= 3) {
            ShopTracker.trackShown(skin, "new")
            lockDialog.dismiss()
            Toast.makeText(this, getString(R.string.share_success_msg), Toast.LENGTH_LONG).show()
            themeAdapter.notifyDataSetChanged()
            select(skin)
        }
    }

    /**
     * The loading dialog covers the wait until onPurchaseResult arrives.
     */
    override fun onPurchasesUpdatedStart() {
        loadingDialog.showAtDefault()
    }

    override fun onPurchaseResult(success: Boolean, priceDetails: BillingItem) {
        // The dialog is dismissed only if it is showing, so a result without a start leaves the
        // dialog alone.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        if (success) {
            lockDialog.dismiss()
            themeAdapter.notifyDataSetChanged()
            // A null price or a skin that cannot be found leaves the selection unchanged.
            priceDetails.price?.let { ThemeSkin.findBySku(it) }?.let { select(it) }
        } else {
            PaymentFailDialog(this).showAtDefault()
        }
    }

    fun goToMain() {
        // The flag is cleared before the main screen starts, whichever button led here.
        AppConfig.firstInstallApp.set(false)
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing this activity keeps Back from returning to it.
        finish()
    }
}
