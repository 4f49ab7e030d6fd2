/*
 * Draws band gains as a smooth stroked curve with a gradient fill below it, and animates between
 * the old and new curves. updateWaveData saves the curve as it is currently shown, stores the new
 * gains, then either starts the 300 ms animator or jumps to the end. The animator drives fraction.
 * onDraw reads every point through shownGain, which blends the saved gains into the new ones by
 * that fraction.
 */
package com.obvevex.equalizer.sound.volume.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.obvevex.equalizer.sound.volume.R

/**
 * The curve of the band gains: one point per band, spread evenly across the width, the middle height being 0 dB and
 * the top and bottom ±maxGain. An empty list draws nothing.
 */
class EqParameterWaveView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The density converts 2 dp to pixels, e.g. a 4 px stroke at density 2.
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Gains beyond ±maxGain are clamped to the top or bottom edge in onDraw; the XML value is
     * used, or 15 if unset.
     */
    private val maxGain: Float
    private val path = Path()
    private var fromGains: List<Float> = emptyList()
    private var gains: List<Float> = emptyList()
    /**
     * Animation progress from 0 to 1; at 1 the new gains are drawn as they are.
     */
    private var fraction = 1f
    private val waveAni = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 300L
        addUpdateListener {
            fraction = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.EqParameterWaveView)
        linePaint.color = array.getColor(R.styleable.EqParameterWaveView_epwLineColor, Color.parseColor("#00BFE0"))
        maxGain = array.getFloat(R.styleable.EqParameterWaveView_epwMaxGain, 15f)
        array.recycle()
    }

    /** Shows [data] (the gains in dB, band by band); animated, the curve moves there from where it is. */
    fun updateWaveData(data: List<Float>, animate: Boolean) {
        // Saves the curve as drawn right now, so an update in mid-animation starts from the
        // in-between shape. E.g. from [0] to [6] at fraction 0.5 saves [3]. The list is as long as
        // the longer of the two lists.
        fromGains = List(maxOf(fromGains.size, gains.size)) { shownGain(it) }
        gains = data
        // Stops any run in progress before fraction is reset.
        waveAni.cancel()
        if (animate) {
            fraction = 0f
            waveAni.start()
        } else {
            fraction = 1f
            invalidate()
        }
    }

    private fun shownGain(index: Int): Float {
        val from = fromGains.getOrElse(index) { 0f }
        // A band missing from either list counts as 0 dB, so added or removed bands move from or
        // to the middle line. E.g. from 4 to -2 at fraction 0.5 gives 1.
        return from + (gains.getOrElse(index) { 0f } - from) * fraction
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs from the line colour at alpha 0x66 at the top to fully transparent at
        // the bottom. It is rebuilt on every size change because its end point is the height.
        fillPaint.shader = LinearGradient(
            0f, 0f, 0f, h.toFloat(),
            (linePaint.color and 0x00FFFFFF) or 0x66000000, linePaint.color and 0x00FFFFFF, Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // While animating, the longer of the two lists is drawn so removed bands can shrink away;
        // once finished, only the new list counts.
        val count = if (fraction < 1f) maxOf(fromGains.size, gains.size) else gains.size
        if (count == 0 || width == 0) return
        val step = width.toFloat() / count
        val middle = height / 2f
        // Maps maxGain to the top, 0 to the middle and -maxGain to the bottom. E.g. height 200,
        // maxGain 15 and gain 7.5 give 100 - 50 = 50.
        fun y(index: Int) = middle - shownGain(index).coerceIn(-maxGain, maxGain) / maxGain * middle
        path.reset()
        path.moveTo(0f, y(0))
        // Each point sits at the centre of its slot, and the curve runs flat from the left edge to
        // the first point.
        var lastX = step / 2
        path.lineTo(lastX, y(0))
        for (i in 1 until count) {
            val x = step * (i + 0.5f)
            val midX = (lastX + x) / 2
            // Both control points share the mid x and take the end points' heights. This gives an
            // S-shaped join with flat tangents at every point.
            path.cubicTo(midX, y(i - 1), midX, y(i), x, y(i))
            lastX = x
        }
        // The stroke is drawn before the path is closed down to the bottom edge, so only the fill
        // covers the area under the curve.
        path.lineTo(width.toFloat(), y(count - 1))
        canvas.drawPath(path, linePaint)
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0f, height.toFloat())
        path.close()
        canvas.drawPath(path, fillPaint)
    }
}
