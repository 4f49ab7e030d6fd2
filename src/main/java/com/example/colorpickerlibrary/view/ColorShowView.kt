/*
 * Draws a filled circle in the configured color, centred in a square view, with an optional
 * drawable painted over it. XML attributes set the starting color and drawable, onMeasure keeps
 * the view square, and onSizeChanged derives the radius and drawable bounds that onDraw uses.
 */
package com.example.colorpickerlibrary.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt

import kotlin.math.min

import com.obvevex.equalizer.sound.volume.R

open class ColorShowView(
        context: Context,
        attrs: AttributeSet?
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var radius: Float = 0f
    var color = 0
        get
        set(@ColorInt value) {
            // Assigning the same color skips the repaint; this setter also runs from init.
            if (value != field) {
                field = value
                paint.color = value
                invalidate()
            }
        }
    private var width: Int = 0
    private var height: Int = 0

    private var background: Drawable? = null;

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ColorShowView).apply {
            color = getColor(R.styleable.ColorShowView_Color, Color.WHITE)
            background = getDrawable(R.styleable.ColorShowView_bgSrc)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Radius stays zero until the first size change; the drawable painted next sits on top of
        // the circle.
        if (radius > 0) {
            canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        }
        background?.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a width of exactly 300 and a height of at most 200 give 200, which resolveSize
        // turns into 300 wide and 200 high.
        val minSize = min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(resolveSize(minSize, widthMeasureSpec),
                resolveSize(minSize, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = getWidth()
        height = getHeight()
        // A 300 by 200 view gives a radius of 100.
        radius = min(width, height) / 2f
        background?.setBounds(0, 0, width, height);
    }
}
