/*
 * Full-screen loading popup that waits before showing an interstitial ad and then runs a callback
 * when it closes. saveWindow clears adShown and posts showAdRunnable one second later. Pausing the
 * activity marks the ad as shown and closes the popup. restoreWindow runs the ad at once if
 * adShown is still false, then clears pending runnables. The nested callback lowers playback
 * volume while an ad is loaded and restores it when the ad closes.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import ads.core.AdResult
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import callbacks.AdCallbackBase
import com.basic.vbeqlibrary.VBEQInstance
import com.basic.withoutbinding.SafeHandler
import com.basic.withviewbinding.BasicActivity
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.PopDialogLoadingBinding
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.base.BasePopDialog
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.audio.eq.PlaybackGuards
import app.ui.popup.AdLoadingRunnable
import app.ui.popup.DialogDismissRunnable

class AdLoadingPopDialog(mActivity: BasicActivity<*>) : BasePopDialog<BasicActivity<*>, PopDialogLoadingBinding>(mActivity) {
    
    lateinit var placement: String
    var onAdDismissed: (() -> Unit)? = null

    /**
     * Records whether the ad step has been reached; saveWindow clears it, while restoreWindow
     * reads it and then clears it.
     */
    @JvmField
    var adShown: Boolean = false

    val showAdRunnable = AdLoadingRunnable(mActivity, this)
    @JvmField
    val timeoutRunnable = DialogDismissRunnable(this)

    init {
        popupWindow.animationStyle = R.style.AlphaAnimStyle
    }

    /**
     * Removing both runnables makes sure a delayed ad show cannot fire after the popup is gone.
     */
    override fun dismiss() {
        super.dismiss()
        handler.removeCallbacks(timeoutRunnable)
        handler.removeCallbacks(showAdRunnable)
    }

    /**
     * Pending runnables are cleared only if the ad has not been reached yet; the flag is then set,
     * so the next restoreWindow will not show the ad again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPause() {
        if (!adShown) {
            handler.removeCallbacks(showAdRunnable)
            handler.removeCallbacks(timeoutRunnable)
        }
        adShown = true
        dismiss()
    }

    override fun restoreWindow() {
        super.restoreWindow()
        if (!adShown) {
            showAdRunnable.run()
        }
        adShown = false
        handler.removeCallbacks(timeoutRunnable)
        handler.removeCallbacks(showAdRunnable)
    }

    override fun getBackgroundAlpha(): Float {
        return 1F
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT

    }

    /**
     * Example: a popup saved at time t shows its ad at about t+1000 ms unless it is paused or
     * dismissed first.
     */
    override fun saveWindow() {
        super.saveWindow()
        adShown = false
        handler.postDelayed(showAdRunnable, 1000L)
    }

    /**
     * Runs the caller's action on every dismissal, whether or not an ad was shown.
     */
    override fun onDismiss() {
        onAdDismissed?.invoke()
    }

    val handler: SafeHandler
        get() = activity.handler

    class InterstitialAdCallback(val dialog: AdLoadingPopDialog) : AdCallbackBase() {


        /**
         * Saves the current volume and caps it at 70: 85 becomes 70 and is saved as 85, while 50
         * stays 50.
         */
        override fun onAdLoaded(data: AdResult<InterstitialAd>) {
            PlaybackGuards.GuardState.flag = true
            PlaybackGuards.GuardState.count = VBEQInstance.volumePercent
            VBEQInstance.run {
                volumePercent = PlaybackGuards.GuardState.count.coerceAtMost(70)
            }
        }


        /**
         * The saved volume is restored only if onAdLoaded set the flag; clearing the flag
         * afterwards stops a second dismissal from restoring a stale value. The check time is
         * updated only for a shown "Inter_Equalizer" ad.
         */
        override fun onDismissed(isShown: Boolean) {
            if (isShown && dialog.placement == "Inter_Equalizer") {
                PlaybackGuards.lastCheckTime = System.currentTimeMillis()
            }
            if (PlaybackGuards.GuardState.flag) {
                VBEQInstance.volumePercent = PlaybackGuards.GuardState.count
            }
            PlaybackGuards.GuardState.flag = false
            // The dialog's own dismissal runs the user's action, once.
            dialog.dismiss()
        }
    }
}
