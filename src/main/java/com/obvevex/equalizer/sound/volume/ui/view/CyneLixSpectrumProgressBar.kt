/*
 * Draws a vertical spectrum column whose level, the scale value, is a y coordinate counted down
 * from the top. The main progress, background, top block and foreground share a left strip, while
 * a second progress fills a right strip offset by a small gap. Each progress layer follows one of
 * three styleable modes: shifted down to the level, clipped below it, or stretched up from the
 * bottom edge. The scale setter keeps clip rectangles and block and foreground bounds in step with
 * the level, onSizeChanged lays them out for a new size, and onDraw paints the layers from
 * background to foreground.
 */
package com.obvevex.equalizer.sound.volume.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.MotionEvent


import cynelix.seekbar.BackgroundDrawFactory
import cynelix.seekbar.ProgressDrawLambda
import cynelix.seekbar.SeekBarView

import com.obvevex.equalizer.sound.volume.R

/**
 * 单个block有多种状态的progressBar
 * setState，不同的状态drawable不一样。
 */
@SuppressLint("CustomViewStyleable")
class CyneLixSpectrumProgressBar(context: Context, set: AttributeSet?) : SeekBarView(context, set, 0) {

    /**
     * The left strip holds the background, main progress, top block and foreground, and the right
     * strip holds the second progress; both span the full height.
     */
    private val leftRect = RectF()
    private val rightRect = RectF()
    private val progressClipRect = RectF()
    private val secondProgressClipRect = RectF()
    private val lock = Any()
    /**
     * Four density-independent pixels rounded to whole pixels, e.g. density 2.75 gives 11; each
     * strip is this much narrower than the view.
     */
    private val gapPx =
        (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
    private var scaleValue = 90f
    /**
     * End fraction minus start fraction, e.g. 1 - 0 = 1; it rescales the stretch ratio in drawing
     * mode 3.
     */
    private var scaleRangeFactor = 0f
    private var height2 = 0f
    var secondProgressDrawable: Drawable? = null
    private var foregroundDrawable: Drawable? = null
    private var topBlockDrawable: Drawable? = null
    private var halfBlockWidth: Float = 0f
    private var foregroundHeight: Float = 0f

    /**
     * The non-short-circuit or gives every extra layer the current drawable state, and the result
     * is true if any layer or the superclass changed.
     */
    override fun refreshDrawableStates(): Boolean {
        var result = super.refreshDrawableStates()
        secondProgressDrawable?.run { result = result or setState(drawableState) }
        foregroundDrawable?.run { result = result or setState(drawableState) }
        topBlockDrawable?.run { result = result or setState(drawableState) }
        return result
    }

    private val progressMode: Int
    private val secondProgressMode: Int
    private val foregroundMode: Int
    private val drawProgress = ProgressDrawLambda(this)
    /**
     * BackgroundDrawFactory is the lazy initializer, so the draw function is built on first use;
     * PUBLICATION mode keeps the first published result if threads race.
     */
    private val drawSecondProgress by lazy(LazyThreadSafetyMode.PUBLICATION, BackgroundDrawFactory(this))

    init {
        scaleRangeFactor = (mScaleEnd.value ?: 1f) - (mScaleStart.value ?: 0f)
        scaleSetAni.duration = 100L
        // Layers are looked up by id in the progress layer list; an absent layer stays null, and
        // its drawing and bounds updates are skipped.
        mProgressLayerDrawable.value?.run {
            secondProgressDrawable = findDrawableByLayerId(R.id.secondProgress)
            foregroundDrawable = findDrawableByLayerId(R.id.foreground)
            topBlockDrawable = findDrawableByLayerId(R.id.progressTopBlock)
        }

        val typedArray = context.obtainStyledAttributes(set, R.styleable.CyneLixSpectrumProgressBar)//自定义属性
        // Attribute indices 1, 2 and 0 select the progress, second progress and foreground modes,
        // each defaulting to 1 when unset.
        progressMode = typedArray.getInteger(1, 1)
        secondProgressMode = typedArray.getInteger(2, 1)
        foregroundMode = typedArray.getInteger(0, 1)
        typedArray.recycle()
    }

    /**
     * Returns false for any event instead of running the superclass touch handling.
     */
    override fun setScaleTouchHandler(event: MotionEvent): Boolean {
        return false
    }

    override var mHeight: Float
        get() = height2
        set(value) {
            height2 = value
            super.mHeight = value
            // The range is negative because the end lies above the start; e.g. height 200 with
            // fractions 0 and 1 gives scaleStart 200, scaleEnd 0 and range -200.
            scaleRange = scaleEnd - scaleStart
        }

    override var scaleEnd: Float
        get() = (1 - (mScaleEnd.value ?: 1f)) * mHeight
        set(value) {
            super.scaleEnd = value
        }
    override var scaleStart: Float
        get() = (1 - (mScaleStart.value ?: 0f)) * mHeight
        set(value) {
            super.scaleStart = value
        }
    override var scale: Float
        get() = scaleValue
        set(value) {
            scaleValue = value
            // lock is still null while the superclass constructor runs
            if (lock != null) {
                // Mode 2 clips the main progress to the part of the left strip between the level
                // and the bottom.
                if (progressMode == 2) {
                    progressClipRect.set(leftRect.left, value, leftRect.right, mHeight)
                }
                if (secondProgressMode == 2) {
                    // At the start level the clip runs from the level to the bottom, which is zero
                    // height when the start fraction is 0.
                    if (value == scaleStart) {
                        secondProgressClipRect.set(rightRect.left, value, rightRect.right, mHeight)
                    } else {
                        secondProgressClipRect.set(
                            rightRect.left,
                            mHeight - value * 0.8f,
                            rightRect.right,
                            mHeight
                        )
                    }
                }
                // Mode 3 hangs the foreground above the level with its bottom edge on it, and mode
                // 2 puts its top edge on the level; mode 1 keeps the full-strip bounds from
                // onSizeChanged.
                if (foregroundMode == 3) {
                    foregroundDrawable?.setBounds(
                        leftRect.left.toInt(),
                        (value - foregroundHeight).toInt(),
                        leftRect.right.toInt(),
                        value.toInt()
                    )
                } else if (foregroundMode == 2) {
                    foregroundDrawable?.setBounds(
                        leftRect.left.toInt(),
                        value.toInt(),
                        leftRect.right.toInt(),
                        (foregroundHeight + value).toInt()
                    )
                }

                // At the start level the top block collapses to zero height; otherwise it is half
                // the strip width tall and lifted that far above the level, e.g. strip width 20
                // places it from level - 20 to level - 10.
                if (value == scaleStart) {
                    topBlockDrawable?.setBounds(
                        leftRect.left.toInt(),
                        value.toInt(),
                        leftRect.right.toInt(),
                        value.toInt()
                    )
                } else {
                    topBlockDrawable?.setBounds(
                        leftRect.left.toInt(),
                        (value - halfBlockWidth * 2).toInt(),
                        leftRect.right.toInt(),
                        (value - halfBlockWidth).toInt()
                    )
                }
            }
            super.scale = value
        }

    override var scaleRange: Float
        get() = super.scaleRange
        set(value) {
            if (lock != null) {
                // The init block sets the factor during construction; from then on, every range
                // change recomputes it here.
                scaleRangeFactor = (mScaleEnd.value ?: 1f) - (mScaleStart.value ?: 0f)
            }
            super.scaleRange = value
        }

    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            mDrawableProgressBg?.let { canvas.run { it.draw(canvas) } }
            if (secondProgressDrawable != null) {
                // Mode 1 shifts the drawing down by the level so its top edge sits on the level
                // line.
                if (secondProgressMode == 1) {
                    val saveCount = canvas.save()
                    canvas.translate(0f, scale)
                    try {
                        drawSecondProgress(canvas)
                    } finally {
                        canvas.restoreToCount(saveCount)
                    }
                } else if (secondProgressMode == 2) {
                    val saveCount = canvas.save()
                    canvas.clipRect(secondProgressClipRect)
                    try {
                        drawSecondProgress(canvas)
                    } finally {
                        canvas.restoreToCount(saveCount)
                    }
                } else if (secondProgressMode == 3) {
                    // Mode 3 stretches the second progress by the complement of the main ratio;
                    // with height 200, fractions 0 and 1 and level 50, this gives 1 - (50 - 200) *
                    // 1 / -200 = 0.25.
                    val scale = 1 - (scale - scaleStart) * scaleRangeFactor / scaleRange
                    val halfWidth = mWidth / 2
                    val saveCount = canvas.save()
                    // Pivoting at the bottom centre keeps the stretched layer anchored to the
                    // bottom edge.
                    canvas.scale(1f, scale, halfWidth, mHeight)
                    try {
                        drawSecondProgress(canvas)
                    } finally {
                        canvas.restoreToCount(saveCount)
                    }
                }
            }
            if (progressMode == 1) {
                val saveCount = canvas.save()
                canvas.translate(0f, scale)
                try {
                    drawProgress(canvas)
                } finally {
                    canvas.restoreToCount(saveCount)
                }
            } else if (progressMode == 2) {
                val saveCount = canvas.save()
                canvas.clipRect(progressClipRect)
                try {
                    drawProgress(canvas)
                } finally {
                    canvas.restoreToCount(saveCount)
                }
            } else if (progressMode == 3) {
                // The same example gives (50 - 200) * 1 / -200 = 0.75, so the main progress fills
                // the bottom three quarters.
                val scale = (scale - scaleStart) * scaleRangeFactor / scaleRange
                val halfWidth = mWidth / 2
                val saveCount = canvas.save()
                canvas.scale(1f, scale, halfWidth, mHeight)
                try {
                    drawProgress(canvas)
                } finally {
                    canvas.restoreToCount(saveCount)
                }
            }
            // The top block and foreground are drawn last, above both progress layers.
            topBlockDrawable?.draw(canvas)
            foregroundDrawable?.draw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The strips are narrowed by the gap from opposite sides; e.g. width 40 and gap 11 give
        // 0..29 and 11..40, which overlap in the middle.
        leftRect.set(0f, 0f, mWidth - gapPx, mHeight)
        rightRect.set(0f + gapPx, 0f, mWidth, mHeight)
        val left = Rect()
        leftRect.roundOut(left)
        val right = Rect()
        rightRect.roundOut(right)
        foregroundHeight = 0f
        halfBlockWidth = leftRect.width() / 2f
        topBlockDrawable?.setBounds(
            leftRect.left.toInt(), (scale - halfBlockWidth * 2).toInt(),
            leftRect.right.toInt(), (scale - halfBlockWidth).toInt()
        )
        foregroundDrawable?.run {
            if (foregroundMode == 1) {
                bounds = left
                // A mode 1 foreground covers the whole left strip, and the scale setter never
                // moves it.
                foregroundHeight = mHeight
            } else {
                // Other modes scale the foreground by the same ratio that stretches the progress
                // drawable to the full height; e.g. height 200, progress intrinsic 100 and
                // foreground intrinsic 30 give 60. Coercing to at least 1 avoids dividing by zero.
                var progresssIntrinsicHeightScaled = 1f
                mDrawableProgress?.run {
                    progresssIntrinsicHeightScaled =
                        (mHeight.coerceAtLeast(1f)) / intrinsicHeight.coerceAtLeast(1)
                }
                foregroundHeight = (intrinsicHeight.coerceAtLeast(1)) * progresssIntrinsicHeightScaled
                setBounds(
                    left.left,
                    scale.toInt(),
                    left.right, (scale + foregroundHeight).toInt()
                )
            }
        }
        mDrawableProgress?.bounds = left
        mDrawableProgressBg?.bounds = left
        secondProgressDrawable?.bounds = right
        // Reapplies the current progress through setProgressAnimated once the new bounds are in
        // place.
        setProgressAnimated(mProgress)
        // The clip rectangles are seeded from the current level so they match the new size before
        // the next scale change.
        progressClipRect.set(leftRect.left, scale, leftRect.right, mHeight)
        secondProgressClipRect.set(
            rightRect.left,
            mHeight - scale,
            rightRect.right,
            mHeight
        )
        refreshDrawableStates()
    }
}
