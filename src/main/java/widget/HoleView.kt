package widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.SweepGradient
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.hypot

/**
 * The edge-lighting border: a stroke along the view's outline (rounded screen corners and the chosen
 * cut-out), painted with a sweep gradient of the colour group that turns with the speed; a negative
 * speed turns it anticlockwise. Sizes are pixels, the hole centre is a fraction of the view's size.
 */
open class HoleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** The screen's cut-out: none, water drop, notch, or a punch hole (capsule or circle). */
    enum class HoleType { Default, WaterDrop, Notch, HoleCapsule, HoleCircle }

    open class Config {
        var colors = intArrayOf()
        var style = HoleType.Default
        var borderWidth = 0f
        var animationSpeed = 0f
        var topRadius = 0f
        var bottomRadius = 0f
        /** The notch's and the water drop's width at the screen edge, height and corner radii. */
        var notchTopWidth = 0f
        var notchBottomWidth = 0f
        var notchHeight = 0f
        var notchTopRadius = 0f
        var notchBottomRadius = 0f
        var holeCenterX = 0.5f
        var holeCenterY = 0f
        /** A circle hole uses holeHeight as its diameter. */
        var holeWidth = 0f
        var holeHeight = 0f
    }

    var config = Config()
        private set

    protected val outline = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val shaderMatrix = Matrix()
    private var angle = 0f
    private var lastFrame = 0L

    /** How far the gradient has turned, in turns (0 until 1). */
    protected val turn: Float get() = angle / 360f

    open fun setMarqueeCircleViewConfiguration(config: Config) {
        this.config = config
        invalidate()
    }

    fun setBorderSpeed(speed: Float) = change { animationSpeed = speed }
    fun setBorderWidth(width: Int) = change { borderWidth = width.toFloat() }
    fun setScreenTopRadius(radius: Int) = change { topRadius = radius.toFloat() }
    fun setScreenBottomRadius(radius: Int) = change { bottomRadius = radius.toFloat() }
    fun setScreenShape(type: HoleType) = change { style = type }
    fun setWidthWaterDropAndNotch(width: Int) = change { notchTopWidth = width.toFloat() }
    fun setNotchBottomWidth(width: Int) = change { notchBottomWidth = width.toFloat() }
    fun setHeightWaterDropAndNotch(height: Int) = change { notchHeight = height.toFloat() }
    fun setTopRadiusWaterDropAndNotch(radius: Int) = change { notchTopRadius = radius.toFloat() }
    fun setBottomRadiusWaterDropAndNotch(radius: Int) = change { notchBottomRadius = radius.toFloat() }
    fun setHoleWidth(width: Int) = change { holeWidth = width.toFloat() }
    fun setHoleHeight(height: Int) = change { holeHeight = height.toFloat() }
    fun getHoleCenterX(): Float = config.holeCenterX
    fun getHoleCenterY(): Float = config.holeCenterY
    fun setHoleCenterX(x: Float) = change { holeCenterX = x.coerceIn(0f, 1f) }
    fun setHoleCenterY(y: Float) = change { holeCenterY = y.coerceIn(0f, 1f) }

    private inline fun change(block: Config.() -> Unit) {
        config.block()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val c = config
        if (c.colors.isEmpty() || c.borderWidth <= 0f || width == 0 || height == 0) return
        buildOutline(c)
        val cx = width / 2f
        val cy = height / 2f
        // the first colour again at the end, so the sweep has no seam
        paint.shader = SweepGradient(cx, cy, c.colors + c.colors[0], null).apply {
            setLocalMatrix(shaderMatrix.apply { setRotate(angle, cx, cy) })
        }
        paint.strokeWidth = c.borderWidth
        canvas.drawPath(outline, paint)
        drawOnOutline(canvas)
        val now = SystemClock.uptimeMillis()
        if (lastFrame != 0L) angle = (angle + c.animationSpeed * DEGREES_PER_SPEED * (now - lastFrame) / 1000f) % 360f
        lastFrame = if (c.animationSpeed != 0f) now else 0L
        if (c.animationSpeed != 0f) postInvalidateOnAnimation()
    }

    /** Draws what runs along the outline, after the border. */
    protected open fun drawOnOutline(canvas: Canvas) = Unit

    /** The screen edge, clockwise from the top left, with the cut-out; a punch hole is a second contour. */
    private fun buildOutline(c: Config) {
        outline.reset()
        val inset = c.borderWidth / 2
        val left = inset
        val top = inset
        val right = width - inset
        val bottom = height - inset
        val cx = width / 2f
        val points = arrayListOf(floatArrayOf(left, top, c.topRadius))
        if (c.notchHeight > 0f && c.notchTopWidth > 0f) {
            val half = c.notchTopWidth / 2
            val low = top + c.notchHeight
            when (c.style) {
                HoleType.Notch -> points += listOf(
                    floatArrayOf(cx - half, top, c.notchTopRadius),
                    floatArrayOf(cx - c.notchBottomWidth / 2, low, c.notchBottomRadius),
                    floatArrayOf(cx + c.notchBottomWidth / 2, low, c.notchBottomRadius),
                    floatArrayOf(cx + half, top, c.notchTopRadius)
                )
                HoleType.WaterDrop -> points += listOf(
                    floatArrayOf(cx - half, top, c.notchTopRadius),
                    floatArrayOf(cx, low, c.notchBottomRadius),
                    floatArrayOf(cx + half, top, c.notchTopRadius)
                )
                else -> {}
            }
        }
        points += listOf(
            floatArrayOf(right, top, c.topRadius),
            floatArrayOf(right, bottom, c.bottomRadius),
            floatArrayOf(left, bottom, c.bottomRadius)
        )
        addRoundedPolygon(points)
        val hx = c.holeCenterX * width
        val hy = c.holeCenterY * height
        when (c.style) {
            HoleType.HoleCircle -> outline.addCircle(hx, hy, c.holeHeight / 2, Path.Direction.CW)
            HoleType.HoleCapsule -> outline.addRoundRect(
                hx - c.holeWidth / 2, hy - c.holeHeight / 2, hx + c.holeWidth / 2, hy + c.holeHeight / 2,
                c.holeHeight / 2, c.holeHeight / 2, Path.Direction.CW
            )
            else -> {}
        }
    }

    /** Each point is (x, y, radius); a corner is rounded by at most half of its shorter side. */
    private fun addRoundedPolygon(points: List<FloatArray>) {
        val n = points.size
        for (k in 0 until n) {
            val p = points[k]
            val a = points[(k + n - 1) % n]
            val b = points[(k + 1) % n]
            val toA = hypot(a[0] - p[0], a[1] - p[1])
            val toB = hypot(b[0] - p[0], b[1] - p[1])
            val r = minOf(p[2], toA / 2, toB / 2).coerceAtLeast(0f)
            val fa = if (toA > 0f) r / toA else 0f
            val fb = if (toB > 0f) r / toB else 0f
            val sx = p[0] + (a[0] - p[0]) * fa
            val sy = p[1] + (a[1] - p[1]) * fa
            if (k == 0) outline.moveTo(sx, sy) else outline.lineTo(sx, sy)
            outline.quadTo(p[0], p[1], p[0] + (b[0] - p[0]) * fb, p[1] + (b[1] - p[1]) * fb)
        }
        outline.close()
    }

    companion object {
        /** Degrees a second that one unit of speed turns the gradient. */
        const val DEGREES_PER_SPEED = 12f
    }
}
