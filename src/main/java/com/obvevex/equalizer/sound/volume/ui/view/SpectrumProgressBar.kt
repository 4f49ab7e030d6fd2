/*
 * A vertical spectrum-style progress bar that fills from the bottom toward the top and re-themes
 * itself through EventBusPresenterThemeSkin. Four style values read from XML choose how the main
 * progress, a decorative second progress and a foreground layer are placed: by translating,
 * clipping or vertically scaling the canvas about the bottom edge. onSizeChanged sets
 * progressBounds and calls updateBounds, which sizes the drawables and the clip rect. The scale
 * setter then keeps the clip rect and the anchored foreground following each new scale, and onDraw
 * reads that shared state. A theme change resets the style values, fetches the layer drawables
 * again and reruns updateBounds.
 */
package com.obvevex.equalizer.sound.volume.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.graphics.withClip
import androidx.core.graphics.withScale
import androidx.core.graphics.withTranslation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterThemeSkin
import app.prefs.data.IntData
import app.model.ThemeSkin
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import cynelix.seekbar.SeekBarView
import cynelix.seekbar.SpectrumDrawFactory
import cynelix.seekbar.SpectrumProgressDrawer

@SuppressLint("CustomViewStyleable")
class SpectrumProgressBar(
    context: Context,
    attrs: AttributeSet?
) : SeekBarView(context, attrs, 0), EventBusPresenterThemeSkin {
    /**
     * Read from the SpectrumProgressBar styleable in init and reset on each theme change; in
     * onDraw, 1, 2 and 3 select translate, clip and vertical-scale drawing of the main progress.
     */
    private val progressStyle: IntData
    /**
     * Uses the same 1, 2 and 3 choice as progressStyle, applied to the second progress layer.
     */
    private val secondProgressStyle: IntData
    /**
     * The value 1 stretches the foreground over the whole bar in updateBounds. With 2 or 3, the
     * scale setter keeps the foreground just below or just above the current scale.
     */
    private val secondProgressAnchor: IntData
    /**
     * Only the value 2 anchors the second progress to the foreground's top; any other value
     * anchors it to scale.
     */
    private val secondProgressVisibility: IntData

    /**
     * Backing value for the mHeight override; the scaleStart and scaleEnd getters are computed
     * from it.
     */
    private var viewHeight = 0F
    // 记录 progress 绘制范围
    private val progressBounds = RectF()
    // 记录 progress 绘制 Shader Clip 范围
    private val progressClipRect = RectF()
    // 构造完成后才不为 null, 用于跳过父类构造期间的回调
    private val lock = Any()
    /**
     * Backing value for the scale override: the y coordinate, in pixels from the top, of the
     * current progress edge.
     */
    private var scale3 = 90F
    // 计算 progress 分区绘制比例
    private var scaleRangeFactor = 0F
    // 进度条绘制动作
    private val drawProgressAction = SpectrumProgressDrawer(this)
    // 进度第二进度绘制动作
    private val drawSecondProgressLazy = lazy(LazyThreadSafetyMode.PUBLICATION, SpectrumDrawFactory(this))

    /**
     * Resolved from SpectrumDrawFactory on first draw. PUBLICATION mode may run the initializer
     * more than once under concurrent first access, and the first finished result is kept.
     */
    private val drawSecondProgress: (Canvas) -> Unit by drawSecondProgressLazy
    // 进度条分区绘制 scale 锚点处理
    private var scaleOffset: Float = 0f
    // 第二进度条, 可支持修饰进度条
    var secondProgressDrawable: Drawable? = null
    // 前景, 在进度条绘制上层
    private var foregroundDrawable: Drawable? = null

    /**
     * Runs after SeekBarView's constructor, and after the property initializers above, so lock is
     * non-null from here on.
     */
    init {
        // This is the fraction of the height the progress can cover. For example, a start of 0.1
        // and an end of 0.9 give 0.8. If both are unset it is 1.
        scaleRangeFactor = (mScaleEnd.value ?: 1F) - (mScaleStart.value ?: 0F)
        scaleSetAni.duration = 100L
        (mProgressLayerDrawable.value as LayerDrawable?)?.apply {
            // findDrawableByLayerId gives null for a missing layer id; that field then stays null
            // and its drawing is skipped.
            secondProgressDrawable = findDrawableByLayerId(R.id.secondProgress)
            foregroundDrawable = findDrawableByLayerId(R.id.foreground)
        }
        val array = context.obtainStyledAttributes(attrs, R.styleable.SpectrumProgressBar)
        // Attribute indices 0 to 3 are read as resource ids defaulting to 0, each wrapped in
        // IntData with 1, and the TypedArray is recycled once all four are read.
        progressStyle = IntData(array.getResourceId(1, 0), 1)
        secondProgressStyle = IntData(array.getResourceId(2, 0), 1)
        secondProgressAnchor = IntData(array.getResourceId(0, 0), 1)
        secondProgressVisibility = IntData(array.getResourceId(3, 0), 1)
        array.recycle()
    }

    /**
     * 更新背景、进度条的边界以及相关绘制内容的尺寸和位置。
     */
    fun updateBounds() {
        val rect = Rect()
        progressBounds.roundOut(rect) // 将 progressBounds 向外取整为整型边界

        scaleOffset = 0f // 初始化缩放偏移量为 0

        // The foreground decides scaleOffset, which the scale setter uses as the foreground's
        // height when anchoring it; with no foreground it stays 0.
        foregroundDrawable?.let { drawable ->
            when (secondProgressAnchor.value as Int) {
                // 前景铺满整个绘制范围
                1 -> {
                    drawable.bounds = rect
                    scaleOffset = mHeight
                }
                else -> {
                    // The progress layer's intrinsic height is stretched to mHeight, and the
                    // foreground is scaled by the same factor. For example, mHeight 300 and a
                    // progress height of 100 give factor 3, so a foreground 20 high gets
                    // scaleOffset 60 and, at scale 90, bounds from 90 to 150. Heights below 1
                    // count as 1, which avoids a zero divisor.
                    val factor = mDrawableProgress?.let { progress ->
                        mHeight.coerceAtLeast(1F) / (progress.intrinsicHeight.takeIf { it >= 1 } ?: 1)
                    } ?: 1F
                    scaleOffset = (drawable.intrinsicHeight.takeIf { it >= 1 } ?: 1) * factor
                    drawable.setBounds(
                        rect.left,
                        scale.toInt(),
                        rect.right,
                        (scale + scaleOffset).toInt()
                    )
                }
            }
        }

        // 设置背景图与进度条背景图的尺寸
        mDrawableProgress?.setBounds(rect)
        mDrawableProgressBg?.setBounds(rect)
        secondProgressDrawable?.setBounds(rect)
        // 更新进度
        setProgressAnimated(mProgress)
        // Covers the area from the current scale down to the bottom, the part that clip style
        // reveals.
        progressClipRect.set(progressBounds.left, scale, progressBounds.right, mHeight)
        refreshDrawableStates()
    }

    override fun isTouchOnThumb(event: MotionEvent): Boolean = false

    /**
     * Setting the height also recomputes scaleRange from the height-based scaleStart and scaleEnd.
     * For example, with start 0.1, end 0.9 and height 200, scaleStart is 180, scaleEnd is 20 and
     * scaleRange is -160, so scale runs from 180 near the bottom up to 20.
     */
    override var mHeight: Float
        get() = viewHeight
        set(value) {
            viewHeight = value
            super.mHeight = value
            // Must follow the two assignments above, since both getters read mHeight.
            scaleRange = scaleEnd - scaleStart
        }

    override var scale: Float
        get() = scale3
        set(value) {
            scale3 = value
            // Only the clip and foreground updates depend on lock; scale3 and super.scale are set
            // in every case.
            lock?.let {
                // Shader Clip
                if (isProgressStyleTwo()) {
                    progressClipRect.set(progressBounds.left, value, progressBounds.right, mHeight)
                }
                // Anchor 3 keeps the foreground's bottom at scale and anchor 2 keeps its top
                // there, each scaleOffset tall; anchor 1 keeps the bounds set in updateBounds.
                when (secondProgressAnchor.value as Int) {
                    3 -> foregroundDrawable?.setBounds(
                        progressBounds.left.toInt(),
                        (value - scaleOffset).toInt(),
                        progressBounds.right.toInt(),
                        value.toInt()
                    )
                    2 -> foregroundDrawable?.setBounds(
                        progressBounds.left.toInt(),
                        value.toInt(),
                        progressBounds.right.toInt(),
                        (scaleOffset + value).toInt()
                    )
                }
            }
            super.scale = value
        }

    /**
     * Turns the mScaleEnd fraction into a y pixel from the top; an unset end gives 0, the top
     * edge.
     */
    override var scaleEnd: Float
        get() = (1 - (mScaleEnd.value ?: 1f)) * mHeight
        set(value) {
            super.scaleEnd = value
        }

    override var scaleRange: Float
        get() = super.scaleRange
        set(value) {
            // Keeps scaleRangeFactor in step with the current fractions once construction has
            // finished.
            lock?.let {
                scaleRangeFactor = (mScaleEnd.value ?: 1F) - (mScaleStart.value ?: 0F)
            }
            super.scaleRange = value
        }

    /**
     * An unset start gives mHeight, the bottom edge.
     */
    override var scaleStart: Float
        get() = (1 - (mScaleStart.value ?: 0f)) * mHeight
        set(value) {
            super.scaleStart = value
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAdInterMessageEvent(adInterMessageEvent: EventBusPresenterThemeSkin.ThemeSkinMessage) {
        return super<EventBusPresenterThemeSkin>.onAdInterMessageEvent(adInterMessageEvent)
    }

    /**
     * onDraw() 方法用于绘制视图的内容
     * 该方法首先绘制 mDrawableProgressBg（进度条背景）和 secondProgressDrawable（第二进度条），
     * 然后根据不同的样式绘制主进度条。
     * 最后，它绘制 foregroundDrawable（前景）。
     */
    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        // 绘制进度条的背景
        mDrawableProgressBg?.draw(canvas)
        // 绘制第二条进度条
        secondProgressDrawable?.apply {
            // With visibility 2 and no foreground, nothing is drawn for the second progress.
            if (secondProgressVisibility.value == 2) {
                // 以前景的顶部作为锚点
                foregroundDrawable?.bounds?.apply {
                    val top = this.top.toFloat()
                    when (secondProgressStyle.value) {
                        1 -> canvas.withTranslation(y = top) {
                            drawSecondProgress.invoke(this)
                        }
                        // Clips from the foreground's top down to the bottom of progressClipRect.
                        2 -> canvas.withClip(progressClipRect.left, top, progressClipRect.right, progressClipRect.bottom) {
                            drawSecondProgress.invoke(this)
                        }
                        3 -> {
                            // With scaleStart 180, scaleRange -160, factor 0.8 and a foreground
                            // top of 100, sy is -80 and the y scale is 0.4, applied about the
                            // bottom centre.
                            val sy = top - (scaleStart)
                            val y = (sy * scaleRangeFactor) / scaleRange // 纵向缩放比例
                            canvas.withScale(1F, y, mWidth / 2, mHeight) {
                                drawSecondProgress.invoke(this)
                            }
                        }
                    }
                }
            } else {
                // 以当前 scale 作为锚点
                when (secondProgressStyle.value) {
                    1 -> canvas.withTranslation(0F, scale) {
                        drawSecondProgress.invoke(this)
                    }
                    2 -> canvas.withClip(progressClipRect) {
                        drawSecondProgress.invoke(this)
                    }
                    3 -> {
                        val sy = scale - (scaleStart)
                        val y = (sy * scaleRangeFactor) / scaleRange // 纵向缩放比例
                        canvas.withScale(
                            1F, y,
                            mWidth / 2, mHeight
                        ) {
                            drawSecondProgress.invoke(this)
                        }
                    }
                }
            }
        }
        // 绘制进度条
        if (progressStyle.value == 1) {
            canvas.withTranslation(y = scale) {
                drawProgressAction.invoke(this)
            }
        } else if (isProgressStyleTwo()) {
            canvas.withClip(progressClipRect) {
                drawProgressAction.invoke(this)
            }
        } else if (progressStyle.value == 3) {
            // No scaleRangeFactor here. With the numbers above, scale 180 gives 0 and scale 20
            // gives 1, so the progress grows upward from the bottom pivot.
            val sy = scale - (scaleStart)
            val y = (sy) / (scaleRange) // 纵向缩放比例
            canvas.withScale(
                1F, y,
                mWidth / 2, mHeight
            ) {
                drawProgressAction.invoke(this)
            }
        }
        // 绘制进度条前景
        foregroundDrawable?.draw(canvas)
    }

    /**
     * Subscribed on the main thread and handled by the interface's default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(eventBusBasePresenter: EventBusBasePresenter) {
        return super<EventBusPresenterThemeSkin>.onMessageEvent(eventBusBasePresenter)
    }

    /**
     * View尺寸发生改变后, 更新绘制范围
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // progressBounds covers the whole view; updateBounds derives the drawable bounds and the
        // clip rect from it.
        progressBounds.set(0F, 0F, mWidth, mHeight)
        updateBounds()
    }

    override fun onReset() {

    }

    /**
     * 生命周期 ON_DESTROY 时调用此方法
     * 用于取消事件总线的注册，释放资源
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregisterEventBus() {
        // Runs on ON_DESTROY of a lifecycle this view observes, then defers to the interface's
        // default.
        return super<EventBusPresenterThemeSkin>.unregisterEventBus()
    }

    /**
     * 重置相关数据, 以及重置 Drawable
     */
    override fun onDataChanged(data: ThemeSkin) {
        // The style values are reset first, so that updateBounds at the end reads them after the
        // reset.
        progressStyle.reset()
        secondProgressStyle.reset()
        secondProgressAnchor.reset()
        secondProgressVisibility.reset()
        super.onReset()
        (mProgressLayerDrawable.value as LayerDrawable?)?.apply {
            secondProgressDrawable = findDrawableByLayerId(R.id.secondProgress)
            foregroundDrawable = findDrawableByLayerId(R.id.foreground)
        }
        updateBounds()
    }

    override fun refreshDrawableStates(): Boolean {
        // The non-short-circuit or makes every setState run; the result is true if any drawable
        // changed state.
        return super.refreshDrawableStates() or
            (secondProgressDrawable?.setState(drawableState) ?: false) or
            (foregroundDrawable?.setState(drawableState) ?: false)
    }

    /**
     * In style 2 the progress is drawn through progressClipRect, and only in this style does the
     * scale setter move that clip.
     */
    fun isProgressStyleTwo(): Boolean = progressStyle.value == 2
}
