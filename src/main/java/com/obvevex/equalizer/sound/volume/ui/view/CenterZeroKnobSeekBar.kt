/*
 * Draws a knob whose progress wedge grows from the middle of the dial's range instead of its
 * start, so values below and above the midpoint sweep in opposite directions. Around the wedge it
 * draws the background, a thumb rotated to the current angle, the foreground and a percent label.
 */
package com.obvevex.equalizer.sound.volume.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.graphics.withRotation

class CenterZeroKnobSeekBar(context: Context, set: AttributeSet?) : KnobSeekBar(context, set, 0) {

    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            mDrawableProgressBg?.run { draw(canvas) }
            // Start and end both carry the same +90 offset; e.g. scaleStart -135 and scaleRange
            // 270 give startAngle 90, so scale 0 sweeps 0 and scale -45 sweeps -45.
            val startAngle = scaleRange / 2 + scaleStart + 90f
            canvas.drawArc(mViewRectF, startAngle, scale + 90f - startAngle, true, mPaintProgress)
            canvas.withRotation(scale, mCenterX, mCenterY) {
                mDrawableThumb?.draw(canvas)
            }
            mDrawableProgressFg?.run { draw(canvas) }
            // A null vertical bias falls back to 0.5, centring the label vertically.
            canvas.drawText(
                mProgress.toString() + "%",
                mWidth * progressTextLocationConstraintHorizontalBias,
                mHeight * (progressTextLocationConstraintVerticalBias.value ?: 0.5f) + textCenterPoint,
                mTextPaint
            )
        }
    }
}
