/*
 * Clips an image view's drawing to a rounded rectangle whose corner radius comes from a styled
 * attribute. The clip path is rebuilt on every size change and wrapped around the normal image
 * drawing.
 */
package com.basic.withoutbinding.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obvevex.equalizer.sound.volume.R

/**
 * An image view whose corners are cut round with the rivRadius attribute (none when it is not set).
 */
open class RadiusImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val radius: Float
    private val clipPath = Path()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView)
        radius = array.getDimension(R.styleable.RadiusImageView_rivRadius, 0f)
        array.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        // The path spans the whole view, so a 100×60 view with radius 8 gets 8-pixel corners.
        clipPath.addRoundRect(0f, 0f, w.toFloat(), h.toFloat(), radius, radius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // With the default radius of 0, no clip is applied and the view draws as a plain image
        // view.
        if (radius <= 0f) return super.onDraw(canvas)
        // Restoring to the saved count keeps the clip out of later drawing on the same canvas.
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }
}
