package com.example.colorpickerlibrary.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import colorpicker.ColorChangeListener
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * A hue and saturation wheel: the hue goes round (clockwise from 3 o'clock), the saturation out from the white
 * centre. A touch picks the colour under it; with a [BrightnessSlideBar] attached, its brightness is applied too.
 * The listener is given every colour picked.
 */
open class ColorPickerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val wheelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val saturationPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    /** Hue, saturation and (full) value of the point picked on the wheel. */
    private val hsv = floatArrayOf(0f, 0f, 1f)
    private var brightnessSlider: BrightnessSlideBar? = null
    private var colorListener: ColorChangeListener? = null

    @ColorInt
    var color: Int = Color.WHITE
        private set

    /** The wheel's colour at the picked point, at full brightness. */
    val pureColor: Int
        get() = Color.HSVToColor(hsv)

    fun setColorListener(listener: ColorChangeListener) {
        colorListener = listener
    }

    /** The listener is let go when [owner] is destroyed. */
    fun setLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) colorListener = null
        })
    }

    fun attachBrightnessSlider(slider: BrightnessSlideBar) {
        brightnessSlider = slider
        slider.attachColorPickerView(this)
    }

    /** Shows [color]: its hue and saturation on the wheel, its brightness on the slider. */
    fun setInitialColor(@ColorInt color: Int) {
        val picked = FloatArray(3)
        Color.colorToHSV(color, picked)
        hsv[0] = picked[0]
        hsv[1] = picked[1]
        brightnessSlider?.setBrightness(picked[2])
        invalidate()
        fireColorListener(false)
    }

    /** Works out the colour from the wheel and the slider and tells the listener. */
    fun fireColorListener(fromUser: Boolean) {
        color = Color.HSVToColor(floatArrayOf(hsv[0], hsv[1], brightnessSlider?.brightness ?: 1f))
        colorListener?.onColorChanged(color, fromUser)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        radius = min(w, h) / 2f - selectorPaint.strokeWidth * 4
        if (radius <= 0f) return
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f % 360f, 1f, 1f)) }
        wheelPaint.shader = SweepGradient(centerX, centerY, hues, null)
        saturationPaint.shader = RadialGradient(centerX, centerY, radius, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (radius <= 0f) return
        canvas.drawCircle(centerX, centerY, radius, wheelPaint)
        canvas.drawCircle(centerX, centerY, radius, saturationPaint)
        val angle = Math.toRadians(hsv[0].toDouble())
        val distance = hsv[1] * radius
        canvas.drawCircle(
            centerX + distance * cos(angle).toFloat(), centerY + distance * sin(angle).toFloat(),
            selectorPaint.strokeWidth * 3, selectorPaint
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                if (radius <= 0f) return false
                val dx = event.x - centerX
                val dy = event.y - centerY
                hsv[0] = ((Math.toDegrees(atan2(dy, dx).toDouble()) + 360) % 360).toFloat()
                hsv[1] = (hypot(dx, dy) / radius).coerceAtMost(1f)
                parent?.requestDisallowInterceptTouchEvent(true)
                invalidate()
                brightnessSlider?.invalidate()
                fireColorListener(true)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
