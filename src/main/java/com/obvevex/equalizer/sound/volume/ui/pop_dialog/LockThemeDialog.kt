/*
 * Full-height popup for a locked theme inside MainActivity. bindTheme stores the skin and invite
 * callback, picks a billing item, shows the popup, tracks the show, and then sets the background,
 * button label, invite count and animation. Clicks either start a purchase through the presenter,
 * open the subscribe screen and close, close, or run the invite callback. restoreWindow stops the
 * animation if it is still running.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.audio.eq.ShopTracker
import billing.BillingItem
import com.obvevex.equalizer.sound.volume.App
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.DialogLockThemeBinding
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.activity.SubscribeActivity
import com.obvevex.equalizer.sound.volume.ui.controller.BillingController
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.base.BasePopDialog
import app.model.ThemeSkin

/**
 * The presenter is used only to start a purchase of the chosen billing item.
 */
class LockThemeDialog(activity: MainActivity, private val presenter: BillingController.MvpPresenter): BasePopDialog<MainActivity, DialogLockThemeBinding>(activity) {
    /**
     * While this is null, tapping the lock button does nothing and no background or label is set.
     */
    private var theme: BillingItem? = null
    private var inviteCallback: (() -> Unit)? = null
    private var themeSkin: ThemeSkin? = null
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getBindingViews(): Array<View> {
        viewBinding.run {
            return arrayOf(tvThemeLock, viewGoForPro, ivLockThemeClose, llInvite)
        }
    }

    override fun onClickView(view: View) {
        viewBinding.run {
            when(view) {
                tvThemeLock -> {
                    theme?.let {
                        presenter.purchase(activity, it)
                    }
                }
                // Opens the subscribe screen tagged with "theme_preview" and closes this popup;
                // the other click branches do not dismiss, except for close.
                viewGoForPro -> {
                    ShopTracker.trackGoForPro(themeSkin, "shop")
                    activity.startActivity(
                        Intent(
                            activity,
                            SubscribeActivity::class.java
                        ).putExtra("subscribe_start_from", "theme_preview")
                    )
                    dismiss()
                }
                ivLockThemeClose -> {
                    this@LockThemeDialog.dismiss()
                }
                llInvite -> {
                    ShopTracker.trackInviteClick(themeSkin, "shop")
                    inviteCallback?.invoke()
                }
            }
        }
    }

    /**
     * The animation is cancelled only when it is running, so closing a popup whose animation has
     * already stopped leaves it untouched.
     */
    override fun restoreWindow() {
        super.restoreWindow()
        if (viewBinding.mCdAnim.isAnimating)
            viewBinding.mCdAnim.cancelAnimation()
    }

    fun bindTheme(themeSkin: ThemeSkin, inviteCallBack: () -> Unit) {
        inviteCallback = inviteCallBack
        this.themeSkin = themeSkin
        // A selected offer on the skin takes priority over the purchase map.
        val billingItem = themeSkin.selectedOffer
        if (billingItem != null) {
            theme = billingItem
        } else {
            // Without a direct billing item, the first item of the last list in the purchase map is used
            themeSkin.detail?.itemsByType?.let { itemsByType ->
                for ((_, items) in itemsByType) {
                    theme = items?.get(0)
                }
            }
        }
        // The popup is shown and tracked before its views are filled in from the chosen item.
        showAtDefault()
        ShopTracker.trackThemeShow(themeSkin, "shop")
        theme?.apply {
            // Only three values change the background image, and any other value leaves the image
            // as it was.
            when(price) {
                ThemeSkin.metalSkin.sku -> {
                    viewBinding.ivLockThemeBg.setImageResource(R.drawable.pic_theme_splash_metal)
                }
                ThemeSkin.gameSkin.sku -> {
                    viewBinding.ivLockThemeBg.setImageResource(R.drawable.pic_theme_splash_electron)
                }
                ThemeSkin.cyberpunkSkin.sku -> {
                    viewBinding.ivLockThemeBg.setImageResource(R.drawable.pic_theme_splash_punk)
                }
            }
            // The button shows the item's title on one line and its sku on the next.
            viewBinding.tvThemeLock.text = "${this.title}\n${this.sku}"
        }
        val applicationContext = App.getAppContext().applicationContext
        // The invite count is read from the app's private preferences file named after the
        // package, under "Lock_State_" plus the skin name, and defaults to 0 when that key is
        // absent.
        updateInviteCount(applicationContext.getSharedPreferences(applicationContext.packageName, Context.MODE_PRIVATE).getInt("Lock_State_${themeSkin.skinName}", 0))
        viewBinding.mCdAnim.playAnimation()
    }

    @SuppressLint("SetTextI18n")
    fun updateInviteCount(inviteCount: Int) {
        // The count is shown against a fixed total of three, so 2 is displayed as "(2/3)".
        viewBinding.tvInviteCount.text = "($inviteCount/3)"
    }
}
