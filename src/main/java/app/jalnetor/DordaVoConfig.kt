package app.jalnetor

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import prefs.PreferenceHelper
import widget.HoleView

/**
 * The edge-lighting ("DordaVo") settings, kept in the "BasicSp" preferences under the names of
 * [SessionTracker.Key], and the in-app border view whose context they use. Each write tells the
 * change listeners which key changed, save the border style's icon, whose picker tells them itself.
 * Sizes are pixels; a negative speed runs the border anticlockwise.
 */
object DordaVoConfig {
    /** The in-app border; App sets it before anything reads a setting. */
    var marqueeView: HoleView? = null

    /** Whether the border shows over other apps, given whether the app is in the background (App sets DualHandler). */
    var enabledCheck: ((Boolean) -> Boolean)? = null

    /** Set by SetFlagAction when a setting changes. */
    var settingsChanged = false

    private val listeners = ArrayList<(SessionTracker.Key) -> Unit>()

    fun hostView(): HoleView = checkNotNull(marqueeView) { "DordaVoConfig.marqueeView is not set" }

    val appContext: Context get() = hostView().context.applicationContext

    val store: SharedPreferences get() = PreferenceHelper.getPrefs(appContext, "BasicSp")

    fun observeChanges(listener: (SessionTracker.Key) -> Unit) {
        listeners += listener
    }

    fun notifyChanged(key: SessionTracker.Key) {
        listeners.forEach { it(key) }
    }

    fun saveFloat(key: SessionTracker.Key, value: Float) {
        store.edit().putFloat(key.name, value).apply()
        notifyChanged(key)
    }

    fun putLong(key: SessionTracker.Key, value: Long) {
        store.edit().putLong(key.name, value).apply()
        notifyChanged(key)
    }

    fun setSetting(store: SharedPreferences, key: SessionTracker.Key, value: Boolean) {
        store.edit().putBoolean(key.name, value).apply()
        notifyChanged(key)
    }

    /** The stored number, read as the type of [defaultValue] (Long, Int, else Float). */
    fun readValue(key: SessionTracker.Key, defaultValue: Number): Number = when (defaultValue) {
        is Long -> store.getLong(key.name, defaultValue)
        is Int -> store.getInt(key.name, defaultValue)
        else -> store.getFloat(key.name, defaultValue.toFloat())
    }

    object SessionTracker {
        enum class Key {
            DordaVoEnable, OverOtherAppEnable, BorderColorGroupId, BorderSpeed, BorderWidth,
            ScreenTopRadius, ScreenBottomRadius, ShapeDrawable, ShapeDrawableResId,
            WidthWaterDropAndNotch, NotchBottomWidth, HeightWaterDropAndNotch, TopRadiusWaterDropAndNotch,
            BottomRadiusWaterDropAndNotch, HoleCenterX, HoleCenterY, HoleWidth, HoleHeight, HoleType, ScreenType
        }

        object Defaults {
            /** The colours of a border with no stored colour group. */
            val colors = intArrayOf(
                Color.parseColor("#FFF067"), Color.parseColor("#A6FFDC"),
                Color.parseColor("#2DFFF2"), Color.parseColor("#00E0FF")
            )
            const val holeCenterX = 0.5f
            const val holeCenterY = 0.03f
            const val borderSpeed = 10f
            const val borderWidth = 12f
            const val screenRadius = 100f
            const val notchTopWidth = 240f
            const val notchBottomWidth = 160f
            const val notchHeight = 80f
            const val notchTopRadius = 20f
            const val notchBottomRadius = 40f
            const val holeWidth = 90f
            const val holeHeight = 60f
        }

        fun isEnabled(): Boolean = store.getBoolean(Key.DordaVoEnable.name, false)
        fun isOverlayEnabled(): Boolean = store.getBoolean(Key.OverOtherAppEnable.name, false)

        fun borderSpeed(): Float = float(Key.BorderSpeed, Defaults.borderSpeed)
        fun borderWidth(): Float = float(Key.BorderWidth, Defaults.borderWidth)
        fun topRadius(): Float = float(Key.ScreenTopRadius, Defaults.screenRadius)
        fun bottomRadius(): Float = float(Key.ScreenBottomRadius, Defaults.screenRadius)
        fun notchTopWidth(): Float = float(Key.WidthWaterDropAndNotch, Defaults.notchTopWidth)
        fun notchBottomWidth(): Float = float(Key.NotchBottomWidth, Defaults.notchBottomWidth)
        fun notchHeight(): Float = float(Key.HeightWaterDropAndNotch, Defaults.notchHeight)
        fun notchTopRadius(): Float = float(Key.TopRadiusWaterDropAndNotch, Defaults.notchTopRadius)
        fun notchBottomRadius(): Float = float(Key.BottomRadiusWaterDropAndNotch, Defaults.notchBottomRadius)
        fun holeWidth(): Float = float(Key.HoleWidth, Defaults.holeWidth)
        fun holeHeight(): Float = float(Key.HoleHeight, Defaults.holeHeight)

        private fun float(key: Key, default: Float) = readValue(key, default).toFloat()

        /** The screen's cut-out that the border follows. */
        fun screenShape(): HoleView.HoleType = type(Key.ScreenType, HoleView.HoleType.Default)

        /** The punch hole's kind (capsule or circle), kept while another cut-out is chosen. */
        fun currentHoleType(): HoleView.HoleType = type(Key.HoleType, HoleView.HoleType.HoleCircle)

        fun saveHoleType(type: HoleView.HoleType) = saveType(Key.ScreenType, type)

        /** A punch hole's kind is picked while the hole is the cut-out, so the cut-out follows it. */
        fun setHoleType(type: HoleView.HoleType) {
            saveType(Key.HoleType, type)
            saveType(Key.ScreenType, type)
        }

        private fun type(key: Key, default: HoleView.HoleType): HoleView.HoleType =
            HoleView.HoleType.entries.firstOrNull { it.name == store.getString(key.name, null) } ?: default

        private fun saveType(key: Key, type: HoleView.HoleType) {
            store.edit().putString(key.name, type.name).apply()
            notifyChanged(key)
        }

        /** The border style's icon, by resource name ("" or an unknown name: none). */
        var shapeName: String
            get() = store.getString(Key.ShapeDrawable.name, "") ?: ""
            set(value) {
                store.edit().putString(Key.ShapeDrawable.name, value).apply()
            }

        /** The icon's drawable; none is the "transparent" drawable. */
        var shapeRes: Int
            get() = appContext.resources.let { res ->
                shapeName.takeIf { it.isNotEmpty() }?.let { res.getIdentifier(it, null, null) }?.takeIf { it != 0 }
                    ?: res.getIdentifier("transparent", "drawable", appContext.packageName)
            }
            set(value) {
                shapeName = appContext.resources.getResourceName(value)
            }
    }
}
