/*
 * Draws a filled circle with a thin, half-transparent black outline, sized from the view's width.
 * The fill color comes from the first styleable attribute, and setColor replaces it at runtime and
 * redraws.
 */
package com.obvevex.equalizer.sound.volume.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

import com.obvevex.equalizer.sound.volume.R

class CustomizeColorView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    @ColorInt
    private var color = Color.RED
    private var viewSize = 0
    private val fillPaint: Paint = Paint()
    private val strokePaint: Paint = Paint()

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.CustomizeColorView).apply {
            // Styleable index 0 is the fill color and defaults to green, so the RED initializer is
            // always replaced during construction.
            color = getColor(0, Color.GREEN)
            strokePaint.style = Paint.Style.STROKE
            strokePaint.isAntiAlias = true
            strokePaint.strokeWidth = getDimension(1, 1f)
            strokePaint.color = Color.BLACK
            // Alpha 127 makes the black outline roughly half transparent.
            strokePaint.alpha = 127
            fillPaint.style = Paint.Style.FILL
            fillPaint.isAntiAlias = true
            fillPaint.color = color
            recycle()
        }
    }

    fun setColor(@ColorInt color: Int) {
        this.color = color
        fillPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Only the width is used for centre and radius, so a view taller than it is wide still
        // gets a circle sized by its width.
        canvas?.drawCircle(
            (viewSize / 2).toFloat(),
            (viewSize / 2).toFloat(),
            (viewSize / 2).toFloat(),
            fillPaint
        )
        // The radius is inset by half the stroke so the outline, which is centred on its path,
        // stays inside the view; e.g. width 40 and stroke 2 give radius 19.
        canvas?.drawCircle(
            (viewSize / 2).toFloat(),
            (viewSize / 2).toFloat(),
            (viewSize / 2) - strokePaint.strokeWidth / 2,
            strokePaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewSize = w
    }
}
