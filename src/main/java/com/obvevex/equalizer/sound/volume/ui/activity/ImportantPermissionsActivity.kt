/*
 * Shows a screen of permission rows, each displayed either as an allow button or as a check mark.
 * onResume asks PermissionUtils about four things: battery optimization exemption, notification
 * listener access, POST_NOTIFICATIONS and RECORD_AUDIO. It then toggles each row's button and
 * check view to match. A click logs an important_permission_click event and hands the permission
 * to PermissionUtils with callback objects, whose done actions log a matching done event. The
 * notification access row also starts MusicInfoService from its first callback and opens
 * GuidePermissionActivity after a short delay. All view access goes through the shared binding.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import analytics.EventTracker
import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.audio.eq.NoOpAction
import app.audio.eq.NoOpActionB
import app.audio.eq.NoOpActionC
import app.audio.eq.NoOpActionD
import app.audio.eq.NoOpActionE
import app.audio.eq.PermissionCallbackPair
import app.audio.eq.PermissionCallbackPairB
import app.audio.eq.PermissionCallbackTriple
import app.audio.eq.PermissionRequestCallback
import com.obvevex.equalizer.sound.volume.databinding.ActivityImportantPermissionsBinding
import com.obvevex.equalizer.sound.volume.service.MusicInfoService
import com.obvevex.equalizer.sound.volume.ui.activity.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permission.PermissionUtils
import ext.view.setGone
import ext.view.showView

class ImportantPermissionsActivity : BaseActivity<ActivityImportantPermissionsBinding>() {

    /**
     * Returns null when binding is unset; otherwise the same six views that onClickView matches in
     * its when.
     */
    override fun getBindingViews(): Array<View>? {
        return binding?.run {
            arrayOf(
                ivBack,
                tvIgnoreAllow,
                tvNotificationAccessAllow,
                tvShowNotificationAllow,
                tvNotificationAllow,
                tvMicrophoneAllow
            )
        }
    }

    override fun initData() {}

    override fun initListener() {}

    /**
     * The base handler runs first. The when then matches by view identity, and any view not listed
     * falls through with no action.
     */
    override fun onClickView(view: View) {
        super.onClickView(view)
        binding?.run {
            when (view) {
                ivBack -> finish()
                // Logs the click, then requests the battery optimization exemption.
                // BatteryDoneAction is the first of three callbacks and logs battery_done.
                tvIgnoreAllow -> {
                    EventTracker.logEvent("important_permission_click", "battery")
                    PermissionUtils(this@ImportantPermissionsActivity)
                        .addPermission(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                        .request(PermissionCallbackTriple(BatteryDoneAction, NoOpActionB, NoOpActionC))
                }
                // Requests POST_NOTIFICATIONS, with NotificationShutdownDoneAction first in the
                // pair; it logs notification_shutdown_done.
                tvNotificationAllow -> {
                    EventTracker.logEvent("important_permission_click", "notification_shutdown")
                    PermissionUtils(this@ImportantPermissionsActivity)
                        .addPermission(Manifest.permission.POST_NOTIFICATIONS)
                        .request(
                            PermissionCallbackPair(
                                NotificationShutdownDoneAction,
                                NoOpActionE
                            )
                        )
                }
                // Uses the same permission as tvNotificationAllow and differs only in its logged
                // labels, so granting either one marks both rows on the next onResume.
                tvShowNotificationAllow -> {
                    EventTracker.logEvent("important_permission_click", "notification_adjust")
                    PermissionUtils(this@ImportantPermissionsActivity)
                        .addPermission(Manifest.permission.POST_NOTIFICATIONS)
                        .request(
                            PermissionCallbackPair(
                                NotificationAdjustDoneAction,
                                NoOpActionE
                            )
                        )

                }
                // The first lambda logs notification_access_done and starts MusicInfoService;
                // NoOpActionD fills the second slot.
                tvNotificationAccessAllow -> {
                    EventTracker.logEvent("important_permission_click", "notification_access")
                    PermissionUtils.requestPermission(
                        this@ImportantPermissionsActivity,
                        "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE",
                        PermissionRequestCallback(
                            {
                                EventTracker.logEvent(
                                    "important_permission_click",
                                    "notification_access_done"
                                )
                                startService(
                                    Intent(
                                        this@ImportantPermissionsActivity,
                                        MusicInfoService::class.java
                                    )
                                )
                            },
                            NoOpActionD
                        )
                    )
                    // 稍作延迟后在主线程打开权限引导页
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The launch does not wait for the request above, so the guide page opens
                        // right after the request call whatever its outcome. lifecycleScope
                        // cancels it if the activity is destroyed first.
                        delay(100)
                        withContext(Dispatchers.Main) {
                            // Any exception from starting the guide page is caught and dropped, so
                            // this click cannot crash the screen.
                            try {
                                startActivity(
                                    Intent(
                                        this@ImportantPermissionsActivity,
                                        GuidePermissionActivity::class.java
                                    )
                                )
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                // Requests RECORD_AUDIO through PermissionCallbackPairB, with MicrophoneDoneAction
                // logging microphone_done.
                tvMicrophoneAllow -> {
                    EventTracker.logEvent("important_permission_click", "microphone")
                    PermissionUtils(this@ImportantPermissionsActivity)
                        .addPermission(Manifest.permission.RECORD_AUDIO)
                        .request(PermissionCallbackPairB(MicrophoneDoneAction, NoOpAction))
                }
            }
        }
    }


    /**
     * Runs again whenever the user returns from a permission dialog or settings page, so every row
     * reflects the current grant state.
     */
    override fun onResume() {
        super.onResume()
        // 1 已授权，0 未授权，低于 Android 6.0 为 -1
        val isGrantedIgnoreBatteryOptimizations =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionUtils.hasPermission(this, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) 1 else 0
            } else -1
        // Only 0 shows the allow button. On API 22, for example, the value is -1, so the row shows
        // the check mark as if the exemption were granted.
        if (isGrantedIgnoreBatteryOptimizations == 0) {
            binding.tvIgnoreAllow.showView()
            binding.ivIgnoreAllowCheck.setGone()
        } else {
            binding.tvIgnoreAllow.setGone()
            binding.ivIgnoreAllowCheck.showView()
        }
        // Notification listener access is checked with the same permission string that onClickView
        // requests.
        if (PermissionUtils.hasPermission(
                this,
                "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE"
            )
        ) {
            binding.tvNotificationAccessAllow.setGone()
            binding.ivNotificationAccessCheck.showView()
        } else {
            binding.tvNotificationAccessAllow.showView()
            binding.ivNotificationAccessCheck.setGone()
        }
        // One grant drives two rows, tvNotificationAllow and tvShowNotificationAllow, which are
        // always shown or hidden together.
        if (PermissionUtils.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
            binding.tvNotificationAllow.setGone()
            binding.ivNotificationAllowCheck.showView()
            binding.tvShowNotificationAllow.setGone()
            binding.ivShowNotificationCheck.showView()
        } else {
            binding.tvNotificationAllow.showView()
            binding.ivNotificationAllowCheck.setGone()
            binding.tvShowNotificationAllow.showView()
            binding.ivShowNotificationCheck.setGone()
        }
        // When the microphone permission is granted, the button is hidden and the check shown;
        // otherwise the reverse.
        if (PermissionUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            binding.tvMicrophoneAllow.setGone()
            binding.ivMicrophoneCheck.showView()
        } else {
            binding.tvMicrophoneAllow.showView()
            binding.ivMicrophoneCheck.setGone()
        }
    }
}
