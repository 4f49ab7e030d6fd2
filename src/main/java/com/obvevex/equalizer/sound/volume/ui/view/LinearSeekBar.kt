/*
 * A vertical seek bar built on SeekBarView that sorts the layers of its progress LayerDrawable by
 * id into foreground, progress tip, scale background and scale source parts. The init block and
 * refresh pick these layers. updateLayoutBounds runs from refresh and onSizeChanged; it sizes the
 * thumb and tip from the view width and renders both scale layer lists into bitmaps through
 * renderLayersToBitmap. The scale setter moves the thumb, the tip and the clip rect that keeps
 * progress and scale source below the thumb. onDraw then paints everything from back to front.
 */
package com.obvevex.equalizer.sound.volume.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import com.obvevex.equalizer.sound.volume.R
import app.prefs.data.FloatData
import app.prefs.data.FloatSettingData
import cynelix.seekbar.SeekBarView
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

class LinearSeekBar(context: Context, attrs: AttributeSet?) :
    SeekBarView(context, attrs, 0) {

    private var thumbHeightLowerHalf = 0f
        /**
         * Resets the thumb to the full view width, reaching this many pixels below scale and
         * thumbHeightUpperHalf above it; the upper-half setter below does the same.
         */
        private set(value) {
            field = value
            val thumb = mDrawableThumb
            thumb?.setBounds(0, (scale - thumbHeightUpperHalf).roundToInt(), mWidth.roundToInt(), (scale + thumbHeightLowerHalf).roundToInt())
        }
    private var thumbHeightUpperHalf = 0f
        private set(value) {
            field = value
            val thumb = mDrawableThumb
            thumb?.setBounds(0, (scale - thumbHeightUpperHalf).roundToInt(), mWidth.roundToInt(), (scale + thumbHeightLowerHalf).roundToInt())
        }
    private var progressTipHeight = 0f

    /**
     * Created on first read through touchAlphaAni; runs from 0 to 1 and invalidates the view on
     * every frame.
     */
    private val touchAlphaAnimatorLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        ValueAnimator.ofFloat(0f, 1f).apply { addUpdateListener { postInvalidate() } }
    }

    /**
     * The scale bitmaps are snapshots, so each is rebuilt only when one of its layers reports a
     * state change; returns true if any drawable changed.
     */
    override fun refreshDrawableStates(): Boolean {
        var result = false
        val stateList = drawableState
        scaleBgLayers?.let {
            for (layerIndex in 0 until it.numberOfLayers) {
                val layer = it.getDrawable(layerIndex)
                if (layer.setState(stateList)) {
                    result = true
                }
            }
        }
        if (result) {
            // When scaleEnd lies below scaleStart the height is negative. The absolute value, with
            // a floor of 1, keeps bitmap sizes positive: scaleEnd 500 and scaleStart 100 give a
            // height of 400.
            val bgRect = Rect(0, scaleEnd.toInt(), mWidth.toInt(), scaleStart.toInt())
            scaleBgBitmap = scaleBgLayers?.let { layers ->
                val absWidth = bgRect.width().absoluteValue.let { if (it < 1) 1 else it }
                val absHeight = bgRect.height().absoluteValue.let { if (it < 1) 1 else it }
                renderLayersToBitmap(layers, absWidth, absHeight).also { it.bounds = bgRect }
            }
        }

        scaleSrcLayers?.let {
            var needUpdateSrc = false
            for (layerIndex in 0 until it.numberOfLayers) {
                val layer = it.getDrawable(layerIndex)
                if (layer.setState(stateList)) {
                    needUpdateSrc = true
                }
            }
            if (needUpdateSrc) {
                result = true
                updateScaleSrcBitmap()
            }
        }
        // Non-short-circuit or, so the tip and foreground still get setState after an earlier part
        // has returned true.
        return super.refreshDrawableStates() or result or (progressTipDrawable?.setState(stateList)
            ?: false) or (foregroundDrawable?.setState(stateList) ?: false)
    }

    private var progressTipDrawable: Drawable? = null
    private var scaleBgLayers: LayerDrawable? = null
    private var scaleSrcLayers: LayerDrawable? = null
    private var foregroundDrawable: Drawable? = null
    private var scaleBgBitmap: Drawable? = null
    private var scaleSrcBitmap: Drawable? = null

    /**
     * Clears all four layer references before reading them again, so layers missing from the new
     * drawable become null. A scaleBg or scaleSrc layer that is not a LayerDrawable is also left
     * null.
     */
    override fun refresh() = super.refresh().also {
        mProgressLayerDrawable.value?.let {
            scaleBgLayers = null
            progressTipDrawable = null
            scaleSrcLayers = null
            foregroundDrawable = null
            for (layerIndex in 0 until it.numberOfLayers) {
                val layer = it.getDrawable(layerIndex)
                when (it.getId(layerIndex)) {
                    R.id.foreground -> foregroundDrawable = layer
                    R.id.progressTip -> progressTipDrawable = layer
                    R.id.scaleBg -> scaleBgLayers = layer as? LayerDrawable
                    R.id.scaleSrc -> scaleSrcLayers = layer as? LayerDrawable
                    else -> Unit
                }
            }
        }
        updateLayoutBounds()
    }

    /**
     * Draws the layers stacked from top to bottom; the pullUp layers share
     * whatever height the other layers leave over.
     */
    fun renderLayersToBitmap(layerList: LayerDrawable, w: Int, h: Int): BitmapDrawable {
        val count = layerList.numberOfLayers
        val fixedFrame = Rect()
        var newW: Int
        var newH: Int
        fixedFrame.set(0, 0, w, h)
        val bmp = Bitmap.createBitmap(fixedFrame.width(), fixedFrame.height(), Bitmap.Config.ARGB_8888)
        newW = fixedFrame.width()
        newH = fixedFrame.height()
        var pullUpCount = 0
        run {
            var i = 0
            while (i < count) {
                val id = layerList.getId(i)
                if (id == R.id.pullUp) {
                    pullUpCount++
                } else {
                    val dr = layerList.getDrawable(i)
                    val drWidth = if (dr.intrinsicWidth < 1) 1 else dr.intrinsicWidth
                    val drHeight = if (dr.intrinsicHeight < 1) 1 else dr.intrinsicHeight
                    // Each fixed layer keeps its intrinsic aspect ratio at the bitmap width: w 100
                    // and a 50x20 drawable give 40 px.
                    val inHeight = newW * drHeight / drWidth
                    newH -= inHeight
                }
                i++
            }
        }
        // The leftover height is clamped at 0 and split evenly among the pullUp layers. With none,
        // the divisor is 1. Example: h 300 with fixed layers of 40 and 60 leaves 200, so two
        // pullUp layers get 100 each.
        run { if (newH < 0) 0 else newH }.let { newH = it }
        run { if (pullUpCount < 1) 1 else pullUpCount }.let { pullUpCount = it }
        newH /= pullUpCount
        val fixedCanvas = Canvas(bmp)
        for (i in 0 until count) {
            if (i == 0) {
                fixedFrame.top = 0
            } else {
                fixedFrame.top = fixedFrame.bottom
            }
            var inHeight: Int
            val dr = layerList.getDrawable(i)
            if (layerList.getId(i) == R.id.pullUp) {
                inHeight = newH
            } else {
                val drWidth = if (dr.intrinsicWidth < 1) 1 else dr.intrinsicWidth
                val drHeight = if (dr.intrinsicHeight < 1) 1 else dr.intrinsicHeight
                inHeight = newW * drHeight / drWidth
            }
            // The last layer is pinned to the bitmap bottom, so integer rounding leaves no gap
            // there; it may overlap the layer above.
            if (i == count - 1) {
                fixedFrame.bottom = h
                fixedFrame.top = h - inHeight
            } else {
                fixedFrame.bottom = fixedFrame.top + inHeight
            }
            dr.let {
                // This sets the bounds on the layer drawable itself, so its bounds stay changed
                // after rendering.
                it.bounds = fixedFrame
                it
            }.draw(fixedCanvas)
        }

        return BitmapDrawable(resources, bmp)
    }

    /**
     * Renders the scale source layers over the same span as the background bitmap, from scaleEnd
     * to scaleStart; the result is null when no scaleSrc layer exists.
     */
    fun updateScaleSrcBitmap() {
        val rect = Rect(0, scaleEnd.toInt(), mWidth.toInt(), scaleStart.toInt())
        scaleSrcBitmap =
            scaleSrcLayers?.let {
                val absWidth = rect.width().absoluteValue.let { if (it < 1) 1 else it }
                val absHeight = rect.height().absoluteValue.let { if (it < 1) 1 else it }
                renderLayersToBitmap(it, absWidth, absHeight).also {
                    it.bounds = rect
                }
            }
    }

    /**
     * Thumb height follows the thumb's aspect ratio at the view width, split by halfRatio: width
     * 100 and a 50x30 thumb give 60, so 30 above and 30 below scale. Assigning the halves also
     * runs their setters, which place the thumb.
     */
    fun updateLayoutBounds() {
        mDrawableThumb?.let {
            val thumbWidth = it.intrinsicWidth.let { if (it < 1) 1 else it }
            val thumbHeight = it.intrinsicHeight.let { if (it < 1) 1 else it }
            val maxThumbHeight = (mWidth * thumbHeight / thumbWidth)
            thumbHeightUpperHalf = maxThumbHeight * halfRatio
            thumbHeightLowerHalf = maxThumbHeight - thumbHeightUpperHalf
        }
        val viewBounds = Rect()
        // Rounds the float view bounds outward to whole pixels for the full-size drawables.
        bounds.roundOut(viewBounds)
        mDrawableProgress?.bounds = viewBounds
        foregroundDrawable?.bounds = viewBounds
        mDrawableProgressBg?.bounds = viewBounds

        progressTipDrawable?.let {
            val tipWidth = it.intrinsicWidth.let { if (it < 1) 1 else it }
            val tipHeight = it.intrinsicHeight.let { if (it < 1) 1 else it }
            // The tip height is scaled the same way as the thumb; the scale setter uses it to
            // place the tip.
            progressTipHeight = (mWidth * tipHeight / tipWidth)
        }
        updateScaleSrcBitmap()
        val rect = Rect(0, scaleEnd.toInt(), mWidth.toInt(), scaleStart.toInt())
        scaleBgBitmap = scaleBgLayers?.let { layers ->
            val absWidth = rect.width().absoluteValue.let { if (it < 1) 1 else it }
            val absHeight = rect.height().absoluteValue.let { if (it < 1) 1 else it }
            val allocBitmap = renderLayersToBitmap(layers, absWidth, absHeight)
            allocBitmap.bounds = rect
            allocBitmap
        }

        // Applies the current drawable state to the newly rendered layers, then applies the
        // current progress again so positions use the new sizes.
        refreshDrawableStates()
        setProgressAnimated(mProgress)
        this.postInvalidate()
    }

    private val bounds = RectF()

    public override fun onDraw(canvas: Canvas?) {
        canvas?.run {
            mDrawableProgressBg?.draw(this)
            scaleBgBitmap?.draw(this)

            // The save and restore sit in a finally block, so the clip cannot leak onto the
            // foreground, thumb or tip drawn after it.
            val countBg = this.save()
            this.clipRect(clipRect)
            try {
                mDrawableProgress?.draw(this)
                scaleSrcBitmap?.draw(this)
            } finally {
                this.restoreToCount(countBg)
            }
            foregroundDrawable?.draw(this)
            mDrawableThumb?.draw(this)
            // The tip and the numeric progress are shown only while moving is true. The text is
            // centred on the tip and shifted down by textCenterPoint.
            if (moving) {
                progressTipDrawable?.let {
                    it.draw(this)
                    val boundsTip = it.bounds
                    this.drawText(
                        mProgress.toString(),
                        boundsTip.centerX().toFloat(),
                        boundsTip.centerY().toFloat() + textCenterPoint,
                        mTextPaint
                    )
                }
            }
        }
    }

    private val touchAlphaAni: ValueAnimator
        get() = touchAlphaAnimatorLazy.value

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bounds must be refreshed before updateLayoutBounds, because that method rounds them
        // into the drawable bounds.
        bounds.set(0f, 0f, mWidth, mHeight)
        updateLayoutBounds()
    }

    /**
     * Backing value for the overridden scale, a y coordinate in view pixels.
     */
    private var scale2 = 90f
    override var scale: Float
        get() = scale2
        set(value) {
            scale2 = value
            super.scale = value
            if (hadInit != null) {
                mDrawableThumb?.setBounds(
                    0,
                    (scale - thumbHeightUpperHalf).roundToInt(),
                    mWidth.roundToInt(),
                    (scale + thumbHeightLowerHalf).roundToInt()
                )
                // The clip runs from the scale position to the bottom, so the progress fill and
                // scale source show only below the thumb.
                clipRect.set(bounds.left, scale, bounds.right, mHeight)
                progressTipDrawable?.also { drawable ->
                    var top = scale - ((tipValueHolder.value ?: 0f) + 1) * progressTipHeight
                    top = top.coerceAtLeast(0f)
                    drawable.setBounds(
                        0,
                        top.roundToInt(),
                        mWidth.roundToInt(),
                        (top + progressTipHeight).roundToInt()
                    )
                }
            }
            postInvalidate()
        }

    /**
     * Splits the thumb height evenly above and below the scale position.
     */
    private val halfRatio = 0.5f
    private var heightValue = 0f

    // Still null while the super constructor runs, so the scale setter skips layout until this view is set up.
    var hadInit: Any? = Any()

    /**
     * The stored start is measured up from the bottom edge: mHeight 1000 and a stored 100 give
     * 900. If no value is stored, the start is the bottom edge.
     */
    override var scaleStart: Float
        get() = mHeight - (mScaleStart.value ?: 0f)
        set(value) {
            super.scaleStart = value
        }

    /**
     * The stored end is used directly as a distance from the top; if no value is stored, it is 0.
     */
    override var scaleEnd: Float
        get() = mScaleEnd.value ?: 0f
        set(value) {
            super.scaleEnd = value
        }

    override var mHeight: Float
        get() = heightValue
        set(value) {
            heightValue = value
            super.mHeight = heightValue
            // The range is end minus start, so it is negative when the end lies above the start:
            // 50 minus 900 gives -850.
            scaleRange = scaleEnd - scaleStart
        }

    private val clipRect = RectF()
    private val tipValueHolder: FloatData

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.LinearSeekBar)
        // Reads the resource id at index 0 of the LinearSeekBar styleable, or 0 if none is set,
        // and uses it to build the tip value holder.
        tipValueHolder = FloatData(array.getResourceId(0, 0))
        array.recycle()
        // Replaces the start and end holders with FloatSettingData instances that keep the same
        // key and default value.
        mScaleStart = FloatSettingData(mScaleStart.key, mScaleStart.defaultValue)
        mScaleEnd = FloatSettingData(mScaleEnd.key, mScaleEnd.defaultValue)

        // Picks layers the same way refresh does, so the layers are available before the first
        // refresh.
        mProgressLayerDrawable.value?.let {
            for (layerIndex in 0 until it.numberOfLayers) {
                val layer = it.getDrawable(layerIndex)
                when (it.getId(layerIndex)) {
                    R.id.foreground -> foregroundDrawable = layer
                    R.id.progressTip -> progressTipDrawable = layer
                    R.id.scaleBg -> scaleBgLayers = layer as? LayerDrawable
                    R.id.scaleSrc -> scaleSrcLayers = layer as? LayerDrawable
                    else -> Unit
                }
            }
        }
    }
}
