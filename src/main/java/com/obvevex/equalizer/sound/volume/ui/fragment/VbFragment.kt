/*
 * Runs the volume booster page. A knob, eight preset buttons and two level bars all show the boost
 * percent held by VBEQInstance, and changes go out through the VbController presenter. createView
 * picks one of two layouts by screen aspect and wraps either one in the same
 * FragmentVbDataBinding, so every other method works through binding whichever layout was
 * inflated. Knob releases and preset taps share one rating counter on RatingStarDialog. Presets
 * then go through showAdThenRun, which may show an interstitial before applying the value.
 * updateSpectrum reduces each spectrum frame to a single 0–100 level for both bars.
 */
package com.obvevex.equalizer.sound.volume.ui.fragment

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.EventTracker
import app.audio.eq.AppConfig
import app.audio.eq.PlaybackGuards
import app.jalnetor.DordaVoConfig.SessionTracker
import app.jalnetor.onPageResumed
import app.sidechannel.NotificationSideChannel.CommonUtils
import owner.FragmentOwner
import app.model.ThemeSkin
import com.basic.adlibrary.BasicNativeAd
import com.basic.vbeqlibrary.VBEQInstance
import com.obvevex.equalizer.sound.volume.databinding.FragmentLongVbBinding
import com.obvevex.equalizer.sound.volume.databinding.FragmentVbBinding
import com.obvevex.equalizer.sound.volume.databinding.MiniPlayerBinding
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.controller.activity.MainController
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.VbController
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.base.BaseMainFragmentController
import com.obvevex.equalizer.sound.volume.ui.fragment.base.BaseMainFragment
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.RatingStarDialog
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.VolumeTipDialog
import com.obvevex.equalizer.sound.volume.ui.view_holder.MicrophoneSpectrumListViewHolder
import com.obvevex.equalizer.sound.volume.ui.view_holder.MiniPlayerViewHolder
import kotlin.math.abs
import kotlin.math.cbrt
import kotlin.math.pow

class VbFragment : BaseMainFragment<FragmentVbDataBinding, BaseMainFragmentController.MvpPresenter>(), VbController.MvpView {
    /**
     * Lazy with PUBLICATION mode may run the initializer on several threads, but only the first
     * result is kept. If binding is null on first access, that null is cached for the rest of the
     * fragment's life.
     */
    private val nativeAdLazy =
        lazy(LazyThreadSafetyMode.PUBLICATION) { binding?.run { BasicNativeAd(layoutVbNativeAd) } }

    /**
     * Written only by updateSpectrum: volumePercent is the 0–100 bar level, and volumeLevel is the
     * same value as a 0–1 fraction.
     */
    var volumeLevel = 0F
    var volumePercent = 0
    /**
     * Flipped on every updateSpectrum call, whether the frame is null or not.
     */
    var blinkState = false
    /**
     * Kept only in this fragment instance; once set, Max taps skip VolumeTipDialog.
     */
    var tipShown = false
    private var peakThird: Int = 0
    /**
     * Null whenever the last spectrum frame was null; updateSpectrum then hides both bars.
     */
    private var combinedLevel: Int? = null
    /**
     * peakLeft, peakRight and peakThird hold the largest, second and third largest magnitudes of
     * the latest frame, not per-channel values.
     */
    private var peakLeft: Int = 0
    private var peakRight: Int = 0

    override fun refreshLoudness() {
        binding?.run {
            // Skips moving the knob while the user holds it, so a drag in progress is not
            // overwritten by the stored percent.
            if (!knobSeekBarVb.isPressed) {
                knobSeekBarVb.setProgressAnimated(VBEQInstance.getVbPercent(), true)
            }
            // Selected only at exactly 200, the top of the range.
            knobSeekBarVb.isSelected = VBEQInstance.getVbPercent() == 200
            knobSeekBarVb.isEnabled = when (VBEQInstance.getVbPercent()) {
                0 -> true
                else -> false
            }


            pbLeftSpectrum.isSelected = VBEQInstance.getVbPercent() == 200
            pbRightSpectrum.isSelected = VBEQInstance.getVbPercent() == 200

            ivVbSpectrumLeft.isSelected = VBEQInstance.getVbPercent() == 200
            ivVbSpectrumRight.isSelected = VBEQInstance.getVbPercent() == 200

            // Both spectrum images are enabled for any nonzero percent and disabled only at 0.
            ivVbSpectrumLeft.isEnabled = when (VBEQInstance.getVbPercent()) {
                0 -> false
                else -> true
            }
            ivVbSpectrumRight.isEnabled = when (VBEQInstance.getVbPercent()) {
                0 -> false
                else -> true
            }

            viewLeftSpectrum.isSelected = VBEQInstance.getVbPercent() == 200
            viewRightSpectrum.isSelected = VBEQInstance.getVbPercent() == 200

            viewLeftSpectrum.isEnabled = when (VBEQInstance.getVbPercent()) {
                0 -> true
                else -> false
            }

            viewRightSpectrum.isEnabled = when (VBEQInstance.getVbPercent()) {
                0 -> true
                else -> false
            }
        }
        // Runs even when binding is null; updatePresetSelection then does nothing.
        updatePresetSelection()
    }

