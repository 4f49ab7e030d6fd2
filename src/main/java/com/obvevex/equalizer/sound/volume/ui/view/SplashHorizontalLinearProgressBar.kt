/*
 * A horizontal progress bar for the splash screen that ignores touches and draws two round-capped
 * lines across its middle. A thin translucent track spans the full width, and a thick gradient
 * line runs up to scale. onSizeChanged sizes both strokes from the height, builds the gradient
 * over the width, and replaces the scale bounds with 0 and the view width.
 */
package com.obvevex.equalizer.sound.volume.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import app.prefs.data.FloatSettingData
import cynelix.seekbar.SeekBarView

class SplashHorizontalLinearProgressBar(
    context: Context,
    attrs: AttributeSet?
) : SeekBarView(context, attrs, 0) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#CCFFFFFF")
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#000000")
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val gradientColors = intArrayOf(
        Color.parseColor("#7500F9"),
        Color.parseColor("#008AFF"),
        Color.parseColor("#01DFD6"),
        Color.parseColor("#31FFD4"),
        Color.parseColor("#FFFFFF")
    )

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val canvas = canvas ?: return

        canvas.drawLine(0f, mHeight / 2, mWidth, mHeight / 2, trackPaint)
        // Round caps extend half the stroke width past each end, so insetting by mHeight / 2 makes
        // the bar span 0 to scale. With height 20 and scale 100, the line runs from 10 to 90 and
        // paints from 0 to 100.
        canvas.drawLine(mHeight / 2, mHeight / 2, scale - mHeight / 2, mHeight / 2, progressPaint)
    }

    override fun isTouchOnThumb(event: MotionEvent): Boolean = false

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        trackPaint.strokeWidth = mHeight / 5F
        progressPaint.strokeWidth = mHeight
        progressPaint.shader = LinearGradient(0F,0f,
            mWidth,  0f,
            gradientColors,null, Shader.TileMode.CLAMP)

        mScaleStart = FloatSettingData(mScaleStart.key, 0f)
        mScaleEnd = FloatSettingData(mScaleEnd.key, w.toFloat())

    }
}
