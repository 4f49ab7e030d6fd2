/*
 * Keeps app settings as lazily created ConfigValue holders, each tied to one preference key and a
 * default. A holder's get() reads the stored value once through PreferenceHelper.getValue and then
 * serves its cache. Its set() writes through PreferenceHelper.putValue and updates the cache. The
 * property and method accessors below hand out the holders themselves. VibrateConfigHolder works
 * the same way, except that its default comes from a permission check at first use.
 */
package app.audio.eq

import android.os.VibrationEffect
import androidx.annotation.RequiresApi
import permission.PermissionUtils
import com.obvevex.equalizer.sound.volume.App
import prefs.PreferenceHelper

public object AppConfig {
    /**
     * Each holder is built on first access; with PUBLICATION mode, racing first callers may each
     * run the initializer, but all of them get the same stored instance.
     */
    val needRatedConfig: ConfigValue<Boolean> by lazy(LazyThreadSafetyMode.PUBLICATION) { ConfigValue("SpKeyNeedRated", true) }
    val ratedTimeConfig: ConfigValue<Long> by lazy(LazyThreadSafetyMode.PUBLICATION) { ConfigValue("SpKeyRatedTime", 0L) }
    val customizeColorConfig: ConfigValue<Boolean> by lazy(LazyThreadSafetyMode.PUBLICATION) { ConfigValue("is_customize_color", false) }
    val customizeEqCountConfig: ConfigValue<Int> by lazy(LazyThreadSafetyMode.PUBLICATION) { ConfigValue("CUSTOMIZE_EQ_COUNT", 1) }
    val firstInstallAppConfig: ConfigValue<Boolean> by lazy(LazyThreadSafetyMode.PUBLICATION) { ConfigValue("SP_KEY_FIRST_INSTALL_APP", true) }
    val neverShowVolumeTipConfig: ConfigValue<Boolean> by lazy(LazyThreadSafetyMode.PUBLICATION) { ConfigValue("never_show_volume_tip", false) }
    val firstEnterAppConfig: ConfigValue<Boolean> by lazy(LazyThreadSafetyMode.PUBLICATION) { ConfigValue("first_enter_app", true) }
    val secondEnterAppConfig: ConfigValue<Boolean> by lazy(LazyThreadSafetyMode.PUBLICATION) { ConfigValue("second_enter_app", true) }
    val firstEnterDordaVoConfig: ConfigValue<Boolean> by lazy(LazyThreadSafetyMode.PUBLICATION) { ConfigValue("first_enter_edge_lighting", true) }
    val secondEnterDordaVoConfig: ConfigValue<Boolean> by lazy(LazyThreadSafetyMode.PUBLICATION) { ConfigValue("second_enter_edge_lighting", true) }
    val showEqParameterWaveConfig: ConfigValue<Boolean> by lazy(LazyThreadSafetyMode.PUBLICATION) { ConfigValue("SHOW_EQ_PARAMETER_WAVE", true) }
    val enterMainCountConfig: ConfigValue<Int> by lazy(LazyThreadSafetyMode.PUBLICATION) { ConfigValue("ENTER_MAIN_COUNT", 0) }
    val firstShowEqListAniConfig: ConfigValue<Boolean> by lazy(LazyThreadSafetyMode.PUBLICATION) { ConfigValue("FIRST_SHOW_EQ_LIST_ANI", true) }
    val numericCurveShowConfig: ConfigValue<Boolean> by lazy(LazyThreadSafetyMode.PUBLICATION) { ConfigValue("IS_NUMERIC_CURVE_SHOW", true) }
    val requestNotificationConfig: ConfigValue<Boolean> by lazy(LazyThreadSafetyMode.PUBLICATION) { ConfigValue("IS_REQUEST_NOTIFICATION", false) }
    val firstOpenPermissionConfig: ConfigValue<Boolean> by lazy(LazyThreadSafetyMode.PUBLICATION) { ConfigValue("IS_FIRST_OPEN_PERMISSION", false) }

    /**
     * Exposes the object as a static field, so Java callers can reach it without INSTANCE.
     */
    @JvmField
    val instance: AppConfig = this

    /**
     * These getters return the ConfigValue holder, not the stored value. Callers still need
     * get() or set().
     */
    val neverShowVolume
        get() = neverShowVolumeTipConfig

    val firstInstallApp
        get() = firstInstallAppConfig

    val customizeColor
        get() = customizeColorConfig

    @JvmStatic
    fun getRatedTime() = ratedTimeConfig

    @JvmStatic
    fun getNeedRated() = needRatedConfig

    val showEqParameterWave
        get() = showEqParameterWaveConfig

    val firstEnterDordaVo
        get() = firstEnterDordaVoConfig

    val firstShowEqListAni
        get() = firstShowEqListAniConfig

    val numericCurveShow
        get() = numericCurveShowConfig

    val customizeEqCount
        get() = customizeEqCountConfig

    // Preference value that is read once from storage and cached afterwards.
    class ConfigValue<T : Any>(val configName: String, val default: T) {
        /**
         * Holds the default until the first get() or set() has run; only trust it once loaded is
         * true.
         */
        public var cachedValue: T = default
        public var loaded = false

        public fun get(): T {
            // After the first read, changes written to the same key without going through this
            // holder are not seen.
            if (this.loaded) {
                return this.cachedValue
            }
            // loaded is set before the read, so if getValue throws, later calls return the default
            // without reading storage again.
            this.loaded = true
            val value = PreferenceHelper.getValue(configName, default)
            this.cachedValue = value
            return value
        }

        public fun set(value: T) {
            // The first set() always writes, even when the value equals the default. For example,
            // set(true) on an unloaded holder with default true still stores true. Repeating the
            // same value after a load skips storage.
            if (this.cachedValue != value || !this.loaded) {
                this.loaded = true
                PreferenceHelper.putValue(configName, value)
            }
            // The cache is updated on both branches, so a skipped write still leaves get()
            // consistent.
            this.cachedValue = value
        }
    }

    object VibrateConfigHolder {
        class VibrationEffectHolder {
            /**
             * createOneShot needs API 26; this gives a 40 ms single pulse at the default amplitude
             * (-1).
             */
            @RequiresApi(26)
            val vibrationEffect: VibrationEffect = VibrationEffect.createOneShot(40, -1)
        }

        val vibrateConfig = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // The default is whether the app holds the VIBRATE permission, checked once when the
            // holder is first built; any stored value takes precedence over it.
            ConfigValue("CONFIG_NAME_Vibrate", PermissionUtils.hasPermission(App.getAppContext(), "android.permission.VIBRATE"))
        }

        public fun isVibrateEnabled(): Boolean = vibrateConfig.value.get()

        public fun setVibrateConfig(enabled: Boolean) = vibrateConfig.value.set(enabled)
    }
}
