/*
 * Base popup dialog around a PopupWindow created while the object is constructed, with content
 * view, size, gravity and dim level chosen by overridable hooks. showAtLocation dims the activity
 * window by lowering its alpha, then posts a ShowAtLocationRunnable to the anchor view; showNow
 * saves the system UI visibility, registers the dialog with the activity lifecycle and shows the
 * popup. onWindowDismissed undoes that state before notifying onDismiss and dismissListener, and
 * the lifecycle destroy event dismisses an open popup.
 */
package com.basic.withoutbinding

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import prefs.DismissListener
import com.obvevex.equalizer.sound.volume.R
import prefs.ShowAtLocationRunnable
import prefs.ViewClickHandler

/**
 * 1、添加dialog关闭时的事件处理
 * 2、透明化父view
 */
abstract class BasicPopDialogWithoutBinding<out A : Activity>(
    val activity: A
) : ViewClickHandler,
    LifecycleObserver {

    /**
     * Called from popupWindow's initializer during base construction, before any subclass property
     * initializers have run, so implementations must not rely on subclass fields.
     */
    protected abstract fun createContentView(): View

    /**
     * Zero means nothing was saved, and restoreWindow then leaves the decor view's flags
     * untouched.
     */
    protected var savedSystemUiVisibility = 0

    protected open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    protected open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    protected open fun getBackgroundAlpha(): Float = 0.5f

    protected open fun getGravity(): Int = Gravity.CENTER

    /**
     * 获取所有控件
     */
    protected open fun getBindingViews(): Array<out View?>? = null

    protected open var dismissListener: PopupWindow.OnDismissListener? = null

    override fun setOnClickHandler(view: View, listener: (View) -> Unit) {
        super.setOnClickHandler(view, listener)
    }

    override fun getContext(): Context = activity

    /**
     * 窗口未显示时，设置父view透明度并在locationView上显示窗口<br>
     * 如果需要修改透明度，重写[getBackgroundAlpha()]返回新的透明度
     * @param locationView 需要显示的view
     * @param gravity 显示位置
     * @param x x坐标
     * @param y y坐标
     */
    protected open fun showAtLocation(
        locationView: View,
        gravity: Int,
        x: Int,
        y: Int
    ) {
        // Nothing is shown on a finishing or destroyed activity.
        if (activity.isFinishing || activity.isDestroyed) return

        // The dim is applied only when the popup is not already showing, and an alpha of exactly
        // 1.0 skips it.
        if (!popupWindow.isShowing) {
            getBackgroundAlpha().let {
                if (it != 1.0f) {
                    setWindowAlpha(it)
                }
            }

            locationView.post(ShowAtLocationRunnable(this, locationView, gravity, x, y))
        }
    }

    open fun showAtDefault() {
        // Anchors to the activity's decor view using getGravity() and no offset.
        showAtLocation(activity.window.decorView, this.getGravity(), 0, 0)
    }

    /**
     * 关闭之前恢复先前父view样式
     */
    protected open fun restoreWindow() {
        // The LifecycleOwner is found the same way as in saveWindow: the activity itself, or the
        // base context of a ContextWrapper.
        if (savedSystemUiVisibility != 0) {
            activity.window.decorView.systemUiVisibility = savedSystemUiVisibility
        }
        getBackgroundAlpha().let {
            if (it != 1.0f) {
                // Any dim applied on show is undone by resetting the window to full opacity.
                setWindowAlpha(1.0f)
            }
        }
        activity.let { b ->
            var mActivity: LifecycleOwner? = null
            when (b) {
                is LifecycleOwner -> {
                    mActivity = b
                }

                is ContextWrapper -> {
                    val baseContext = b.baseContext
                    if (baseContext is LifecycleOwner) {
                        mActivity = baseContext
                    }
                }
            }
            mActivity?.lifecycle?.removeObserver(this)
        }
    }

    /**
     * 显示window前保存父view的样式
     */
    protected open fun saveWindow() {
        // Saved just before showing so restoreWindow can put the decor view back as it was.
        savedSystemUiVisibility = activity.window.decorView.systemUiVisibility
        activity.let { b ->
            var mActivity: LifecycleOwner? = null
            when (b) {
                is LifecycleOwner -> {
                    mActivity = b
                }

                is ContextWrapper -> {
                    val baseContext = b.baseContext
                    if (baseContext is LifecycleOwner) {
                        mActivity = baseContext
                    }
                }
            }
            // Removing before adding keeps the dialog registered once even when it is shown again.
            mActivity?.let { la ->
                la.lifecycle.removeObserver(this)
                la.lifecycle.addObserver(this)
            }
        }
    }

    protected open fun setWindowAlpha(alpha: Float) {
        // Clamped to the range 0 to 1; for example 1.5 becomes 1.0 and -0.2 becomes 0.0.
        val a = alpha.coerceAtMost(1.0f).coerceAtLeast(0.0f)
        val window = activity.window
        val params = window.attributes
        params.alpha = a
        window.attributes = params
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    protected open fun onDismiss() {}

    internal fun showNow(locationView: View, gravity: Int, x: Int, y: Int) {
        // Checked again because the activity may finish between posting and running, and a popup
        // already showing is not shown twice.
        if (activity.isFinishing || activity.isDestroyed || popupWindow.isShowing) return
        saveWindow()
        popupWindow.showAtLocation(locationView, gravity, x, y)
    }

    /**
     * The window is restored and the observer removed before the subclass hook and the external
     * listener run.
     */
    internal fun onWindowDismissed() {
        restoreWindow()
        onDismiss()
        dismissListener?.onDismiss()
    }

    /**
     * Runs when the observed lifecycle reaches destroy, so an open popup is dismissed with its
     * activity; overrides must call super.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @CallSuper
    protected open fun onActivityDestroy() {
        dismiss()
    }

    open val isShowing: Boolean get() = popupWindow.isShowing

    open fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    override fun onClickView(view: View) {}

    protected val popupWindow: PopupWindow = createPopupWindow()

    private fun createPopupWindow(): PopupWindow =
        PopupWindow(createContentView(), getWidth(), getHeight(), true).apply {
            animationStyle = R.style.ScaleAnimStyle
            isClippingEnabled = true
            // A transparent background drawable is set for the popup.
            setBackgroundDrawable(ContextCompat.getDrawable(activity, R.color.transparent))

            setOnDismissListener(DismissListener(this@BasicPopDialogWithoutBinding))
        }
}