    fun updatePresetSelection() {
        return binding?.run {
            // Each preset lights when the percent is within one of its value, so 124, 125 and 126
            // all select ivVb125. Max accepts 199..200 and mute 0..1 because those values sit at
            // the ends of the range.
            ivVbMax.isSelected =
                VBEQInstance.getVbPercent() in 199..200
            ivVb100.isSelected = VBEQInstance.getVbPercent() in 99..101
            ivVb125.isSelected = VBEQInstance.getVbPercent() in 124..126
            ivVb150.isSelected = VBEQInstance.getVbPercent() in 149..151
            ivVb175.isSelected = VBEQInstance.getVbPercent() in 174..176
            ivVb60.isSelected = VBEQInstance.getVbPercent() in 59..61
            ivVb30.isSelected = VBEQInstance.getVbPercent() in 29..31

            ivVbMute.isSelected = when (VBEQInstance.getVbPercent()) {
                in 0..1 -> true
                else -> false
            }
        } ?: Unit
    }

    override fun onClickView(view: View) {
        binding?.run {
            if (view == ivVbMax) {
                EventTracker.logEvent("vb_page_click", "max")
                // The warning dialog shows until tipShown is set, unless the stored
                // neverShowVolume flag is true.
                if (tipShown || AppConfig.neverShowVolume.get()) {
                    showAdThenRun {
                        vbPresenter.setVbPercent(200)
                    }
                } else {
                    VolumeTipDialog(requireHostActivity() as MainActivity).apply {
                        owner = FragmentOwner(this@VbFragment)
                        // Confirming the dialog applies 200 directly and bypasses showAdThenRun,
                        // so this path shows no interstitial and does not touch the rating
                        // counter.
                        onOk = {
                            vbPresenter.setVbPercent(200)
                            tipShown = true
                        }
                    }.showAtDefault()
                }
            } else if (view == ivVb100) {
                EventTracker.logEvent("vb_page_click", "1.0")
                showAdThenRun {
                    vbPresenter.setVbPercent(100)
                }
            } else if (view == ivVb125) {
                EventTracker.logEvent("vb_page_click", "1.25")
                showAdThenRun {
                    vbPresenter.setVbPercent(125)
                }
            } else if (view == ivVb150) {
                EventTracker.logEvent("vb_page_click", "1.5")
                showAdThenRun {
                    vbPresenter.setVbPercent(150)
                }
            } else if (view == ivVb175) {
                EventTracker.logEvent("vb_page_click", "1.75")
                showAdThenRun {
                    vbPresenter.setVbPercent(175)
                }
            } else if (view == ivVb60) {
                EventTracker.logEvent("vb_page_click", "0.6")
                showAdThenRun {
                    vbPresenter.setVbPercent(60)
                }
            } else if (view == ivVb30) {
                EventTracker.logEvent("vb_page_click", "0.3")
                showAdThenRun {
                    vbPresenter.setVbPercent(30)
                }
            } else if (view === ivVbMute) {
                EventTracker.logEvent("vb_page_click", "mute")
                showAdThenRun {
                    vbPresenter.setVbPercent(0)
                }
            }
        }

    }

