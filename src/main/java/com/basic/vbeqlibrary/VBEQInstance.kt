package com.basic.vbeqlibrary

import android.content.Context
import android.content.SharedPreferences
import android.media.audiofx.BassBoost
import android.media.audiofx.Virtualizer
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import app.equalizer.AbstractEqualizer
import app.equalizer.DynamicsEqualizer
import app.equalizer.LegacyEqualizer
import app.equalizer.SdkCompat
import app.equalizer.db.EqPresetRepository
import audio.LoudnessController
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The audio engine: the equalizer (legacy Equalizer below API 28, DynamicsProcessing from 28),
 * bass boost, virtualizer and loudness on one audio session, with their settings kept in
 * preferences. Every change is handed to [listeners], through [handler] when there is one.
 */
object VBEQInstance {

    object Config {
        /**
         * What changed. Posted as a message's obj through [handler] and handed to every listener.
         */
        enum class ChangeType { Enable, EqParameterListPreset, BassBoost, Virtualizer, Loudness }
    }

    /**
     * The saved settings: the switch, the current preset's id, the bass and virtualizer strengths
     * and the volume-booster percent, in the preferences of [mContext].
     */
    object Settings {

        /**
         * Milliseconds between a switch and the effects following it.
         */
        object Timing {
            var startDelay = 0
            var stopDelay = 0
        }

        /**
         * Null while no context is set, so nothing is read or saved.
         */
        fun current(): SharedPreferences? = mContext.get()?.getSharedPreferences("vbeq_settings", Context.MODE_PRIVATE)

        fun setEnabled(enabled: Boolean) {
            current()?.edit()?.putBoolean(Config.ChangeType.Enable.name, enabled)?.apply()
            val toggle = { EffectToggle(enabled).invoke(VBEQInstance) }
            handler?.postDelayed(toggle, (if (enabled) Timing.startDelay else Timing.stopDelay).toLong()) ?: toggle()
            postChange(Config.ChangeType.Enable)
        }

        fun saveEffectValue(type: Config.ChangeType, value: Int) {
            current()?.edit()?.putInt(type.name, value)?.apply()
            postChange(type)
        }
    }

    @JvmField
    val listeners = CopyOnWriteArrayList<(Config.ChangeType) -> Unit>()

    var handler: Handler? = null
    var mContext: WeakReference<Context?> = WeakReference(null)
    val lock = Any()

    /**
     * The gain in dB that the legacy equalizer maps onto the device's full band level range.
     */
    var maxGain = 15f

    /**
     * The LoudnessEnhancer gain in millibels at 200 %.
     */
    var loudnessGain = 8000
    var bandCount = 10

    /**
     * Null until the app names the session; no effect is made before that.
     */
    var audioSessionId: Int? = null

    var equalizer: AbstractEqualizer? = null
    var bassBoost: BassBoost? = null
    var virtualizer: Virtualizer? = null
    var loudnessController: LoudnessController? = null

    var currentPreset: EqParameterListPreset? = null
    var bassStrength: Short = 0
    var virtualizerStrength: Short = 0
    var initialized = false

    /**
     * The volume-booster percent in force (0–200). Setting it applies it; [setLoudness] also saves it.
     */
    var volumePercent = 100
        set(value) {
            field = value
            runCatching { loudnessController?.setVolume(value) }
        }

    val isEnabled: Boolean
        get() = Settings.current()?.getBoolean(Config.ChangeType.Enable.name, false) ?: false

    val isSupported: Boolean
        get() = equalizer != null

    /**
     * The current preset's band gains, in band order.
     */
    val data: List<Float>
        get() = currentPreset?.data?.map { it.gain } ?: emptyList()

    fun currentPresetId(): Long =
        currentPreset?.id ?: Settings.current()?.getLong(Config.ChangeType.EqParameterListPreset.name, 0L) ?: 0L

    /**
     * The saved volume-booster percent; before one is saved, the percent in force.
     */
    fun getVbPercent(): Int = Settings.current()?.getInt(Config.ChangeType.Loudness.name, volumePercent) ?: volumePercent

