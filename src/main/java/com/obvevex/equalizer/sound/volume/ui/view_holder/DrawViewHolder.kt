/*
 * Binds the navigation drawer's switches and menu rows and routes each tap to a setting change, a
 * screen launch, a share sheet or a store page. The init block reads the stored VIP, vibration,
 * curve and permission-visit settings into the drawer's views. onClickView matches the tapped view
 * by identity against the binding and handles it in its own branch. Most row branches log an
 * analytics event and close the drawer before acting. The two toggles instead keep the drawer open
 * and write the new value straight back to AppConfig.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout

import analytics.EventTracker

import org.greenrobot.eventbus.EventBus

import billing.pay.VipManager

import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.LayoutDrawerBinding
import com.obvevex.equalizer.sound.volume.ui.activity.ImportantPermissionsActivity
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.activity.SubscribeActivity
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterVBEQConfigChanged
import com.obvevex.equalizer.sound.volume.ui.view_holder.base.BaseViewHolder

import app.audio.eq.AppConfig
import app.audio.eq.AppConfig.VibrateConfigHolder

import utils.openStore

class DrawViewHolder(
    val drawerLayout: DrawerLayout,
    vb: LayoutDrawerBinding
) : BaseViewHolder<String, LayoutDrawerBinding>(vb) {

    /**
     * Sets each indicator from stored state once, at construction. After that, only the click
     * handlers and updateRedCircle change these views.
     */
    init {
        binding.ivDrawerVip.visibility =
            if (VipManager.getInstance().isVip()) View.VISIBLE else View.GONE
        binding.ivVibrationSelector.isSelected = VibrateConfigHolder.isVibrateEnabled()
        //曲线是否显示
        binding.ivNumericCurveSelector.isSelected = AppConfig.showEqParameterWave.get()
        // Shows the red dot until the important-permissions row has been opened once.
        updateRedCircle()
    }

    fun hideDrawer() {
        drawerLayout.closeDrawer(Gravity.START)
    }

    /**
     * Public so callers can refresh the dot after firstOpenPermissionConfig changes. The
     * permissions branch below sets the flag but does not call this itself, so the dot changes on
     * the next call.
     */
    fun updateRedCircle() {
        binding.viewRedCircle.visibility =
            if (AppConfig.firstOpenPermissionConfig.get()) View.GONE else View.VISIBLE
    }

    override fun onClickView(view: View) {
        if (view === binding.llImportantPermission) {
            hideDrawer()
            // Marks the permissions screen as visited before launching it.
            AppConfig.firstOpenPermissionConfig.set(true)
            EventTracker.logEvent("drawer_click", "permissions")
            context.startActivity(
                Intent(
                    context,
                    ImportantPermissionsActivity::class.java
                )
            )
        } else if (view === binding.llSubscription) {
            EventTracker.logEvent("drawer_click", "Subscription")
            hideDrawer()
            // The extra tells SubscribeActivity that the screen was opened from the drawer.
            context.startActivity(
                Intent(context, SubscribeActivity::class.java).putExtra(
                    "subscribe_start_from", "drawer"
                )
            )
        } else if (view === binding.ivVibrationSelector) {
            // Flips the stored setting, then reads it back. The selector state and the logged
            // event therefore both follow the value actually stored, not a local copy.
            VibrateConfigHolder.setVibrateConfig(!VibrateConfigHolder.isVibrateEnabled())
            binding.ivVibrationSelector.isSelected = VibrateConfigHolder.isVibrateEnabled()
            if (VibrateConfigHolder.isVibrateEnabled()) {
                EventTracker.logEvent("drawer_click", "Vibration_on")
            } else {
                EventTracker.logEvent("drawer_click", "Vibration_off")
            }
        } else if (view === binding.llTheme) {
            EventTracker.logEvent("drawer_click", "Theme")
            hideDrawer()
            // Shadows the property with a local val so the smart casts below work on a stable
            // value.
            val context = context
            // The drawer may be hosted directly by MainActivity or by a wrapper around it
            val activity = if (context is MainActivity) {
                context
            } else if (context is ContextWrapper) {
                // Only one wrapper level is unwrapped. If the context is neither MainActivity nor
                // a wrapper whose base is MainActivity, activity is null and the tap only closes
                // the drawer.
                context.baseContext as? MainActivity
            } else {
                null
            }
            // Jumps to page index 4 without the page-scroll animation.
            activity?.binding?.viewPager?.setCurrentItem(4, false)
        } else if (view === binding.llDefault) {
            // This row only closes the drawer.
            hideDrawer()

        } else if (view === binding.ivNumericCurveSelector) {
            // The new value is computed before logging, so a tap that turns the curve on logs
            // curve_on.
            var showWave = !AppConfig.showEqParameterWave.get()
            if (showWave)
                EventTracker.logEvent("drawer_click", "curve_on")
            else
                EventTracker.logEvent("drawer_click", "curve_off")

            AppConfig.showEqParameterWave.set(showWave)
            binding.ivNumericCurveSelector.isSelected = showWave

            // The message's showWave is overwritten with the new value before it is posted, so
            // subscribers read the current setting from it.
            EventBus.getDefault().post(
                EventBusPresenterVBEQConfigChanged.ShowEqParameterWave.ShowEqParameterWaveMessage.NONE
                    .apply {
                        this.showWave = showWave
                    })
        } else if (view === binding.llShare) {
            EventTracker.logEvent("drawer_click", "Share")
            hideDrawer()
            val context = context
            // The share text is the localized description followed by a store link built from this
            // app's package name. The subject is the app's visible label.
            val desc: String = context.getString(R.string.share_description)
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    context.applicationInfo.loadLabel(context.packageManager)
                )
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    """$desc

https://play.google.com/store/apps/details?id=${context.packageName} 

"""
                )
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "Share to"
                    )
                )
            } catch (e: Exception) {
                // Any failure to build or launch the share chooser is only printed. The drawer has
                // already been closed, so the user sees nothing.
                e.printStackTrace()
            }
        } else if (view === binding.llPolicy) {
            EventTracker.logEvent("drawer_click", "Policy")
            hideDrawer()
            try {
                // Throwable is caught so that even Errors from opening the policy go to
                // utils.handleError and do not crash the drawer.
                privacy.openPrivacyPolicy(context)
            } catch (e: Throwable) {
                utils.handleError(e)
            }
        } else if (view === binding.llMore) {
            EventTracker.logEvent("drawer_click", "More")
            hideDrawer()
            val context = context
            try {
                val myAppDeveloperAccount = "Example Apps"
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:$myAppDeveloperAccount")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // With no app able to handle the market: URI, the user gets a long toast instead
                // of a crash.
                Toast.makeText(
                    context,
                    com.obvevex.equalizer.sound.volume.R.string.mido_policy_no_google_play_installed,
                    Toast.LENGTH_LONG
                ).show()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        } else if (view === binding.llAd) {
            EventTracker.logEvent("drawer_click", "advertise")
            hideDrawer()
            // The store is opened from the hosting Activity, which may sit behind a wrapper.
            val activity = context as? Activity ?: (context as? ContextWrapper)?.baseContext as? Activity
            // If no Activity can be resolved, the tap only closes the drawer and logs the event.
            if (activity != null) {
                openStore(
                    activity,
                    "com.play.music.player.mp3.audio",
                    "12bass_booster_drawer"
                )
            }
        }
    }

    /**
     * Lists exactly the ten views that onClickView branches on. A new row needs an entry both here
     * and in onClickView.
     */
    override fun getBindingViews(): Array<View> {
        return arrayOf(
            binding.llSubscription,
            binding.ivVibrationSelector,
            binding.llTheme,
            binding.llDefault,
            binding.llShare,
            binding.llPolicy,
            binding.llMore,
            binding.llAd,
            binding.ivNumericCurveSelector,
            binding.llImportantPermission
        )
    }

    /**
     * Gives empty bodies for all four DrawerListener callbacks, so a subclass overrides only the
     * ones it needs.
     */
    abstract class AdapterDrawerListener : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }

        override fun onDrawerOpened(drawerView: View) {
        }

        override fun onDrawerClosed(drawerView: View) {

        }

        override fun onDrawerStateChanged(newState: Int) {

        }
    }
}