    /**
     * These are the same eight views that onClickView compares against.
     */
    override fun getBindingViews(): Array<View>? {
        return binding?.run {
            arrayOf(
                ivVbMax,
                ivVb100,
                ivVb125,
                ivVb150,
                ivVb175,
                ivVb60,
                ivVb30,
                ivVbMute,

                )
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // vbPresenter casts this field, so it must hold a VbController.MvpPresenter before any
        // listener fires.
        this.presenter = VbController.MvpPresenterImp(this)
        // System resources give full-display pixels. A 1080x1920 portrait screen gives 0.5625 and
        // the regular layout; 1080x2400 gives 0.45 and the long layout; landscape gives more than
        // 1 and the regular layout.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels.toFloat()
        val aspect = screenWidth / screenHeight
        if (aspect >= 0.5625) { // 16:9 比例约为0.5625
            val bindingView = FragmentVbBinding.inflate(inflater, container, false)
            val rootView = bindingView.root
            binding = bindingView.run {
                FragmentVbDataBinding(
                    rootView,
                    ivVb100,
                    ivVb125,
                    ivVb150,
                    ivVb175,
                    ivVb30,
                    ivVb60,
                    ivVbMax,
                    ivVbMute,
                    ksbVb,
                    pbLeftSpectrum,
                    pbRightSpectrum,
                    ivVbSpectrumLeft,
                    ivVbSpectrumRight,
                    viewLeftSpectrum,
                    viewRightSpectrum,
                    layoutVbNativeAd,
                    layoutMultimedia
                )

            }
            // Passes the fragment and the preset views to CommonUtils.applyToViews.
            CommonUtils.applyToViews(this, getBindingViews())
            // binding was assigned just above, so the !! cannot throw here.
            return binding!!.rootView
        } else {
            val bindingView = FragmentLongVbBinding.inflate(inflater, container, false)
            val rootView = bindingView.root
            binding = bindingView.run {
                FragmentVbDataBinding(
                    rootView,
                    ivVb100,
                    ivVb125,
                    ivVb150,
                    ivVb175,
                    ivVb30,
                    ivVb60,
                    ivVbMax,
                    ivVbMute,
                    ksbVb,
                    pbLeftSpectrum,
                    pbRightSpectrum,
                    ivVbSpectrumLeft,
                    ivVbSpectrumRight,
                    viewLeftSpectrum,
                    viewRightSpectrum,
                    layoutVbNativeAd,
                    layoutMultimedia
                )


            }
            CommonUtils.applyToViews(this, getBindingViews())
            return binding!!.rootView
        }
    }

    override fun afterCreateView() {
        binding?.run {
            // Long integer division: the duration shrinks as MainController.MAX_CAPTURE_RATE
            // grows.
            binding!!.pbLeftSpectrum.setScaleChangeAniDuration(
                2100000L / MainController.MAX_CAPTURE_RATE
            )
            binding!!.pbRightSpectrum.setScaleChangeAniDuration(
                2100000L / MainController.MAX_CAPTURE_RATE
            )

            // Initial sync with the stored percent. Unlike refreshLoudness, it does not check
            // whether the knob is pressed.
            knobSeekBarVb.setProgressAnimated(VBEQInstance.getVbPercent(), true)
            knobSeekBarVb.isSelected = VBEQInstance.getVbPercent() == 200
            knobSeekBarVb.isEnabled = when (VBEQInstance.getVbPercent()) {
                0 -> true
                else -> false
            }
            updatePresetSelection()

            // Fires when a drag ends. It shares the rating counter with showAdThenRun, so knob
            // releases and preset taps together move toward the fourth action.
            knobSeekBarVb.setOnProgressChangeStopListener { percentage ->
                EventTracker.logEvent("vb_page_click", "booster")
                val act = requireHostActivity() as MainActivity
                // Counts booster actions and offers the rating dialog on the fourth one
                if (AppConfig.getNeedRated().get() && RatingStarDialog.ratingShowCount <= 4) {
                    RatingStarDialog.ratingShowCount += 1
                    // Counter 3 becomes 4 and offers the dialog if more than 86,400,000 ms (24
                    // hours) have passed since the stored rated time. Counter 4 becomes 5, and
                    // from then on the condition above stops incrementing it.
                    if (RatingStarDialog.ratingShowCount == 4 &&
                        System.currentTimeMillis() - AppConfig.getRatedTime().get() > 1000 * 60 * 60 * 24
                    ) {
                        RatingStarDialog(act).showAtDefault()
                    }
                }
                // Applied whether or not the rating dialog appeared.
                vbPresenter.setVbPercent(percentage)
            }
            // During a drag, changed and changing updates go to separate presenter methods. Only
            // the stop listener calls setVbPercent.
            knobSeekBarVb.setOnProgressChangedListener { percentage ->
                vbPresenter.onVbPercentChanged(percentage)
            }
            knobSeekBarVb.setOnProgressChangingListener { percentage ->
                vbPresenter.onVbPercentChanging(percentage)
            }
        }
    }

    /**
     * Despite its name, this returns the native ad holder built on layoutVbNativeAd. It returns
     * null while there is no binding.
     */
    override fun getMiniPlayerHolder(): BasicNativeAd<*>? {
        return binding?.run {
            nativeAdLazy.value
        }
    }

    override fun createMiniPlayerHolder(): MiniPlayerViewHolder? {
        return binding?.run {
            MiniPlayerViewHolder(
                MiniPlayerBinding(layoutMultimedia.layoutMiniPlayer),
                this@VbFragment
            )
        }
    }

    override fun createPresenter(): BaseMainFragmentController.MvpPresenter {
        return VbController.MvpPresenterImp(this)
    }


    override fun createSpectrumHolder(): MicrophoneSpectrumListViewHolder? {
        return binding?.run {
            MicrophoneSpectrumListViewHolder(
                this@VbFragment,
                layoutMultimedia.layoutMicrophoneSpectrumList,
                false
            )
        }
    }

    /**
     * The theme skin reaches only the two level bars.
     */
    override fun onDataChanged(data: ThemeSkin) {
        binding?.run {
            pbLeftSpectrum.onDataChanged(data)
            pbRightSpectrum.onDataChanged(data)
        }
    }

    /**
     * Throws ClassCastException if presenter is any other presenter type.
     */
    private val vbPresenter: VbController.MvpPresenter
        get() = presenter as VbController.MvpPresenter

    override fun onResume() {
        super.onResume()
        // The result is discarded; the cast throws if the host is not MainActivity.
        requireHostActivity() as MainActivity
        SessionTracker.onPageResumed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading value here creates the ad holder if it was never requested, provided binding is
        // still set at that point.
        nativeAdLazy.value?.destroyNativeAd()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun updateSpectrum(outputData: IntArray?) {
        binding?.run {
            // The raw frame goes to the spectrum list before it is reduced to a level.
            spectrumHolder?.updateSpectrum(outputData)
        }
        blinkState = !blinkState
        outputData?.let { data ->
            // 取第3个频段为起点
            peakLeft = 0; peakRight = 0; peakThird = 0
            // 遍历数组，找大，次大，第三大
            for (i in 2..<data.size) {
                // The magnitudes shift down like a ranking. Equal values fall to the next slot, so
                // magnitudes 50, 50, 30 give peaks 50, 50 and 30. A frame of two or fewer entries
                // leaves all three at 0.
                if (abs(data[i]) > peakLeft) {
                    peakThird = peakRight; peakRight = peakLeft; peakLeft = abs(data[i])
                } else if (abs(data[i]) > peakRight) {
                    peakThird = peakRight; peakRight = abs(data[i])
                } else if (abs(data[i]) > peakThird) {
                    peakThird = abs(data[i])
                }
            }

            // 用立方平均数平滑三个峰
            combinedLevel = cbrt(
                (peakLeft.toDouble().pow(3) + peakRight.toDouble()
                    .pow(3) + peakThird.toDouble().pow(3)) / 3
            ).toInt()
        } ?: run {
            // A null frame clears the level, and the else branch below then hides the bars.
            combinedLevel = null
        }
        combinedLevel?.let {
            // The scale is out of 127. Peaks 127, 0, 0 give cbrt(127³/3) ≈ 88, so the percent is
            // 88*100/127 = 69 and volumeLevel is 0.69.
            volumePercent = when {
                it < -127 -> 0
                else -> (abs(it) * 100 / 127.0).toInt()
            }

            binding?.pbLeftSpectrum?.isSelected = VBEQInstance.getVbPercent() == 200
            binding?.pbRightSpectrum?.isSelected = VBEQInstance.getVbPercent() == 200
            volumeLevel = (volumePercent / 100.0).toFloat()
            binding?.pbLeftSpectrum?.visibility = View.VISIBLE
            binding?.pbRightSpectrum?.visibility = View.VISIBLE
        } ?: run {
            volumePercent = 0
            volumeLevel = 0f
            // GONE rather than INVISIBLE, so the bars give up their layout space while no frame
            // arrives.
            binding?.pbLeftSpectrum?.visibility = View.GONE
            binding?.pbRightSpectrum?.visibility = View.GONE
        }
        binding?.pbLeftSpectrum?.run {
            // The second argument is true only when the new level is below the bar's current scale
            // progress, so only falls are animated.
            setProgressAnimated(
                volumePercent,
                volumePercent < getScaleProgress()
            )
        }
        binding?.pbRightSpectrum?.run {
            setProgressAnimated(
                volumePercent,
                volumePercent < getScaleProgress()
            )
        }
    }

    /**
     * Runs callBack at most once on every path. The rating branch runs it directly, the gate
     * branch hands it to showAd with the "Inter_Volume" placement, and otherwise it runs
     * immediately.
     */
    fun showAdThenRun(callBack: () -> Unit) {
        val act = requireHostActivity()
        if (AppConfig.getNeedRated().get() && RatingStarDialog.ratingShowCount <= 4) {
            RatingStarDialog.ratingShowCount += 1
            // Only the action that brings the counter to exactly 4 takes this branch. It skips the
            // interstitial even when the 24-hour check suppresses the dialog.
            if (RatingStarDialog.ratingShowCount == 4) {
                if (System.currentTimeMillis() - AppConfig.getRatedTime().get() > 1000 * 60 * 60 * 24) {
                    RatingStarDialog(act).showAtDefault()
                }
                callBack.invoke()

                return
            }
        }
        // The ad is attempted only when PlaybackGuards.singleGate grants a permit. If no permit is
        // available, the value is applied at once without an ad.
        if (PlaybackGuards.singleGate.value.tryAcquire()) {
            showAd("Inter_Volume", callBack)
            return
        }
        callBack.invoke()

    }
}
