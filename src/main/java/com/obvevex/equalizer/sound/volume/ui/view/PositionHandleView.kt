/*
 * Draws a circular direction pad: a draggable inner knob held inside a disc, plus four arrow
 * zones, and turns touches into step values for an OnMovingListener. onSizeChanged derives the
 * radii, hit rectangles, arrow placement matrix and a cached background bitmap from the view size,
 * so it must run before onDraw and onTouchEvent give useful results. onTouchEvent records the
 * current TouchArea and knob position. onDraw then paints that state and reports onMove(dx, dy),
 * so reporting is tied to redraws. Releasing or cancelling recentres the knob, drops pending press
 * callbacks and calls onRelease.
 */
package com.obvevex.equalizer.sound.volume.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.obvevex.equalizer.sound.volume.R

import kotlin.math.sqrt

import cynelix.seekbar.PressRunnable


import util.ErrorReporter

import listener.OnMovingListener

import touch.TouchArea

class PositionHandleView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var topDrawable: Drawable? = null
    private var bottomDrawable: Drawable? = null

    private var centerX = 0.0f
    private var centerY = 0.0f

    /**
     * radiusIn is the knob radius and the half-extent of its gradient; radiusOut is how far the
     * knob centre may move from the view centre.
     */
    var radiusIn = 0.0f
    var radiusOut = 0.0f
    var radiusTop = 0.0f
    var radiusBg = 0.0f
    var radiusCenter = 0.0f
    var strokeWidth = 0.0f

    private var handleX = 0.0f
    private var handleY = 0.0f
    /**
     * Largest drag step reported: a knob at distance radiusOut along one axis reports plus or
     * minus maxDistance on that axis.
     */
    var maxDistance = 10.0f

    var onMovingListener: OnMovingListener? = null

    /**
     * Posted with a 300 ms delay when an arrow zone is pressed, and removed on release or cancel.
     */
    val pressRunnable: Runnable = PressRunnable(this)

    /**
     * Paint flag 1 is ANTI_ALIAS_FLAG; circlePaint gets its gradient shader in onSizeChanged.
     */
    val circlePaint: Paint = Paint(1)
    private val bitmapPaint: Paint = Paint(1)
    private val bgPaint: Paint = Paint(1)

    /**
     * The four side rectangles are the arrow hit zones filled in onSizeChanged; centerRect is the
     * box inside topRect that the arrow bitmap is mapped into.
     */
    private val centerRect: RectF = RectF()
    private val topRect: RectF = RectF()
    private val bottomRect: RectF = RectF()
    private val leftRect: RectF = RectF()
    private val rightRect: RectF = RectF()

    /**
     * bitmapMatrix maps bitmapRect, the whole arrow bitmap, onto centerRect; rotating the canvas
     * about the view centre moves that top arrow to the other sides.
     */
    private val bitmapMatrix: Matrix = Matrix()
    private val bitmapRect: RectF = RectF()

    private var arrowBitmap: Bitmap? = null
    private var backgroundBitmap: Bitmap? = null

    var touchArea: TouchArea = TouchArea.noTouch

    init {
        // Styleable indexes 0 and 1 give the resource ids of the ring drawables that are painted
        // into the cached background.
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.PositionHandleView)
        topDrawable = context.resources.getDrawable(array.getResourceId(0, 0))
        bottomDrawable = context.resources.getDrawable(array.getResourceId(1, 0))
        array.recycle()
        circlePaint.style = Paint.Style.FILL
        bitmapPaint.style = Paint.Style.FILL
        bitmapPaint.isFilterBitmap = true
        bgPaint.style = Paint.Style.FILL
        bgPaint.color = ContextCompat.getColor(context, R.color.directionHandlerView_BG)
        // The arrow bitmap's size fixes bitmapRect; if decoding returns null, bitmapRect stays
        // empty and onDraw skips all arrows.
        val bitmap = resources.openRawResource(R.drawable.pic_el_position_top).use { BitmapFactory.decodeStream(it) }
        arrowBitmap = bitmap
        if (bitmap != null) {
            bitmapRect.set(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        }
    }

    /**
     * Places the knob at the target, or, when the target lies beyond radiusOut, at the point on
     * that circle in the same direction. Example: centre (100,100), radiusOut 50, target
     * (200,100): squared distance 10000 > 2500, root 100, so the knob lands at (150,100).
     */
    fun clampToRadius(targetX: Float, targetY: Float) {
        val dist = (targetX - centerX) * (targetX - centerX) +
                (targetY - centerY) * (targetY - centerY)
        // Comparing squared values avoids a square root for targets inside the circle.
        if (dist > radiusOut * radiusOut) {
            val theta = sqrt(dist.toDouble())
            handleX = centerX + (radiusOut * (targetX - centerX) / theta).toFloat()
            handleY = centerY + (radiusOut * (targetY - centerY) / theta).toFloat()
        } else {
            handleX = targetX
            handleY = targetY
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The background is pre-rendered in onSizeChanged and stays null until the view first gets
        // a non-zero size.
        backgroundBitmap?.let { canvas.drawBitmap(it, 0.0f, 0.0f, null) }

        // The knob is drawn at its current position, but the gradient shader stays fixed at the
        // rest position in view coordinates.
        canvas.drawCircle(handleX, handleY, radiusIn, circlePaint)

        // Ordinal 1 is the dragged circle; 2..5 are up, down, left, right, and 6..9 act like 2..5
        arrowBitmap?.let { bitmap ->
            when (touchArea.ordinal) {
                // Canvas rotation is clockwise, so the unrotated arrow sits at the top and 90, 180
                // and 270 degrees give right, bottom and left. In each pressed case the other
                // three arrows are drawn full size and the pressed one at 0.7 scale about
                // centerRect's centre; here the shrunk one is the top arrow.
                2, 6 -> {
                    canvas.save()
                    canvas.rotate(90.0f, centerX, centerY)
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.rotate(90.0f, centerX, centerY)
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.rotate(90.0f, centerX, centerY)
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.restore()

                    canvas.save()
                    canvas.scale(0.7f, 0.7f, centerRect.centerX(), centerRect.centerY())
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.restore()
                }

                // Draws top, right, then left (90 + 180 = 270 degrees), and the bottom arrow
                // shrunk.
                3, 7 -> {
                    canvas.save()
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.rotate(90.0f, centerX, centerY)
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.rotate(180.0f, centerX, centerY)
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.restore()

                    canvas.save()
                    canvas.rotate(180.0f, centerX, centerY)
                    canvas.scale(0.7f, 0.7f, centerRect.centerX(), centerRect.centerY())
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.restore()
                }

                // Draws top, right and bottom, and the left arrow shrunk at 270 degrees.
                4, 8 -> {
                    canvas.save()
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.rotate(90.0f, centerX, centerY)
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.rotate(90.0f, centerX, centerY)
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.restore()

                    canvas.save()
                    canvas.rotate(270.0f, centerX, centerY)
                    canvas.scale(0.7f, 0.7f, centerRect.centerX(), centerRect.centerY())
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.restore()
                }

                // Draws top, bottom and left (180 + 90 degrees), and the right arrow shrunk at 90
                // degrees.
                5, 9 -> {
                    canvas.save()
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.rotate(180.0f, centerX, centerY)
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.rotate(90.0f, centerX, centerY)
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.restore()

                    canvas.save()
                    canvas.rotate(90.0f, centerX, centerY)
                    canvas.scale(0.7f, 0.7f, centerRect.centerX(), centerRect.centerY())
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.restore()
                }

                else -> {
                    // With no arrow zone pressed, all four arrows are drawn full size.
                    canvas.save()
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.rotate(90.0f, centerX, centerY)
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.rotate(90.0f, centerX, centerY)
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.rotate(90.0f, centerX, centerY)
                    canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
                    canvas.restore()
                }
            }
        }

        // Step reporting happens inside drawing, so each onMove follows a redraw rather than a
        // touch event.
        onMovingListener?.let {
            var dx = 0
            var dy = 0

            when (touchArea.ordinal) {
                1 -> {
                    // The drag step scales the knob offset by maxDistance/radiusOut and rounds it.
                    // Example: maxDistance 10, radiusOut 50, knob 25 px right of centre gives dx =
                    // 5, dy = 0.
                    dx = Math.round(maxDistance * (handleX - centerX) / radiusOut)
                    dy = Math.round(maxDistance * (handleY - centerY) / radiusOut)
                }

                2, 6 -> {
                    dy = -1
                }

                3, 7 -> {
                    dy = 1
                }

                4, 8 -> {
                    dx = -1
                }

                5, 9 -> {
                    dx = 1
                }

                else -> {
                    // Because let is inline, this returns from onDraw itself, so other states such
                    // as noTouch report nothing.
                    return
                }
            }

            // A knob offset that rounds to (0,0), e.g. under radiusOut/20 with maxDistance 10,
            // reports nothing.
            if (dx != 0 || dy != 0) {
                onMovingListener?.onMove(dx, dy)
                // Only these states request another frame, so dragging and ordinals 6..9 keep
                // calling onMove on each frame, while ordinals 2..5 report once per redraw.
                when (touchArea.ordinal) {
                    1, 6, 7, 8, 9 -> {
                        invalidate()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The side is the smaller of the two spec sizes, then passed through resolveSize for each
        // dimension. Example: a 400 by 300 spec gives size 300.
        var size = MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        if (size > measuredHeight) {
            size = measuredHeight
        }
        setMeasuredDimension(
            resolveSize(size, widthMeasureSpec),
            resolveSize(size, heightMeasureSpec)
        )
        // The ring drawables are inset on every side by margins derived from 0.22 and 0.25 of
        // size, 66.0 and 75.0 for size 300.
        topDrawable?.setBounds(
            ErrorReporter.roundToInt(0.22f * size),
            ErrorReporter.roundToInt(0.22f * size),
            size - ErrorReporter.roundToInt(0.22f * size),
            size - ErrorReporter.roundToInt(0.22f * size)
        )
        bottomDrawable?.setBounds(
            ErrorReporter.roundToInt(0.25f * size),
            ErrorReporter.roundToInt(0.25f * size),
            size - ErrorReporter.roundToInt(0.25f * size),
            size - ErrorReporter.roundToInt(0.25f * size)
        )
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        // The integer division happens before conversion, so an odd width of 301 gives centerX
        // 150.0.
        centerX = (this.width / 2).toFloat()
        centerY = (this.height / 2).toFloat()
        handleX = centerX
        handleY = centerY
        radiusCenter = 0.568f * centerY

        val min = Math.min(this.width, this.height) / 2

        // Knob and top radii scale with half the shorter side; at min 173 they are 18 and 7 px.
        radiusIn = 18.0f * min.toFloat() / 173.0f
        radiusTop = 7.0f * min.toFloat() / 173.0f
        val dpToPx = radiusIn
        // Knob travel is half the bottom drawable's intrinsic width minus the knob radius, so the
        // knob's edge stays on that circle; this uses the intrinsic size, not the bounds set in
        // onMeasure.
        radiusOut = bottomDrawable!!.intrinsicWidth / 2.0f - dpToPx
        radiusBg = min.toFloat()

        // centerThickness is half the band between the knob's outer limit (radiusOut + radiusIn)
        // and the view edge. Example: min 173, radiusIn 18, radiusOut 82 gives (173 - 100)/2 =
        // 36.5, so each arrow zone is 73 px square and reaches the view edge.
        val centerThickness = (min - (dpToPx + radiusOut)) / 2
        val offset = radiusOut + radiusIn
        topRect.set(
            centerX - centerThickness, centerY - offset - 2 * centerThickness,
            centerX + centerThickness, centerY - offset
        )
        bottomRect.set(
            centerX - centerThickness, centerY + offset,
            centerX + centerThickness, centerY + offset + 2 * centerThickness
        )
        leftRect.set(
            centerX - offset - 2 * centerThickness, centerY - centerThickness,
            centerX - offset, centerY + centerThickness
        )
        rightRect.set(
            centerX + offset, centerY - centerThickness,
            centerX + offset + 2 * centerThickness, centerY + centerThickness
        )

        circlePaint.setShader(
            LinearGradient(
                centerX - dpToPx,
                centerY - dpToPx,
                centerX - dpToPx,
                centerY + dpToPx,
                intArrayOf(
                    ContextCompat.getColor(context, R.color.directionHandlerView_circleInColor_start),
                    ContextCompat.getColor(context, R.color.directionHandlerView_circleInColor_end)
                ),
                null,
                Shader.TileMode.CLAMP
            )
        )

        // The arrow box is narrower than topRect (plus or minus centerThickness/2.5) and runs from
        // half a thickness above topRect's centre to a full thickness below it.
        centerRect.set(
            topRect.centerX() - (centerThickness / 2.5f),
            topRect.centerY() - (centerThickness / 2.0f),
            topRect.centerX() + (centerThickness / 2.5f),
            topRect.centerY() + centerThickness
        )

        bitmapMatrix.reset()
        // CENTER keeps the arrow's aspect ratio inside centerRect.
        bitmapMatrix.setRectToRect(bitmapRect, centerRect, Matrix.ScaleToFit.CENTER)

        // For a zero size, the previous bitmap, if any, is kept and painted over.
        if (width > 0 && height > 0) {
            backgroundBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        }
        // The drawables are painted once per size change into the bitmap, so onDraw only blits it.
        backgroundBitmap?.let { bitmap ->
            val canvas = Canvas(bitmap)
            topDrawable?.draw(canvas)
            bottomDrawable?.draw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view consumes nothing, so the parent gets the gesture.
        if (!this.isEnabled) return false

        val x = event.x
        val y = event.y
        var handled = false

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The knob's grab radius is twice radiusIn, tested squared against 4 times
                // radiusIn squared.
                if ((x - handleX) * (x - handleX) + (y - handleY) * (y - handleY) < radiusIn * radiusIn * 4) {
                    clampToRadius(x, y)
                    touchArea = TouchArea.touchSmallCircle
                    handled = true
                } else if (x >= leftRect.left && x <= leftRect.right) {
                    if (y >= leftRect.top && y <= leftRect.bottom) {
                        touchArea = TouchArea.touchLeft
                        postDelayed(pressRunnable, 300L)
                        handled = true
                    }
                } else if (x >= topRect.left && x <= topRect.right) {
                    if (y >= topRect.top && y <= topRect.bottom) {
                        touchArea = TouchArea.touchUp
                        postDelayed(pressRunnable, 300L)
                        handled = true
                    } else if (y >= bottomRect.top && y <= bottomRect.bottom) {
                        touchArea = TouchArea.touchDown
                        postDelayed(pressRunnable, 300L)
                        handled = true
                    }
                } else if (x >= rightRect.left && x <= rightRect.right &&
                    y >= rightRect.top && y <= rightRect.bottom
                ) {
                    touchArea = TouchArea.touchRight
                    postDelayed(pressRunnable, 300L)
                    handled = true
                }

                if (handled) {
                    // Keeps a scrolling parent from taking over the gesture once the knob or a
                    // zone is hit.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Only a drag that began on the knob moves it; moves that start in arrow zones are
                // ignored.
                if (touchArea == TouchArea.touchSmallCircle) {
                    clampToRadius(x, y)
                    handled = true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Recentres the knob and clears the state, so the next onDraw reports nothing.
                handleX = centerX
                handleY = centerY
                touchArea = TouchArea.noTouch
                removeCallbacks(pressRunnable)
                onMovingListener?.onRelease()
                handled = true
            }
        }

        // invalidate leads to onDraw, which is where onMove is delivered.
        if (handled) {
            invalidate()
        }
        return handled
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
