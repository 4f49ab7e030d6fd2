package cynelix.seekbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import app.prefs.data.FloatSettingData
import com.obvevex.equalizer.sound.volume.R
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatHelper
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Base of the app's seek bars. Progress runs from mMin to mMax and maps linearly onto [scaleStart]..[scaleEnd]
 * (pixels for the bars, degrees from 6 o'clock for the knobs); [scale] is where the progress is drawn.
 * setProgressAnimated moves [scale] through [scaleSetAni]; a drag moves it by the finger's travel
 * ([scaleFromEvent]) and reports the progress to the changed, changing and stop listeners.
 */
open class SeekBarView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {

    /** The layer list drawn: the XML one read through the current skin, or one handed over by [setLayerDrawable]. */
    class LayerDrawableData(private val owner: SeekBarView, key: Int) {
        var value: LayerDrawable? =
            if (SkinCompatHelper.checkResourceId(key) == 0) null
            else SkinCompatResources.getDrawable(owner.context, key) as? LayerDrawable
            private set

        fun setLayerDrawable(drawable: LayerDrawable) {
            value = drawable
            owner.refresh()
        }
    }

    var mMin: Int
    var mMax: Int
    var mProgress = 0
    /** The progress [scale] shows: behind mProgress while [scaleSetAni] runs, between steps during a drag. */
    private var shownProgress = 0f
    /** Where the finger was, as a scale, at the last touch event. */
    protected var lastTouchScale = 0f
    var moving = false

    var mScaleStart: FloatSettingData
    var mScaleEnd: FloatSettingData
    val mProgressLayerDrawable: LayerDrawableData
    var mDrawableProgressBg: Drawable? = null
    var mDrawableProgress: Drawable? = null
    var mDrawableThumb: Drawable? = null

    var mWidth = 0f
    open var mHeight = 0f

    /** The XML value when set, otherwise the value last set here. */
    open var scaleStart = 0f
        get() = mScaleStart.value ?: field
    open var scaleEnd = 0f
        get() = mScaleEnd.value ?: field
    open var scaleRange = 0f
    open var scale = 0f
        set(value) {
            field = value
            invalidate()
        }

    val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    /** Added to a y to put the text's middle, not its baseline, there. */
    var textCenterPoint = 0f

    val scaleSetAni: ValueAnimator = ValueAnimator().apply {
        duration = 300L
        addUpdateListener {
            shownProgress = it.animatedValue as Float
            updateScale()
        }
    }

    var onProgressChangedListener: ((Int) -> Unit)? = null
        private set
    var onProgressChangingListener: ((Int) -> Unit)? = null
        private set
    var onProgressChangeStopListener: ((Int) -> Unit)? = null
        private set

    /** The top of the thumb (or the scale) in the parent's coordinates. */
    val progressStartY: Float
        get() = top + (mDrawableThumb?.bounds?.top?.toFloat() ?: scale)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SeekBarView)
        mMin = array.getInt(R.styleable.SeekBarView_sbvMin, 0)
        mMax = array.getInt(R.styleable.SeekBarView_sbvMax, 100)
        mScaleStart = FloatSettingData(array.getResourceId(R.styleable.SeekBarView_sbvScaleStart, 0))
        mScaleEnd = FloatSettingData(array.getResourceId(R.styleable.SeekBarView_sbvScaleEnd, 0))
        mProgressLayerDrawable = LayerDrawableData(this, array.getResourceId(R.styleable.SeekBarView_sbvProgressDrawable, 0))
        mTextPaint.textSize = array.getDimension(
            R.styleable.SeekBarView_sbvTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        )
        mTextPaint.color = array.getColor(R.styleable.SeekBarView_sbvTextColor, Color.WHITE)
        array.recycle()
        mTextPaint.fontMetrics.let { textCenterPoint = -(it.ascent + it.descent) / 2 }
        mProgress = mMin
        shownProgress = mMin.toFloat()
        loadLayers()
    }

    private fun loadLayers() {
        val layers = mProgressLayerDrawable.value
        mDrawableProgressBg = layers?.findDrawableByLayerId(android.R.id.background)
        mDrawableProgress = layers?.findDrawableByLayerId(android.R.id.progress)
        mDrawableThumb = layers?.findDrawableByLayerId(R.id.seekBarThumb)
    }

    /** Picks the layers again after the layer list changed. */
    open fun refresh() {
        loadLayers()
        refreshDrawableStates()
        invalidate()
    }

    /** Re-reads the skin values and the layers. */
    open fun onReset() {
        mScaleStart.reset()
        mScaleEnd.reset()
        refresh()
    }

    /** Gives the view's state to the drawables; true when one of them changed. */
    open fun refreshDrawableStates(): Boolean {
        val state = drawableState
        var changed = false
        mDrawableProgressBg?.let { changed = it.setState(state) or changed }
        mDrawableProgress?.let { changed = it.setState(state) or changed }
        mDrawableThumb?.let { changed = it.setState(state) or changed }
        return changed
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (refreshDrawableStates()) invalidate()
    }

    fun setOnProgressChangedListener(listener: (Int) -> Unit) {
        onProgressChangedListener = listener
    }

    fun setOnProgressChangingListener(listener: (Int) -> Unit) {
        onProgressChangingListener = listener
    }

    fun setOnProgressChangeStopListener(listener: (Int) -> Unit) {
        onProgressChangeStopListener = listener
    }

    fun setScaleChangeAniDuration(duration: Long) {
        scaleSetAni.duration = duration
    }

    /** Sets the progress (kept within mMin..mMax); animated, the scale moves there over [scaleSetAni]'s duration. */
    fun setProgressAnimated(progress: Int, animated: Boolean = false) {
        val target = progress.coerceIn(mMin, mMax)
        mProgress = target
        scaleSetAni.cancel()
        if (animated && shownProgress != target.toFloat()) {
            scaleSetAni.setFloatValues(shownProgress, target.toFloat())
            scaleSetAni.start()
        } else {
            shownProgress = target.toFloat()
            updateScale()
        }
    }

    fun setProgress(progress: Int) = setProgressAnimated(progress, false)

    /** The progress shown now. */
    fun getScaleProgress(): Int = shownProgress.roundToInt()

    private fun updateScale() {
        scale = if (mMax == mMin) scaleStart else scaleStart + (shownProgress - mMin) * (scaleEnd - scaleStart) / (mMax - mMin)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w.toFloat()
        mHeight = h.toFloat()
        scaleRange = scaleEnd - scaleStart
        updateScale()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = isEnabled && setScaleTouchHandler(event)

    /** A drag that starts on the thumb moves the progress; false ignores the gesture. */
    open fun setScaleTouchHandler(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!isTouchOnThumb(event)) return false
                if (scaleSetAni.isRunning) scaleSetAni.pause()
                parent?.requestDisallowInterceptTouchEvent(true)
                setMoveScaleStart(scaleFromEvent(event))
            }
            MotionEvent.ACTION_MOVE -> {
                val old = mProgress
                if (!handleTouchMove(event)) return false
                if (old != mProgress) onProgressChangedListener?.invoke(mProgress)
                onProgressChangingListener?.invoke(mProgress)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moving = false
                handleTouchMove(event)
                onProgressChangeStopListener?.invoke(mProgress)
            }
        }
        return true
    }

    open fun isTouchOnThumb(event: MotionEvent): Boolean {
        val thumb = mDrawableThumb?.bounds
        if (thumb == null || thumb.isEmpty) return true
        return event.y >= thumb.top - mWidth / 2 && event.y <= thumb.bottom + mWidth / 2
    }

    /** The touch as a scale: its y for the bars. */
    open fun scaleFromEvent(event: MotionEvent): Float = event.y

    /** Starts a drag at [start] (a scale from [scaleFromEvent]). */
    fun setMoveScaleStart(start: Float) {
        lastTouchScale = start
        isPressed = true
    }

    /**
     * Moves the scale by the finger's travel since the last event, within the scale range, and takes the progress there.
     * While moving the scale follows the finger; when the finger lifts it settles on the progress.
     */
    fun handleTouchMove(event: MotionEvent): Boolean {
        if (scaleEnd == scaleStart || mMax == mMin) return false
        val touch = scaleFromEvent(event)
        val newScale = (scale + touch - lastTouchScale).coerceIn(min(scaleStart, scaleEnd), max(scaleStart, scaleEnd))
        lastTouchScale = touch
        shownProgress = mMin + (newScale - scaleStart) * (mMax - mMin) / (scaleEnd - scaleStart)
        mProgress = shownProgress.roundToInt().coerceIn(mMin, mMax)
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            moving = true
            scale = newScale
        } else {
            isPressed = false
            shownProgress = mProgress.toFloat()
            updateScale()
        }
        return true
    }
}
