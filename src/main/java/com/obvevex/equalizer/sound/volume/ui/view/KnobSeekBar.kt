/*
 * Turns SeekBarView into a rotary knob. refresh and onSizeChanged recompute the centre and the
 * largest centred square, then give the background, thumb and foreground layers those bounds.
 * onDraw paints, in order, the background, the progress wedge, the rotated thumb, the foreground
 * and the progress text. A touch inside the circle becomes an angle through scaleFromEvent, kept
 * continuous with the previous touch.
 */
package com.obvevex.equalizer.sound.volume.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.graphics.withRotation
import app.prefs.data.FloatSettingData
import com.obvevex.equalizer.sound.volume.R
import cynelix.seekbar.SeekBarView
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * A rotary knob. The scale is an angle in degrees, clockwise from 6 o'clock (30 to 330 unless the XML sets others):
 * the thumb layer is drawn turned by it, the progress arc sweeps from scaleStart to it, and a drag turns it by the
 * finger's turn around the centre.
 */
open class KnobSeekBar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : SeekBarView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val mPaintProgress = Paint(Paint.ANTI_ALIAS_FLAG)
    /** The knob's square, centred in the view. */
    val mViewRectF = RectF()
    var mCenterX = 0f
    var mCenterY = 0f
    var mDrawableProgressFg: Drawable? = null
    val progressTextLocationConstraintHorizontalBias: Float
    /**
     * Vertical text position as a fraction of the height, built from a resource id in XML; onDraw
     * uses 0.5 while it has no value.
     */
    val progressTextLocationConstraintVerticalBias: FloatSettingData
    val mProgressText: String
        get() = mProgress.toString()

    init {
        scaleStart = 30f
        scaleEnd = 330f
        val array = context.obtainStyledAttributes(attrs, R.styleable.KnobSeekBar)
        // The default progress colour is translucent, with alpha 0x66.
        mPaintProgress.color = array.getColor(R.styleable.KnobSeekBar_ksbProgressColor, 0x6600BFE0)
        progressTextLocationConstraintHorizontalBias = array.getFloat(R.styleable.KnobSeekBar_ksbTextHorizontalBias, 0.5f)
        progressTextLocationConstraintVerticalBias = FloatSettingData(array.getResourceId(R.styleable.KnobSeekBar_ksbTextVerticalBias, 0))
        array.recycle()
        // The foreground layer is looked up by id in the progress layer drawable. It is null when
        // either is missing, and every use checks for null.
        mDrawableProgressFg = mProgressLayerDrawable.value?.findDrawableByLayerId(R.id.foreground)
    }

    /**
     * Fetches the foreground layer again before super.refresh and applies the knob bounds
     * afterwards, so a new layer drawable also fits the square.
     */
    override fun refresh() {
        mDrawableProgressFg = mProgressLayerDrawable.value?.findDrawableByLayerId(R.id.foreground)
        super.refresh()
        updateKnobBounds()
    }

    /**
     * The non-short-circuit or always updates the foreground's state, even when the superclass
     * already reported a change.
     */
    override fun refreshDrawableStates(): Boolean =
        super.refreshDrawableStates() or (mDrawableProgressFg?.setState(drawableState) ?: false)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateKnobBounds()
    }

    private fun updateKnobBounds() {
        mCenterX = mWidth / 2
        mCenterY = mHeight / 2
        // E.g. a 300 × 200 view gives centre (150, 100), radius 100, and a square spanning 50..250
        // across and 0..200 down.
        val radius = min(mWidth, mHeight) / 2
        mViewRectF.set(mCenterX - radius, mCenterY - radius, mCenterX + radius, mCenterY + radius)
        val left = mViewRectF.left.toInt()
        val top = mViewRectF.top.toInt()
        val right = mViewRectF.right.toInt()
        val bottom = mViewRectF.bottom.toInt()
        mDrawableProgressBg?.setBounds(left, top, right, bottom)
        mDrawableThumb?.setBounds(left, top, right, bottom)
        mDrawableProgressFg?.setBounds(left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        mDrawableProgressBg?.draw(canvas)
        // Canvas angles run clockwise from 3 o'clock, so adding 90 starts at 6 o'clock. E.g.
        // scaleStart 30 and scale 180 sweep 150 degrees from 120. useCenter true draws a pie
        // wedge.
        canvas.drawArc(mViewRectF, 90 + scaleStart, scale - scaleStart, true, mPaintProgress)
        // Only the thumb turns; the background and foreground layers stay fixed.
        canvas.withRotation(scale, mCenterX, mCenterY) {
            mDrawableThumb?.draw(canvas)
        }
        mDrawableProgressFg?.draw(canvas)
        // The biases place the text as fractions of the width and height, e.g. 0.5 and 0.5 put it
        // at the centre, shifted by textCenterPoint.
        canvas.drawText(
            mProgressText, mWidth * progressTextLocationConstraintHorizontalBias,
            mHeight * (progressTextLocationConstraintVerticalBias.value ?: 0.5f) + textCenterPoint, mTextPaint
        )
    }

    /** Touches inside the knob's circle. */
    override fun isTouchOnThumb(event: MotionEvent): Boolean =
        hypot(event.x - mCenterX, event.y - mCenterY) <= mViewRectF.width() / 2

    /** The touch's angle around the centre, clockwise from 6 o'clock, taken within half a turn of the last touch. */
    override fun scaleFromEvent(event: MotionEvent): Float {
        // Screen y points down, so atan2 grows clockwise from 3 o'clock, and subtracting 90 makes
        // 6 o'clock zero. E.g. a touch straight left of the centre gives 180 - 90 = 90.
        var angle = Math.toDegrees(atan2(event.y - mCenterY, event.x - mCenterX).toDouble()).toFloat() - 90f
        // Shifts the angle by whole turns until it is within 180 degrees of lastTouchScale, so a
        // drag across 6 o'clock continues past 360 or below 0 instead of jumping. E.g. last 350
        // and raw 10 give 370.
        while (angle - lastTouchScale > 180f) angle -= 360f
        while (angle - lastTouchScale < -180f) angle += 360f
        return angle
    }
}
