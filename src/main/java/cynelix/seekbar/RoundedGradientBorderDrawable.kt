/*
 * Strokes a rounded-rectangle outline with a vertical two-color gradient. The shape is worked out
 * only in onBoundsChange, which rebuilds the shared borderPath and shader from the new bounds.
 * draw just strokes that cached path, so it shows nothing useful before bounds are set. Alpha and
 * color filter changes go to the one strokePaint, which getOpacity also reads.
 */
package cynelix.seekbar

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import app.sidechannel.NotificationSideChannel

class RoundedGradientBorderDrawable(radius: Float) : Drawable() {
    /**
     * All four corner radii take the single constructor radius, in pixels; each corner arc sits in
     * a square twice that radius wide.
     */
    private val radiusTopLeft = radius
    private val radiusTopRight = radius
    private val radiusBottomRight = radius
    private val radiusBottomLeft = radius

    private val borderPath = Path()
    /**
     * Reused as the bounding square of each corner arc in turn, so its value only matters while
     * onBoundsChange runs.
     */
    private val arcBounds = RectF()
    private val gradientColors = intArrayOf(Color.parseColor("#00BFE0"), Color.parseColor("#46F5C7"))

    /**
     * One dp converted to pixels; it sets the stroke width and also the inset applied to the
     * bounds.
     */
    private val strokeWidth = NotificationSideChannel.CommonUtils.dpToPixels(1f)

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#000000")
        style = Paint.Style.STROKE
        strokeWidth = this@RoundedGradientBorderDrawable.strokeWidth
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(borderPath, strokePaint)
    }

    override fun getOpacity(): Int {
        // Any xfermode forces TRANSLUCENT. Otherwise paint alpha 0 maps to TRANSPARENT; any other
        // alpha is TRANSLUCENT, since the stroked border never covers the whole bounds.
        return if (strokePaint.xfermode == null) {
            val alpha = strokePaint.alpha

            when(alpha) {
                0 -> PixelFormat.TRANSPARENT
                else -> PixelFormat.TRANSLUCENT
            }
        }
        else PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // Adjust bounds for stroke
        val left = bounds.left + (strokeWidth / 2f)
        // A stroke is centered on its path, so insetting by half its width keeps it inside the
        // bounds; a 3 px stroke on bounds 0..100 gives a path from 1.5 to 98.5.
        val top = bounds.top + (strokeWidth / 2f)
        val right = bounds.right - (strokeWidth / 2f)
        val bottom = bounds.bottom - (strokeWidth / 2f)

        // The gradient runs top to bottom over the bounds height, and CLAMP holds the end colors
        // beyond that span; the shader overrides the paint's solid color.
        strokePaint.shader = LinearGradient(0f, 0f, 0f, bounds.height().toFloat(), gradientColors, null, Shader.TileMode.CLAMP)

        // Reuse the path
        borderPath.reset()

        // With radius 8 and inset left 1.5, this corner square spans x 1.5 to 17.5.
        arcBounds.set(left, top, radiusTopLeft * 2 + left, radiusTopLeft * 2 + top)
        borderPath.moveTo(arcBounds.left, arcBounds.bottom) // lower-left of the top-left corner bounds
        borderPath.addArc(arcBounds, -180f, 90f)             // top-left corner

        arcBounds.set(right - radiusTopRight * 2, top, right, top + radiusTopRight * 2)
        // arcTo adds a straight line from the current point to the arc start, which forms the top
        // edge.
        borderPath.arcTo(arcBounds, -90f, 90f) // top-right corner

        arcBounds.set(
            right - radiusBottomRight * 2,
            bottom - radiusBottomRight * 2,
            right,
            bottom
        )
        borderPath.arcTo(arcBounds, 0f, 90f)   // bottom-right corner

        arcBounds.set(
            left,
            bottom - radiusBottomLeft * 2,
            left + radiusTopLeft * 2,
            bottom
        )
        borderPath.arcTo(arcBounds, 90f, 90f)  // bottom-left corner

        // Closing adds the left edge back to the start of the top-left arc.
        borderPath.close()                                            // close the path
    }

    override fun setAlpha(alpha: Int) {
        // Because only the stroke paint carries alpha, getOpacity follows this value;
        // invalidateSelf asks the host to redraw.
        strokePaint.setAlpha(alpha)
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        strokePaint.setColorFilter(colorFilter)
        invalidateSelf()
    }
}
