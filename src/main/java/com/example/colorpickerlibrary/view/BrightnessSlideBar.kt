/*
 * Draws a horizontal bar shaded from black to the attached picker's pure colour, with a ring
 * marking a brightness from 0 to 1. A touch on the bar sets the brightness and makes the picker
 * recompute and report its colour. setBrightness sets the value without reporting it.
 */
package com.example.colorpickerlibrary.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The brightness of the colour picked on a [ColorPickerView]: a bar from black to the wheel's colour; a touch sets
 * the brightness where it lands and the picker gives the new colour to its listener.
 */
open class BrightnessSlideBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val barRect = RectF()
    private var colorPickerView: ColorPickerView? = null

    /** 0 (black) to 1 (the wheel's colour). */
    var brightness = 1f
        private set

    fun attachColorPickerView(picker: ColorPickerView) {
        colorPickerView = picker
        invalidate()
    }

    fun setBrightness(value: Float) {
        brightness = value.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bar is inset by half the height so the ring fits at both ends. For example, w=300
        // and h=40 give a bar from 20 to 280 across and from 10 to 30 down.
        val inset = h / 2f
        barRect.set(inset, h / 4f, w - inset, h * 3 / 4f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A view no wider than it is tall leaves an empty bar, so nothing is drawn.
        if (barRect.width() <= 0f) return
        // The gradient is rebuilt on each draw because the picker's colour can change between
        // draws. Without a picker it ends in white.
        barPaint.shader = LinearGradient(
            barRect.left, 0f, barRect.right, 0f,
            Color.BLACK, colorPickerView?.pureColor ?: Color.WHITE, Shader.TileMode.CLAMP
        )
        canvas.drawRoundRect(barRect, barRect.height() / 2, barRect.height() / 2, barPaint)
        // The ring sits at left + brightness × width. Its radius is half the height minus the
        // stroke, so it stays inside the view.
        canvas.drawCircle(barRect.left + brightness * barRect.width(), height / 2f, height / 2f - selectorPaint.strokeWidth, selectorPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // This guards the division below against an empty bar.
                if (barRect.width() <= 0f) return false
                // For example, a touch at x=150 on a 20–280 bar gives 130/260 = 0.5. Touches past
                // either end clamp to 0 or 1.
                brightness = ((event.x - barRect.left) / barRect.width()).coerceIn(0f, 1f)
                // This stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                invalidate()
                // The picker combines this brightness with its hue and saturation and tells its
                // listener.
                colorPickerView?.fireColorListener(true)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
