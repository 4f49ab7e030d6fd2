/*
 * Drives the main screen's presenter. It taps the device's output mix with an Android Visualizer,
 * turns each FFT capture into a short magnitude array for the view, and forwards playing state and
 * haptic feedback. MvpPresenterImp implements both contracts declared here on top of the shared
 * service-bound presenter base. Lifecycle callbacks toggle a shared resumed flag that gates both
 * the FFT listener and the state callback, so nothing reaches the view while paused. The
 * visualizer is built on first use once RECORD_AUDIO is granted and is released in onDestroy.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.activity

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.media.audiofx.Visualizer
import android.os.Build
import android.os.Vibrator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import callback.MessageCallback
import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import com.basic.playingmusiclistenerlibrary.SongPlayer
import com.basic.vbeqlibrary.VBEQInstance
import com.basic.withoutbinding.SafeHandler
import com.obvevex.equalizer.sound.volume.App
import com.obvevex.equalizer.sound.volume.ui.controller.activity.base.BaseServiceControllerMvpController
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterAd
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterMusicPlayer
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterPermission
import contract.ActionView
import contract.StateView
import app.audio.eq.AppConfig
import app.audio.eq.MusicPlaybackController
import p3.ServiceMvpView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionUtils

object MainController {
    interface MvpView : ServiceMvpView, ActionView, StateView, EventBusPresenterAd {
        fun refreshView()

        fun getMarqueeView(): MarqueeCircleWithShapeView

        fun showAd()
    }

    interface MvpPresenter : BaseServiceControllerMvpController.MvpPresenter, EventBusPresenterPermission, EventBusPresenterMusicPlayer {
        fun setAdEnabled(enabled: Boolean)

        fun getMarqueeView(): MarqueeCircleWithShapeView

        fun vibrate()

        fun showAdIfEnabled()
    }

    class MvpPresenterImp(view: MvpView) :
            BaseServiceControllerMvpController.MvpPresenterImp<MvpView>(view), MvpPresenter {
        private var visualizer: Visualizer? = null
        /**
         * Last array handed to the view; set to null when playback stops or every non-DC bin of a
         * capture is zero.
         */
        var spectrum: IntArray? = null
        /**
         * Set only by onResume and onPause; the FFT listener and stateCallback drop their work
         * while it is false.
         */
        var resumed = false
        private val stateCallback: (Boolean) -> Unit
        /**
         * Guards visualizer creation so concurrent callers construct at most one instance.
         */
        private val lock = Any()

        /**
         * PUBLICATION mode may run the initializer more than once under contention, but only one
         * result is kept; the safe cast yields null when no vibrator service exists.
         */
        private val vibratorLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator?
        }

        /**
         * stateCallback is assigned here but reads handler only when invoked, which happens after
         * construction, since handler is initialized below this block.
         */
        init {
            if (VBEQInstance.isSupported && !VBEQInstance.initialized) {
                VBEQInstance.initialized = true
            }
            // If the context is neither a LifecycleOwner nor wraps one, the state is silently
            // dropped.
            stateCallback = { enabled ->
                // Only forward the state while the context is tied to a lifecycle and the screen is resumed
                val owner: LifecycleOwner? = when (val ctx = context) {
                    is LifecycleOwner -> ctx
                    is ContextWrapper -> ctx.baseContext as? LifecycleOwner
                    else -> null
                }
                owner?.let {
                    if (resumed) {
                        handler.sendEmptyMessage(101)
                        view.updatePlaybackState(enabled)
                    }
                }
                Unit
            }

            // Creates the visualizer if permission is already granted; the takeIf guard avoids
            // re-enabling one that getVisualizer just switched on.
            getVisualizer()?.takeIf { !it.enabled }?.let { it.enabled = true }

        }

        private val vibrationPatternLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            AppConfig.VibrateConfigHolder.VibrationEffectHolder()
        }
        /**
         * Pending messages are cleared in onDestroy so none are delivered after the screen is
         * gone.
         */
        private val handler = SafeHandler(context, MessageCallback(this, view))

        override fun getMarqueeView(): MarqueeCircleWithShapeView {
            return view.getMarqueeView()
        }

        override fun vibrate() {
            // Both the user setting and the VIBRATE permission must hold; any exception from the
            // vibrator is swallowed by runCatching.
            if (AppConfig.VibrateConfigHolder.isVibrateEnabled() && PermissionUtils.hasPermission(App.getAppContext(), Manifest.permission.VIBRATE)) {
                vibratorLazy.value?.let {
                    runCatching {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            it.vibrate(vibrationPatternLazy.value.vibrationEffect)
                        } else {
                            // Before API 26 there is no VibrationEffect, so a fixed 40 ms pulse is
                            // used.
                            it.vibrate(40L)
                        }
                    }
                }
            }
        }

        override fun setPlaying(enabled: Boolean) {
            stateCallback(enabled)
        }

        override fun setAdEnabled(enabled: Boolean) {
            serviceBinder?.setAdEnabled(enabled)
        }

        /**
         * Only an explicit true acts; false and null leave state and visualizer untouched.
         */
        override fun onEnabledChanged(enabled: Boolean?) {
            if (enabled == true) {
                stateCallback(MusicPlaybackController.refreshPlayingState())
                getVisualizer()?.takeIf { !it.enabled }?.let { it.enabled = true }
            }
        }

        override fun updateTitle(player: SongPlayer?) {

        }

        /**
         * Despite the name, the gate is playback: the ad shows only while nothing is playing.
         */
        override fun showAdIfEnabled() {
            if (!MusicPlaybackController.refreshPlayingState()) {
                view.showAd()
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            // Removing messages first keeps a queued state update from reaching a destroyed view.
            handler.removeCallbacksAndMessages(null)
            getVisualizer()?.let {
                if (it.enabled) {
                    it.enabled = false
                }
                // The listener is detached before release so no capture callback runs against a
                // released instance.
                it.setDataCaptureListener(null, 0, false, false)
                it.release()
            }

        }

        /**
         * EventBus needs the annotated method on the subscriber class itself; the body defers to
         * the default in MvpPresenter and runs on the main thread.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onMusicPlayerMessageEvent(message: EventBusPresenterMusicPlayer.MusicPlayerMessage) {
            super<MvpPresenter>.onMusicPlayerMessageEvent(message)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            resumed = false
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onPermissionMessageEvent(message: EventBusPresenterPermission.PermissionMessage) {
            super<MvpPresenter>.onPermissionMessageEvent(message)
        }

        /**
         * Pushes fresh playing state on every resume because updates were dropped while resumed
         * was false.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            resumed = true
            view.refreshView()
            stateCallback(MusicPlaybackController.refreshPlayingState())
        }

        /**
         * Double-checked creation: a failed construction leaves the field null, so the next call
         * retries.
         */
        fun getVisualizer(): Visualizer? {
            if (visualizer == null && PermissionUtils.hasPermission(App.getAppContext(), Manifest.permission.RECORD_AUDIO)) {

                synchronized(lock) {
                    if (visualizer == null) {
                        visualizer = runCatching {
                            // Session 0 attaches to the global output mix rather than one player's
                            // session.
                            Visualizer(0).apply {
                                // Capture size can only be changed while the visualizer is
                                // disabled, so it is switched off before setCaptureSize.
                                enabled = false
                                // Uses the largest supported capture size, falling back to 1024 if
                                // the range cannot be read.
                                val captureSize = runCatching {
                                    Visualizer.getCaptureSizeRange()[1]
                                }.getOrDefault(1024)
                                setCaptureSize(captureSize)

                                setDataCaptureListener(object : Visualizer.OnDataCaptureListener {

                                    // Waveform capture is turned off in the registration below, so
                                    // only FFT data arrives.
                                    override fun onWaveFormDataCapture(
                                            visu: Visualizer?,
                                            bytes: ByteArray?,
                                            samplingRate: Int
                                    ) {
                                    }

                                    override fun onFftDataCapture(
                                            visu: Visualizer?,
                                            fft: ByteArray,
                                            samplingRate: Int
                                    ) {

                                        if (!resumed) {
                                            return
                                        }
                                        if (MusicPlaybackController.isPlaying) {

                                            // 输出的数据长度变为原始数据的一半，并且左上角数据是直流部分，无视
                                            var n = 17
                                            // 直流数据+奈奎斯特频率的数据一般是0，无视
                                            n = Math.min(n, fft.size / 2)
                                            // With a 1024-byte capture, fft.size / 2 is 512, so n
                                            // stays at 17 bins.
                                            n = Math.min(n, fft.size / 2 + 1)

                                            // Android packs the DC real part at fft[0], then real
                                            // and imaginary pairs from fft[2]; e.g. fft[2]=3,
                                            // fft[3]=4 gives magnitude 5 for bin 1.
                                            val spectrums = IntArray(n) { index ->
                                                if (index == 0) Math.abs(fft[0].toInt()) else Math.hypot(
                                                        fft[index * 2].toDouble(),
                                                        fft[index * 2 + 1].toDouble()
                                                ).toInt()
                                            }.takeIf {
                                                // A capture whose bins 1 to 16 are all zero becomes
                                                // null, so silence clears the display instead of
                                                // drawing flat bars.
                                                it.drop(1).any { i -> i > 0 || i < 0 }
                                            }


                                            spectrum = spectrums
                                            view.onFftData(spectrum)
                                        } else {
                                            // Sends null only once after playback stops, not on
                                            // every idle capture.
                                            if (spectrum != null) {
                                                spectrum = null
                                                view.onFftData(null)
                                            }
                                        }
                                    }
                                }, MAX_CAPTURE_RATE, false, true)
                                // Pushes the current spectrum right away, then enabling starts
                                // periodic capture.
                                view.onFftData(spectrum)
                                enabled = true
                            }
                        }.getOrNull()
                    }
                }
            }
            return visualizer
        }

    }

    /**
     * Evaluated once when MainController is first accessed; the value is in millihertz and is used
     * as the FFT capture rate.
     */
    val MAX_CAPTURE_RATE = Visualizer.getMaxCaptureRate()
}
