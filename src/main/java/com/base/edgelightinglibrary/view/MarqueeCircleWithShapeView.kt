package com.base.edgelightinglibrary.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PathMeasure
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.graphics.drawable.toBitmap
import widget.HoleView

/**
 * The edge-lighting border with the border style's shape icon running along the screen edge, a few
 * icons evenly spaced, moving with the gradient.
 */
class MarqueeCircleWithShapeView(context: Context, attrs: AttributeSet?) : HoleView(context, attrs) {

    class Config : HoleView.Config() {
        /** The icon, or null for none. */
        var shapeBitmap: Bitmap? = null
    }

    private var shapeBitmap: Bitmap? = null
    private val measure = PathMeasure()
    private val position = FloatArray(2)

    override fun setMarqueeCircleViewConfiguration(config: HoleView.Config) {
        if (config is Config) shapeBitmap = config.shapeBitmap
        super.setMarqueeCircleViewConfiguration(config)
    }

    fun setShapeIcon(drawable: Drawable) =
        setShapeIcon(drawable.toBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1)))

    fun setShapeIcon(bitmap: Bitmap?) {
        shapeBitmap = bitmap
        invalidate()
    }

    override fun drawOnOutline(canvas: Canvas) {
        val bitmap = shapeBitmap ?: return
        // the first contour: the screen edge, not a punch hole
        measure.setPath(outline, false)
        val size = maxOf(config.borderWidth * 3, ICON_SIZE_DP * resources.displayMetrics.density)
        val scale = size / maxOf(bitmap.width, bitmap.height)
        for (i in 0 until ICONS) {
            measure.getPosTan((turn + i.toFloat() / ICONS).mod(1f) * measure.length, position, null)
            canvas.save()
            canvas.translate(position[0], position[1])
            canvas.scale(scale, scale)
            canvas.drawBitmap(bitmap, -bitmap.width / 2f, -bitmap.height / 2f, null)
            canvas.restore()
        }
    }

    companion object {
        const val ICONS = 4
        const val ICON_SIZE_DP = 20f
    }
}
