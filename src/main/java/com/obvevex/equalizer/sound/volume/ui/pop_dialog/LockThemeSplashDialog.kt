/*
 * Popup shown for a locked theme over ThemeSplashActivity, sized to part of the screen width.
 * bindTheme takes the billing item only from the skin's selected offer, then shows and tracks the
 * popup and sets the background, animation and invite count. Purchases go through the activity's
 * own presenter, and tracking and the subscribe screen use "new" tags. restoreWindow stops the
 * animation if it is still running.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import app.audio.eq.ShopTracker
import billing.BillingItem
import com.obvevex.equalizer.sound.volume.App
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.DialogLockThemeSplashBinding
import com.obvevex.equalizer.sound.volume.ui.activity.SubscribeActivity
import com.obvevex.equalizer.sound.volume.ui.activity.ThemeSplashActivity
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.base.BasePopDialog
import app.model.ThemeSkin

class LockThemeSplashDialog(activity: ThemeSplashActivity): BasePopDialog<ThemeSplashActivity, DialogLockThemeSplashBinding>(activity) {

    private var theme: BillingItem? = null
    private var inviteCallback: (() -> Unit)? = null
    private var themeSkin: ThemeSkin? = null

    /**
     * Width is a fixed fraction of the full display width, truncated; a 1080-pixel-wide display
     * gives 860.
     */
    override fun getWidth(): Int {
        return (Resources.getSystem().displayMetrics.widthPixels * 0.79722).toInt()
    }

    override fun getBindingViews(): Array<View> {
        viewBinding.run {
            return arrayOf(tvThemeLock, viewGoForPro, ivThemeSplashClose, llInvite)
        }
    }

    override fun getBackgroundAlpha(): Float {
        return 0.7f
    }

    override fun onClickView(view: View) {
        viewBinding.run {
            when(view) {
                tvThemeLock -> {
                    theme?.let {
                        // The purchase goes through the hosting activity's presenter, not through
                        // a constructor argument.
                        activity.presenter.purchase(activity, it)
                    }
                }
                viewGoForPro -> {
                    // Opens the subscribe screen tagged with "new_theme_preview" and closes this
                    // popup.
                    ShopTracker.trackGoForPro(themeSkin, "new")
                    activity.startActivity(
                        Intent(
                            activity,
                            SubscribeActivity::class.java
                        ).putExtra("subscribe_start_from", "new_theme_preview")
                    )
                    dismiss()
                }
                ivThemeSplashClose -> {
                    dismiss()
                }
                llInvite -> {
                    ShopTracker.trackInviteClick(themeSkin, "new")
                    inviteCallback?.invoke()
                }
            }
        }
    }

    override fun restoreWindow() {
        super.restoreWindow()
        // The animation is cancelled only when it is running.
        if (viewBinding.mCdAnim.isAnimating)
            viewBinding.mCdAnim.cancelAnimation()
    }

    fun bindTheme(themeSkin: ThemeSkin, inviteCallBack: () -> Unit) {
        inviteCallback = inviteCallBack
        this.themeSkin = themeSkin
        // There is no fallback to the purchase map. Without a selected offer, theme is null and the
        // lock button does nothing.
        theme = themeSkin.selectedOffer
        showAtDefault()
        ShopTracker.trackThemeShow(themeSkin, "new")
        // A null theme matches no branch, so the background image stays as it was.
        when(theme?.price) {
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
        // Unlike LockThemeDialog, the animation starts here before the invite count is read.
        viewBinding.mCdAnim.playAnimation()
        val applicationContext = App.getAppContext().applicationContext
        // The count comes from the package-named private preferences under "Lock_State_" plus the
        // skin name, and is 0 when that key is absent.
        updateInviteCount(applicationContext.getSharedPreferences(applicationContext.packageName, Context.MODE_PRIVATE).getInt("Lock_State_${themeSkin.skinName}", 0))
    }

    @SuppressLint("SetTextI18n")
    fun updateInviteCount(inviteCount: Int) {
        // The count is shown against a fixed total of three, so 1 is displayed as "(1/3)".
        viewBinding.tvInviteCount.text = "($inviteCount/3)"
    }
}
