/*
 * Groups stateless view helpers: binding inflation by reflection, click wiring, visibility
 * switches, dp conversion, drawable-to-bitmap rendering and immersive mode. CommonUtils does the
 * work, and Helpers builds on it and on the window's insets controller. No state is kept, so calls
 * need no order.
 */
package app.sidechannel

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import prefs.ViewClickHandler
import java.lang.reflect.ParameterizedType

/**
 * The app's view helpers.
 */
object NotificationSideChannel {

    object CommonUtils {

        /**
         * Inflates the binding class that [owner]'s class, or one of its superclasses, names as a
         * type argument of its superclass, through the generated static inflate method.
         */
        fun inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
            // Walks up from the runtime class, so a subclass of a class declared as
            // Base<FooBinding> still finds FooBinding.
            var cls: Class<*>? = owner.javaClass
            while (cls != null) {
                val type = cls.genericSuperclass
                if (type is ParameterizedType) {
                    for (arg in type.actualTypeArguments) {
                        // Only concrete ViewBinding classes qualify, and the first match in the
                        // nearest generic superclass wins.
                        if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg) && !arg.isInterface) {
                            // Generated binding classes expose a static inflate(LayoutInflater,
                            // ViewGroup, boolean); if it is absent, getMethod throws
                            // NoSuchMethodException.
                            val inflate = arg.getMethod(
                                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                            )
                            // The method is static, so the receiver is null.
                            return inflate.invoke(null, inflater, parent, attachToParent) as ViewBinding
                        }
                    }
                }
                cls = cls.superclass
            }
            // Reached when no superclass up to Object carries a binding type argument.
            throw IllegalArgumentException("${owner.javaClass.name} names no binding class")
        }

        /**
         * Every given view sends its clicks to [handler]'s onClickView.
         */
        fun applyToViews(handler: ViewClickHandler, views: Array<out View?>?) {
            // A null array and null entries are skipped.
            views?.forEach { view ->
                view?.let { handler.setOnClickHandler(it) { clicked -> handler.onClickView(clicked) } }
            }
        }

        /**
         * Uses the system display density, so 8 dp at density 2.75 gives 22 px, whatever the
         * configuration of any context.
         */
        fun dpToPixels(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

        fun showView(view: View) {
            view.visibility = View.VISIBLE
        }

        fun setGone(view: View) {
            view.visibility = View.GONE
        }

        fun setInvisible(view: View) {
            view.visibility = View.INVISIBLE
        }

        fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

        fun setVisibleOrGone(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        fun setVisibleOrInvisible(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        fun detachFromParent(view: View) {
            (view.parent as? ViewGroup)?.removeView(view)
        }

        fun getContextString(handler: ViewClickHandler, @StringRes resId: Int): String = handler.getContext().getString(resId)

        /**
         * A bitmap drawable gives its own bitmap when no size is asked for; anything else is drawn
         * at the given size, by default its intrinsic size (at least 1 px).
         */
        fun drawableToBitmap(
            drawable: Drawable,
            width: Int = drawable.intrinsicWidth,
            height: Int = drawable.intrinsicHeight
        ): Bitmap {
            // On this path the returned bitmap is the drawable's own object, not a copy.
            if (drawable is BitmapDrawable && drawable.bitmap != null &&
                width == drawable.intrinsicWidth && height == drawable.intrinsicHeight
            ) {
                return drawable.bitmap
            }
            // A colour drawable reports -1 as its intrinsic size, and the 1 px floor keeps
            // createBitmap from throwing on zero or negative sizes.
            val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The bounds cover the whole bitmap so the drawable is scaled to fill it; the drawable
            // keeps these bounds for later draws too.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }

    object Helpers {

        /**
         * Hides with GONE, so the view gives up its layout space.
         */
        fun setVisible(view: View, visible: Boolean) = CommonUtils.setVisibleOrGone(view, visible)

        /**
         * Hides the navigation bar until the user swipes it back in.
         */
        fun applyImmersiveMode(activity: Activity) {
            val window = activity.window
            WindowInsetsControllerCompat(window, window.decorView).apply {
                // Set before hiding, so a swipe brings the bars back only for a while.
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.navigationBars())
            }
        }
    }
}
