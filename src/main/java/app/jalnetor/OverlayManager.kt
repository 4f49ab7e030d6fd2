/*
 * Owns the edge-lighting overlay window. It holds a lazily created view, its full-screen layout, a
 * configuration change receiver, and flags shared with ConfigChangeReceiver. show() is the entry
 * point: it records the request and registers the receiver. Then, in portrait with overlay
 * permission, it adds the view once, reloads the border colour group while a config is pending,
 * and passes the view to CommonUtils.showView.
 */
package app.jalnetor

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Point
import android.hardware.input.InputManager
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import app.sidechannel.NotificationSideChannel.CommonUtils
import widget.HoleView
import widget.SimpleHoleView

object OverlayManager {
    /**
     * The overlay's type follows the host view: a marquee host gets a marquee overlay, and any
     * other host gets a SimpleHoleView. Creating the view also subscribes to DordaVoConfig
     * changes, which set isConfigPending.
     */
    val view: HoleView by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val obj = if (DordaVoConfig.hostView() is MarqueeCircleWithShapeView) {
            MarqueeCircleWithShapeView(DordaVoConfig.hostView().context, null)
        } else {
            SimpleHoleView(DordaVoConfig.hostView().context)
        }
        DordaVoConfig.observeChanges { isConfigPending = true }
        obj
    }

    private val layoutParams: WindowManager.LayoutParams by lazy(LazyThreadSafetyMode.PUBLICATION) {
        WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            format = PixelFormat.RGBA_8888
            flags = 952

            // From API 31 the window alpha is set to the platform's maximum obscuring opacity for
            // touch.
            if (Build.VERSION.SDK_INT >= 31) {
                val inputManager = DordaVoConfig.hostView().context.getSystemService(Context.INPUT_SERVICE)
                if (inputManager is InputManager) {
                    alpha = inputManager.maximumObscuringOpacityForTouch
                }
            }

            this.gravity = Gravity.TOP or Gravity.START // 8388659
            windowAnimations = android.R.style.Animation_Toast

            // Set to full screen dimensions
            val size = Point()
            val windowManager = DordaVoConfig.hostView().context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // The real display size includes the system bars. It is read once, when the params are
            // first built, so later rotations do not update width and height.
            windowManager.defaultDisplay.getRealSize(size) // Use getRealSize to include nav bar
            width = size.x
            height = size.y
        }
    }

    // State flags
    internal var isConfigPending = true
    var isShowRequested = false
    var isViewAdded = false

    /**
     * Only show() touches this, and lazy runs the block once, so the receiver is registered at
     * most once.
     */
    internal val configReceiver: ConfigChangeReceiver by lazy {
        ConfigChangeReceiver().apply {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED)
            DordaVoConfig.hostView().context.registerReceiver(this, filter)
        }
    }

    fun isPortrait(): Boolean {
        val context: Context = DordaVoConfig.hostView().context
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    fun show() {
        isShowRequested = true
        // First access registers the configuration change receiver
        configReceiver
        if (isPortrait()) {
            val context = view.context
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
                if (!isViewAdded) {
                    // An exception from addView is swallowed and leaves isViewAdded false, so the
                    // next show() tries to add the view again.
                    try {
                        // 获取 WindowManager 并添加视图
                        val windowManager = DordaVoConfig.hostView().context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        windowManager.addView(view, layoutParams)
                        isViewAdded = true
                    } catch (_: Throwable) {
                    }
                }
                // The flag is cleared before the async load starts, so repeated show() calls do
                // not start duplicate loads; only the first show and later config changes trigger
                // a reload.
                if (isConfigPending) {
                    isConfigPending = false

                    val onConfig: (HoleView.Config) -> Unit = { config ->
                        view.setMarqueeCircleViewConfiguration(config)
                    }

                    val configBuilder = ColorGroupConfigLoader(onConfig)
                    val defaultCallback = DefaultColorGroupCallback(configBuilder)
                    // The stored border group id, -1 when unset, is looked up. A missing group
                    // becomes null, and DefaultColorGroupCallback substitutes the default colours.
                    // ColorGroupConfigLoader then builds the config, and onConfig applies it to
                    // the overlay view.
                    ColorRepository.subscribe(
                        loader = LoadColorGroupById(
                            colorGroupId = DordaVoConfig.readValue(
                                DordaVoConfig.SessionTracker.Key.BorderColorGroupId, -1L
                            ).toLong()
                        ),
                        onSuccess = defaultCallback,
                        onError = NullOnErrorCallback(defaultCallback)
                    )
                }
                CommonUtils.showView(view)
            }
        }
    }
}
