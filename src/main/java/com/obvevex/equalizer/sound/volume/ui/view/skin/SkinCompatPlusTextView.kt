/*
 * Builds a skinnable TextView whose settings come from five preference-data objects, each
 * identified by a resource id taken from XML attributes. Init wraps each id, attaches a
 * TextSizeCallback, TypefaceCallback or shared ColorCallback, invokes each callback once with the
 * current value, and then calls applySkin. applySkin refreshes all five objects before the
 * library's own skin pass. applyTextGradient runs on every drawable-state change and sets or
 * clears the paint shader according to the mode value and the two color lists.
 */
package com.obvevex.equalizer.sound.volume.ui.view.skin

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import app.prefs.data.ColorListData
import app.prefs.data.FloatSettingData
import app.prefs.data.IntData
import app.prefs.data.TypefaceData
import com.obvevex.equalizer.sound.volume.R
import skin.support.widget.SkinCompatTextView
import skincallback.ColorCallback
import skincallback.TextSizeCallback
import skincallback.TypefaceCallback

class SkinCompatPlusTextView(context: Context, attrs: AttributeSet?): SkinCompatTextView(context, attrs, DEFAULT_STYLE) {
    private val gradientHeight: FloatSettingData
    private val textColor: TypefaceData
    //0 图层渲染 1 横向渐变 2 纵向渐变
    val useTextGradientColor: IntData
    val textGradientColorStart: ColorListData
    val textGradientColorEnd: ColorListData

    companion object {
        const val DEFAULT_STYLE = 0

    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SkinCompatPlusTextView)
        // Attribute indexes do not follow field order: end color is read from index 2 and start
        // color from index 3. A missing attribute gives resource id 0, because DEFAULT_STYLE is
        // used as the default.
        gradientHeight = FloatSettingData(typedArray.getResourceId(0, DEFAULT_STYLE))
        textColor = TypefaceData(typedArray.getResourceId(1, DEFAULT_STYLE))
        useTextGradientColor = IntData(typedArray.getResourceId(4 , DEFAULT_STYLE))
        textGradientColorStart = ColorListData(typedArray.getResourceId(3 , DEFAULT_STYLE))
        textGradientColorEnd = ColorListData(typedArray.getResourceId(2 , DEFAULT_STYLE))
        typedArray.recycle()
        val textSizeCallback = TextSizeCallback(this)
        gradientHeight.callback = textSizeCallback
        // Each callback is invoked at once with the current value, so the initial state is applied
        // without waiting for a change notification.
        textSizeCallback.invoke(gradientHeight.value)
        val colorCallback = ColorCallback(this)

        // A single ColorCallback instance serves the mode and both color lists, so a change to any
        // one of them goes through the same handler.
        useTextGradientColor.callback = colorCallback
        colorCallback.invoke(useTextGradientColor.value)

        textGradientColorStart.callback = colorCallback
        colorCallback.invoke(textGradientColorStart.value)

        textGradientColorEnd.callback = colorCallback
        colorCallback.invoke(textGradientColorEnd.value)


        val typefaceCallback = TypefaceCallback(this)
        textColor.callback = typefaceCallback
        typefaceCallback.invoke(textColor.value)

        // applySkin is called last, after every callback is attached, so the refresh reaches all
        // of them.
        applySkin()
    }

    override fun applySkin() {
        gradientHeight.refresh()
        textColor.refresh()
        useTextGradientColor.refresh()
        textGradientColorStart.refresh()
        textGradientColorEnd.refresh()
        super.applySkin()
        requestLayout()
    }

    fun applyTextGradient() {
        // A null mode returns early and leaves any existing shader in place; 0 or a negative mode
        // clears it.
        val useTextGradientColor = useTextGradientColor.value ?: return
        if (useTextGradientColor > 0) {
            val paint = this.paint
            // Colors are resolved for the current drawableState, with white used when the list has
            // no match for that state.
            val start = textGradientColorStart.requireValue().getColorForState(drawableState, Color.WHITE)
            val end = textGradientColorEnd.requireValue().getColorForState(drawableState, Color.WHITE)
            // Only mode 1 takes this branch; every other positive mode uses the vertical gradient
            // below.
            if (useTextGradientColor == 1) {
                val width = paint.measureText(this.text.toString())
                // With text 120px wide and gradientHeight 0, the gradient runs horizontally from
                // x=0 to x=120; a gradientHeight of 30 tilts it toward (120,30).
                paint.shader = LinearGradient(0f, 0f, width, gradientHeight.requireValue().toFloat(), intArrayOf(start, end), null, Shader.TileMode.CLAMP)
            } else {
                val fontMetrics = paint.fontMetrics
                val fontHeight = fontMetrics.bottom - fontMetrics.top
                // The gradient is centered vertically on the view: for a height of 100 and a font
                // height of 40, it spans y=30 to y=70.
                paint.setShader(LinearGradient(0F, (height - fontHeight) / 2f, 0F, (height + fontHeight) / 2f, intArrayOf(start, end), null, Shader.TileMode.CLAMP))
            }
        } else {
            this.paint.shader = null
        }

    }

    override fun drawableStateChanged() {
        // The shader is rebuilt before super runs, so the colors follow each new drawable state.
        applyTextGradient()
        super.drawableStateChanged()
    }
}
