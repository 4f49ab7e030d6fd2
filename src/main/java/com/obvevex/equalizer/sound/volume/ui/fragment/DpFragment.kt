/*
 * Drives the sound page: it builds two RecyclerView adapters on the presenter, collects the
 * spectrum bars from the layout once the view exists, and maps each incoming spectrum array onto
 * those bars. loadData asks the presenter for sounds, binds the promo item to the native ad and
 * resets the bars; the presenter answers through showDrumBeans and showFunnyBeans. The switch
 * toggles value text on the drum list and persists the choice in AppConfig, which afterCreateView
 * reads back.
 */
package com.obvevex.equalizer.sound.volume.ui.fragment

import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import analytics.EventTracker
import com.basic.adlibrary.BasicNativeAd
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.MiniPlayerBinding
import com.obvevex.equalizer.sound.volume.databinding.NativeAdMainBinding
import com.obvevex.equalizer.sound.volume.databinding.FragmentDpBinding
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.adapter.CyneLixRvAdapter
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterShortcut
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.DpControllerMvpPresenter
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.DpControllerMvpPresenterImp
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.DpControllerMvpView
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.base.BaseMainFragmentController
import com.obvevex.equalizer.sound.volume.ui.fragment.base.BaseMainFragment
import com.obvevex.equalizer.sound.volume.ui.view.CyneLixSpectrumProgressBar
import com.obvevex.equalizer.sound.volume.ui.view_holder.MiniPlayerViewHolder
import app.audio.eq.AppConfig
import app.audio.eq.PromoHolder
import app.jalnetor.DordaVoConfig
import app.jalnetor.onPageResumed
import kotlin.math.abs
import app.model.DrumBean
import app.model.ShortCutBean

class DpFragment : BaseMainFragment<FragmentDpBinding, DpControllerMvpPresenter>(),
    DpControllerMvpView {

    /**
     * Filled in afterCreateView, in layout order, with the CyneLixSpectrumProgressBar children of
     * the spectrum layout.
     */
    private val cyneLixBars = ArrayList<CyneLixSpectrumProgressBar>()

    /**
     * Unsynchronized lazy, so it must be accessed from one thread only. Its first access needs
     * presenter to be a DpControllerMvpPresenter.
     */
    private val cyneLixAdapter: CyneLixRvAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CyneLixRvAdapter(presenter as DpControllerMvpPresenter)
    }

    private val shortcutAdapter: RvAdapterShortcut by lazy(LazyThreadSafetyMode.NONE) {
        RvAdapterShortcut(presenter as DpControllerMvpPresenter)
    }

    /**
     * Computed once; if first read while binding is null, the cached result stays null, so its
     * first use should come after the view exists.
     */
    private val nativeAd: BasicNativeAd<NativeAdMainBinding>? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        binding?.let {
            BasicNativeAd(it.layoutNativeAd)
        }
    }

    override fun updateSpectrum(list: IntArray?) {
        binding?.let {
            spectrumHolder?.updateSpectrum(list)
        }
        if (list != null) {
            // At least one bar must have been collected, since this count is the divisor below.
            val barSize: Int = cyneLixBars.size
            val ib = list.size / barSize
            // Fewer values than bars gives ib 0, and the bars are then left as they were.
            if (ib == 0) {
                return
            }
            // Sample the spectrum evenly, one value per bar
            cyneLixBars.forEachIndexed { index, bar ->
                if (list[index * ib] == -128) {
                    bar.setProgressAnimated(0, true)
                } else {
                    bar.setProgress(abs(list[index * ib]))
                }
            }
        } else {
            // A null array, as sent by loadData, animates every bar to zero.
            cyneLixBars.forEach {
                it.setProgressAnimated(0, true)
            }
        }
    }

    override fun loadData() {
        (presenter as DpControllerMvpPresenter).loadSounds()
        nativeAd?.bindAppInfo(PromoHolder.promoItem)
        updateSpectrum(null)
    }

    override fun showDrumBeans(listOfDrum: ArrayList<DrumBean>?) {
        cyneLixAdapter.setItems(listOfDrum)
    }

    override fun showFunnyBeans(shortcutList: ArrayList<ShortCutBean>?) {
        shortcutAdapter.setItems(shortcutList)
    }

    override fun onClickView(view: View) {
        val binding = this.binding ?: return
        when (view) {
            binding.ivSwitch -> {
                // The new state is the inverse of the current selection, so each click flips it.
                val isSelection = !binding.ivSwitch.isSelected
                if (isSelection) {
                    EventTracker.logEvent("cynelix_page_click", "text_on")
                } else {
                    EventTracker.logEvent("cynelix_page_click", "text_off")
                }
                binding.ivSwitch.isSelected = isSelection
                // Persisting here lets afterCreateView restore the same state when the view is
                // rebuilt.
                AppConfig.numericCurveShow.set(isSelection)
                cyneLixAdapter.isTextVisible = isSelection
                cyneLixAdapter.apply {
                    // The payload is delivered to the adapter's onBindViewHolder payload list for
                    // each item in the range, which spans every item currently held.
                    notifyItemRangeChanged(
                        0,
                        items.size,
                        "UpdateCyneLixShowText"
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroyNativeAd()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.logEvent("cynelix_page_display")
        // This page is only hosted by MainActivity
        requireActivity() as MainActivity
        DordaVoConfig.SessionTracker.onPageResumed()
    }

    override fun afterCreateView() {
        binding?.let {
            // These are the first accesses of the lazy adapters, so presenter must already be set
            // by this point.
            it.rvDrumList.adapter = cyneLixAdapter
            it.rvShortcutList.adapter = shortcutAdapter
            it.ivSwitch.apply {
                isSelected = AppConfig.numericCurveShow.get()
            }
            val layoutBase: ViewGroup =
                it.drumMusicSpectrum.layoutSpectrumList.layoutBase
            val childCount = layoutBase.childCount
            // Clearing first keeps a rebuilt view from adding its bars on top of the old ones.
            cyneLixBars.clear()
            for (i in 0 until childCount) {
                val bar = layoutBase.getChildAt(i)
                // Other children of the layout are skipped, so the list holds bars only, in their
                // layout order.
                if (bar is CyneLixSpectrumProgressBar) {
                    cyneLixBars.add(bar)
                    val drawable = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.shape_12ff87_0084ff
                    )
                    // Only a LayerDrawable is applied; otherwise the bar is left unchanged.
                    if (drawable != null && drawable is LayerDrawable) {
                        bar.mProgressLayerDrawable.setLayerDrawable(drawable)
                    }
                }
            }
        }
    }

    override fun getMiniPlayerHolder(): BasicNativeAd<*>? {
        // Returns the native ad only while the view's binding exists, and null otherwise.
        return binding?.let {
            nativeAd
        }
    }

    override fun createMiniPlayerHolder(): MiniPlayerViewHolder? {
        return binding?.let {
            // Wraps the mini-player layout included in this page, and returns null before the view
            // exists.
            val miniPlayerBinding = MiniPlayerBinding(it.layoutMiniPlayerInDp)
            MiniPlayerViewHolder(miniPlayerBinding, this)
        }
    }

    override fun createPresenter(): DpControllerMvpPresenter {
        return DpControllerMvpPresenterImp(this)
    }

    override fun getBindingViews(): Array<View>? {
        return binding?.let {
            // ivSwitch is the one view listed here and the one view onClickView acts on.
            arrayOf(it.ivSwitch)
        }
    }

}
