/*
 * A text view that joins theme skinning through ThemeSkinAware, with nothing to reset, and builds
 * a vertical LinearGradient from the current text colour on each measure pass.
 */
package com.obvevex.equalizer.sound.volume.ui.view

import android.content.Context
import android.util.AttributeSet

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import skin.ThemeSkinAware

class StrokeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs), ThemeSkinAware {
    private var textGradient: LinearGradient? = null

    override fun onReset() {

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        postInvalidate()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both stops are currentTextColor, so the gradient is one solid colour from 0 to the
        // view's height, repeating beyond it.
        textGradient = LinearGradient(
            0.0f,
            0.0f,
            0.0f,
            height.toFloat(),
            intArrayOf(currentTextColor, currentTextColor),
            null,
            Shader.TileMode.REPEAT
        )
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
    }
}
