package com.obvevex.equalizer.sound.volume.ui.activity.base

import androidx.viewbinding.ViewBinding
import com.basic.withviewbinding.BasicActivity
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.AdLoadingPopDialog
import p3.AdMvpView

/**
 * The app's activities: the binding named by the subclass is inflated and shown, interstitials go
 * through the loading dialog.
 */
abstract class BaseActivity<VB : ViewBinding> : BasicActivity<VB>(), AdMvpView {

    /**
     * Shows the loading dialog, which shows the interstitial of [placement]; [callback] runs once
     * the dialog is gone, whether an ad was shown or not.
     */
    fun showAdWithPlacement(placement: String, callback: (() -> Unit)?) {
        val dialog = AdLoadingPopDialog(this)
        dialog.placement = placement
        dialog.onAdDismissed = callback
        dialog.showAtDefault()
    }

    override fun showAd(placement: String, callback: (() -> Unit)?) = showAdWithPlacement(placement, callback)

    /**
     * [presenter] receives EventBus messages until this activity is destroyed.
     */
    fun registerEventBus(presenter: EventBusBasePresenter) =
        EventBusBasePresenter.EventBusBasePresenterDelegate.register(presenter, this)
}
