package com.obvevex.equalizer.sound.volume.ui.fragment.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import com.basic.adlibrary.BasicNativeAd
import com.basic.vbeqlibrary.VBEQInstance
import com.obvevex.equalizer.sound.volume.databinding.MiniPlayerBinding
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.base.BaseMainFragmentController
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBilling
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterAd
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterThemeSkin
import com.obvevex.equalizer.sound.volume.ui.view_holder.MicrophoneSpectrumListViewHolder
import com.obvevex.equalizer.sound.volume.ui.view_holder.MiniPlayerViewHolder
import ext.view.setBindingVisible
import app.model.ThemeSkin
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseMainFragment<P : BaseMainFragmentController.MvpPresenter, VB : ViewBinding>
    : BaseFragment<MainActivity, VB>(), BaseMainFragmentController.MvpView,
    EventBusBilling {

    lateinit var mPresenter: P

    /**
     * PUBLICATION may run the factory more than once under contention but keeps the first result.
     * A null result is cached too, so a holder that becomes creatable after first access is never
     * picked up.
     */
    private val microphoneSpectrumHolder = lazy(LazyThreadSafetyMode.PUBLICATION) {
        createSpectrumHolder()
    }

    open fun createSpectrumHolder(): MicrophoneSpectrumListViewHolder? {
        return null
    }

    val spectrumHolder: MicrophoneSpectrumListViewHolder?
        get() = microphoneSpectrumHolder.value

    private val miniPlayerHolder = lazy(LazyThreadSafetyMode.PUBLICATION) {
        createMiniPlayerHolder()
    }

    open fun createMiniPlayerHolder(): MiniPlayerViewHolder? {
        return null
    }

    abstract fun getMiniPlayerHolder(): BasicNativeAd<*>?

    abstract fun createPresenter(): P


    override fun onSpectrumChanged(data: Any?) {}

    override fun onDataUpdated(data: Any?) {}


    /**
     * Skips when the view is gone, and hides the ad holder's views rather than removing them.
     */
    override fun onPurchaseSuccess(data: Any?) {
        if (binding != null) {
            getMiniPlayerHolder()?.binding?.setBindingVisible(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAdInterMessageEvent(sticky: EventBusPresenterThemeSkin.ThemeSkinMessage) {
        super<BaseMainFragmentController.MvpView>.onAdInterMessageEvent(sticky)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAdMessageEvent(sticky: EventBusPresenterAd.AdMessage) {
        super<BaseMainFragmentController.MvpView>.onAdMessageEvent(sticky)
    }



    /**
     * BaseFragment and the page contract both handle the base bus message and the unregistering;
     * the fragment's own handling serves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(sticky: EventBusBasePresenter) {
        super<BaseFragment>.onMessageEvent(sticky)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregisterEventBus() {
        super<BaseFragment>.unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBillingMessageEvent(sticky: EventBusBilling.BillingMessage) {
        super<EventBusBilling>.onBillingMessageEvent(sticky)
    }

    override fun afterCreateView() {}


    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The presenter must exist before super.createView, because code reached from there may
        // use mPresenter.
        mPresenter = createPresenter()
        return super.createView(inflater, container)
    }


    override fun onDataChanged(data: ThemeSkin) {}



    /**
     * Spectrum frames that arrive after the view is destroyed are dropped.
     */
    override fun updateSpectrum(spectrum: IntArray?) {
        binding?.let {
            spectrumHolder?.drawSpectrum(spectrum)
        }
    }

    override fun updatePlaybackState(playing: Boolean) {
        binding?.let {
            // Assumes the mini player holder's binding is a MiniPlayerBinding; any other type
            // throws ClassCastException.
            miniPlayerHolder.value?.let { holder ->
                (holder.binding as MiniPlayerBinding).ivState.isSelected = playing
            }
        }
    }

    override fun loadData() {
        // Does nothing when no spectrum holder is created.
        spectrumHolder?.waveData = VBEQInstance.data
    }

    override fun onResume() {
        super.onResume()
        // Repeats the hiding done in onPurchaseSuccess each time the fragment resumes.
        if (binding != null) {
            getMiniPlayerHolder()?.binding?.setBindingVisible(false)
        }
    }
}