    fun setLoudness(percent: Int) {
        Settings.current()?.edit()?.putInt(Config.ChangeType.Loudness.name, percent)?.apply()
        volumePercent = percent
    }

    /**
     * Adds a listener; with an owner, it is removed again when the owner is destroyed.
     */
    fun observe(owner: LifecycleOwner?, listener: (Config.ChangeType) -> Unit) {
        listeners.add(listener)
        owner?.lifecycle?.addObserver(ConfigChangeObserver(listener))
    }

    private fun postChange(type: Config.ChangeType) {
        val handler = handler
        if (handler != null) {
            val message = handler.obtainMessage()
            message.obj = type
            handler.sendMessage(message)
        } else {
            listeners.forEach { it(type) }
        }
    }

    // The effects are made at the highest priority; a device that refuses one leaves it null.
    fun initEqualizer() {
        val session = audioSessionId ?: return
        equalizer = runCatching {
            if (SdkCompat.isModernSdk) DynamicsEqualizer(session, bandCount) else LegacyEqualizer(session, maxGain)
        }.getOrNull()
    }

    fun initBassBoost() {
        val session = audioSessionId ?: return
        bassBoost = runCatching { BassBoost(Int.MAX_VALUE, session) }.getOrNull()
    }

    fun initVirtualizer() {
        val session = audioSessionId ?: return
        virtualizer = runCatching { Virtualizer(Int.MAX_VALUE, session) }.getOrNull()
    }

    /**
     * Makes the preset current, saves its id and sets its bands on the equalizer.
     */
    fun applyPreset(preset: EqParameterListPreset) {
        currentPreset = preset
        Settings.current()?.edit()?.putLong(Config.ChangeType.EqParameterListPreset.name, preset.id)?.apply()
        if (equalizer == null) {
            initEqualizer()
        }
        equalizer?.applyPreset(preset)
        postChange(Config.ChangeType.EqParameterListPreset)
    }

    /**
     * Strength 0–1000, not saved (see [Settings.saveEffectValue]).
     */
    fun applyBassBoost(strength: Short) {
        bassStrength = strength
        runCatching { bassBoost?.setStrength(strength) }
    }

    fun applyVirtualizer(strength: Short) {
        virtualizerStrength = strength
        runCatching { virtualizer?.setStrength(strength) }
    }

    /**
     * Switches the effects on or off as the settings say.
     */
    fun applySettings(settings: SharedPreferences?) {
        EffectToggle(settings?.getBoolean(Config.ChangeType.Enable.name, false) ?: false).invoke(this)
    }

    /**
     * Loads the saved preset (or the stored "customize" one) and sets it on a new equalizer.
     */
    fun restoreEqualizer() {
        currentPreset = runCatching {
            EqPresetRepository.eqDao.loadPreset(currentPresetId())
                ?: EqPresetRepository.eqDao.queryPresetByName("customize", 0)
        }.getOrNull()
        if (equalizer == null) {
            initEqualizer()
        }
        equalizer?.applyPreset(currentPreset)
        initialized = true
        postChange(Config.ChangeType.EqParameterListPreset)
    }

    fun restoreBassBoost() {
        bassStrength = (Settings.current()?.getInt(Config.ChangeType.BassBoost.name, 0) ?: 0).toShort()
        if (bassBoost == null) {
            initBassBoost()
        }
        applyBassBoost(bassStrength)
    }

    fun restoreVirtualizer() {
        virtualizerStrength = (Settings.current()?.getInt(Config.ChangeType.Virtualizer.name, 0) ?: 0).toShort()
        if (virtualizer == null) {
            initVirtualizer()
        }
        applyVirtualizer(virtualizerStrength)
    }

    fun restoreLoudness() {
        val session = audioSessionId ?: return
        val context = mContext.get() ?: return
        synchronized(lock) {
            if (loudnessController == null) {
                loudnessController = runCatching { LoudnessController(context, session, loudnessGain) }.getOrNull()
            }
        }
        volumePercent = getVbPercent()
    }
}
