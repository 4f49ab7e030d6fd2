/*
 * Draws a microphone spectrum as a row of progress bars, optionally with a band-gain curve in
 * front of or behind them, and restyles both when the theme skin changes. Construction first
 * gathers the bars from the bound layout and then applies the current skin, so the skin reaches
 * every collected bar. updateSpectrum samples each incoming array onto the bars by position.
 * setSwitchOn and setShowWave enable, fill or hide the curve. The main-thread EventBus subscribers
 * pass theme, switch and curve-visibility messages on to inherited handlers.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import android.content.ContextWrapper
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.transition.TransitionManager
import app.audio.eq.AppConfig
import app.model.ThemeSkin
import app.sidechannel.NotificationSideChannel.CommonUtils
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.LayoutMicrophoneSpectrumListBinding
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterThemeSkin
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterVBEQConfigChanged
import com.obvevex.equalizer.sound.volume.ui.view.EqParameterWaveView
import com.obvevex.equalizer.sound.volume.ui.view.SpectrumProgressBar
import com.obvevex.equalizer.sound.volume.ui.view_holder.base.BaseEventBusListenerViewHolder
import holder.SpectrumHolder
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MicrophoneSpectrumListViewHolder(lifecycleOwner: LifecycleOwner, vb: LayoutMicrophoneSpectrumListBinding,initParameterWave:Boolean) : BaseEventBusListenerViewHolder<ByteArray,LayoutMicrophoneSpectrumListBinding>(vb,lifecycleOwner),SpectrumHolder,
    EventBusPresenterThemeSkin,
    EventBusPresenterVBEQConfigChanged.ShowEqParameterWave,
    EventBusPresenterVBEQConfigChanged.Switch{
    /**
     * Filled once in init with the bar children of the bar layout, in layout order, and that
     * position is the index used by spectrum sampling and skinning. The list stays empty when the
     * context isn't MainActivity, and then updateSpectrum and onDataChanged change no bars.
     */
    private val spectrumBars=ArrayList<SpectrumProgressBar>()
    /**
     * Inflating the stub replaces it with the curve view. Without initParameterWave the stub is
     * never inflated, and every curve call below is skipped by its null check.
     */
    private val parameterWaveView = if(initParameterWave)binding.vsParameterWave.inflate() as EqParameterWaveView else null
    /** The curve of band gains, when this holder was built with one; pages draw into it. */
    val waveView: EqParameterWaveView? get() = parameterWaveView
    /**
     * The last band-gain curve given from outside. setSwitchOn draws it when on and draws an empty
     * curve when off, so the data survives the switch being turned off and on again; null draws as
     * empty.
     */
    var waveData:List<Float>?=null
    override fun updateSpectrum(spectrum: IntArray?) {
        if(spectrum!=null) {
            animateLayoutBaseIn()
            val progressBarSize = spectrumBars.size
            if(progressBarSize==0)return
            // Sampling stride: 64 values over 16 bars gives step 4, so bar i reads spectrum[4*i].
            // An array shorter than the bar count gives step 0 and nothing is drawn, although the
            // base has already been revealed above.
            val step = spectrum.size / progressBarSize
            if(step==0)return
            spectrumBars.forEachIndexed { index, spectrumProgressBar ->
                val spectrumValue = spectrum[index * step]
                // -128 is treated as silence, so the bar eases down to zero. Any other value is
                // set as its magnitude, so -40 and 40 both give 40.
                if (spectrumValue == -128) {
                    spectrumProgressBar.setProgressAnimated(0, true)
                }else {
                    spectrumProgressBar.setProgress(abs(spectrumValue))
                }
            }
        }else{
            // With no spectrum, the base is hidden only under non-default skins; the default skin
            // keeps it visible, as onDataChanged also shows it there.
            if(CommonUtils.isVisible(binding.layoutSpectrumProgressBarList.layoutBase)) {
                if (!ThemeSkin.defaultSkin.isCurrentSkin()) {
                    TransitionManager.beginDelayedTransition(binding.layoutSpectrumList)
                    CommonUtils.setInvisible(binding.layoutSpectrumProgressBarList.layoutBase)
                }
            }
            // Every bar falls to zero, including under the default skin where the base stays
            // visible.
            spectrumBars.forEach { it.setProgressAnimated(0,true) }

        }
    }

    /**
     * Both dimensions are -1, that is MATCH_PARENT. It is declared above init because property
     * initializers and init blocks run in source order, and the onDataChanged call in init reads
     * this value.
     */
    private val layoutParams=lazy(LazyThreadSafetyMode.PUBLICATION){ ViewGroup.LayoutParams(-1,-1) }
    init {
        // The context may be the activity itself or a wrapper around it. One level of unwrapping
        // is tried, and bars are collected only when a MainActivity is found.
        val context = context.takeIf { it is MainActivity } ?: (context as? ContextWrapper)?.baseContext?.takeIf { it is MainActivity }
        (context as? MainActivity)?.let {
            binding.layoutSpectrumProgressBarList.root.children.forEach {
                (it as? SpectrumProgressBar)?.let {
                    spectrumBars.add(it)
                }
            }
        }

        // Runs after the bars are collected so that the current skin's drawables reach them.
        onDataChanged(ThemeSkin.currentSkin)

        // The config value is cast as a Boolean, and the curve starts shown or gone to match it.
        val showWave = AppConfig.instance.showEqParameterWave.get() as Boolean
        parameterWaveView?.let { CommonUtils.setVisibleOrGone(it, showWave) }
    }

    /**
     * Only an INVISIBLE base is revealed, with a transition on the list layout. A GONE or already
     * visible base is left alone, so calling this for every spectrum frame does nothing past the
     * check.
     */
    private fun animateLayoutBaseIn(){
        if(binding.layoutSpectrumProgressBarList.layoutBase.visibility==View.INVISIBLE) {
            TransitionManager.beginDelayedTransition(binding.layoutSpectrumList)
            CommonUtils.showView(binding.layoutSpectrumProgressBarList.layoutBase)
        }
    }
    override fun setSwitchOn(run: Boolean) {
        binding.layoutSpectrumList.isEnabled = run
        binding.ivFgSpectrumList.isEnabled = run
        parameterWaveView?.isEnabled=run
        parameterWaveView?.updateWaveData(if(run) waveData?: emptyList() else emptyList(),true)
    }

    override fun setShowWave(show:Boolean) {
        parameterWaveView?.let { CommonUtils.setVisibleOrGone(it, show) }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAdInterMessageEvent(event: EventBusPresenterThemeSkin.ThemeSkinMessage) {
        super.onAdInterMessageEvent(event)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEqSwitchMessageEvent(event: EventBusPresenterVBEQConfigChanged.Switch.SwitchMessage) {
        super.onEqSwitchMessageEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onShowEqParameterWaveMessageEvent(event: EventBusPresenterVBEQConfigChanged.ShowEqParameterWave.ShowEqParameterWaveMessage) {
        super.onShowEqParameterWaveMessageEvent(event)
    }
    override fun onDataChanged(data: ThemeSkin) {
        // The base is revealed according to the skin marked current, while the curve placement and
        // drawables below follow data.
        if(ThemeSkin.defaultSkin.isCurrentSkin()){
            animateLayoutBaseIn()
        }
        // Under the default skin the curve is added last in the list layout and drawn over the
        // bars; under any other skin it goes to index 0, behind them. It is detached first because
        // a view that still has a parent can't be added again.
        parameterWaveView?.let {
            CommonUtils.detachFromParent(it)
            if(ThemeSkin.defaultSkin.skinName==data.skinName) {
                binding.layoutSpectrumList.addView(it, layoutParams.value)
            }else{
                binding.layoutSpectrumList.addView(it,0, layoutParams.value)
            }
        }

        // Picks the progress drawable of each spectrum bar for the given skin
        val applySkin: (Int, SpectrumProgressBar) -> Unit = when (data.skinName) {
            ThemeSkin.defaultSkin.skinName -> ({ index, spectrumProgressBar ->
                (getDrawable(R.drawable.progress_eq_microphone_spectrum) as? LayerDrawable)?.let {
                    spectrumProgressBar.mProgressLayerDrawable.setLayerDrawable(it)
                    spectrumProgressBar.onDataChanged(data)
                }
            })

            // A cycle of four by bar index: 0 gets spectrum1, 1 and 3 get spectrum2, and 2 gets
            // the plain drawable. Bar 6 has remainder 2, so it gets the plain one. The else branch
            // is reached only by a negative index.
            ThemeSkin.cyberpunkSkin.skinName -> ({ index, spectrumProgressBar ->
                val resId = when(index.rem(4)){
                    0->{
                        R.drawable.cyberpunk_progress_eq_microphone_spectrum1
                    }
                    1->{
                        R.drawable.cyberpunk_progress_eq_microphone_spectrum2
                    }
                    2->{
                        R.drawable.cyberpunk_progress_eq_microphone_spectrum
                    }
                    3->{
                        R.drawable.cyberpunk_progress_eq_microphone_spectrum2
                    }
                    else->{
                        R.drawable.cyberpunk_progress_eq_microphone_spectrum1
                    }
                }
                (getDrawable(resId) as? LayerDrawable)?.let {
                    spectrumProgressBar.mProgressLayerDrawable.setLayerDrawable(it)
                    spectrumProgressBar.onDataChanged(data)
                }
            })

            // Only bars 1, 4, 8 and 13 get the alternate drawable; every other index, including
            // any past 13, gets the plain one.
            ThemeSkin.gameSkin.skinName -> ({ index, spectrumProgressBar ->
                val resId = when(index){
                    1,4,8,13->{
                        R.drawable.game_progress_eq_microphone_spectrum1
                    }
                    else->{
                        R.drawable.game_progress_eq_microphone_spectrum
                    }
                }
                (getDrawable(resId) as? LayerDrawable)?.let {
                    spectrumProgressBar.mProgressLayerDrawable.setLayerDrawable(it)
                    spectrumProgressBar.onDataChanged(data)
                }
            })
            // Bars 1, 3, 5, 6, 11, 13 and 15 take the alternate drawable, and the rest take the
            // plain one.
            ThemeSkin.metalSkin.skinName -> ({ index, spectrumProgressBar ->
                val resId = when(index){
                    1,3,5,6,11,13,15->{
                        R.drawable.metal_progress_eq_microphone_spectrum1
                    }
                    else->{
                        R.drawable.metal_progress_eq_microphone_spectrum
                    }
                }
                (getDrawable(resId) as? LayerDrawable)?.let {
                    spectrumProgressBar.mProgressLayerDrawable.setLayerDrawable(it)
                    spectrumProgressBar.onDataChanged(data)
                }
            })
            else -> ({ index, spectrumProgressBar ->
                (getDrawable(R.drawable.progress_eq_microphone_spectrum) as? LayerDrawable)?.let {
                    spectrumProgressBar.mProgressLayerDrawable.setLayerDrawable(it)
                    spectrumProgressBar.onDataChanged(data)
                }
            })
        }
        // Skins are applied by position, so the bar order in the layout decides which patterned
        // drawable each bar gets.
        spectrumBars.forEachIndexed { index, spectrumProgressBar -> applySkin(index, spectrumProgressBar) }
    }
}
