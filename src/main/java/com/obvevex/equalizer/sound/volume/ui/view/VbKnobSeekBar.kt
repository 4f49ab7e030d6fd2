/*
 * A knob seek bar whose progress is drawn as a filled pie wedge under a thumb that rotates with
 * scale, plus a text label. onDraw layers the background, wedge, rotated thumb, foreground and
 * text in that order. onTouchEvent turns a drag that starts on the thumb into progress updates and
 * listener calls.
 */
package com.obvevex.equalizer.sound.volume.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.graphics.withRotation

class VbKnobSeekBar(
    context: Context,
    attrs: AttributeSet?
) : KnobSeekBar(context, attrs, 0) {
    /**
     * 绘制
     */
    override fun onDraw(canvas: Canvas?) {
        canvas ?: return

        mDrawableProgressBg?.draw(canvas)

        // Angles are in degrees, with 0 at three o'clock and clockwise positive, so 90 puts the
        // start at the bottom. For example, scaleStart 45 and scale 180 draw a wedge from 135
        // degrees sweeping 135.
        val sweep = (scale - scaleStart) // 扫过的角度
        val startAngle = 90 + scaleStart // 起点角度
        canvas.drawArc(mViewRectF, startAngle, sweep, true, mPaintProgress)

        // 按当前 scale 旋转绘制 thumb
        canvas.withRotation(scale, mCenterX, mCenterY) {
            mDrawableThumb?.draw(canvas)
        }

        mDrawableProgressFg?.draw(canvas)

        if (mProgress == 200) {
            canvas.drawText("Max", mWidth * progressTextLocationConstraintHorizontalBias,
            mHeight * (progressTextLocationConstraintVerticalBias.value ?: 0.5F) + textCenterPoint, mTextPaint)
        } else {
            canvas.drawText(mProgressText, mWidth * progressTextLocationConstraintHorizontalBias,
                mHeight * (progressTextLocationConstraintVerticalBias.value ?: 0.5F) + textCenterPoint, mTextPaint)
        }

    }

    /**
     * 触摸拦截
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var handled = true

        when(event.action) {
            MotionEvent.ACTION_MOVE -> {
                val old = mProgress
                if (!handleTouchMove(event)) {
                    return false
                }
                // The changed listener fires only when the progress actually moved, while the
                // changing listener fires on every handled move.
                if (old != mProgress) {
                    onProgressChangedListener?.invoke(mProgress)
                }

                onProgressChangingListener?.invoke(mProgress)
            }
            MotionEvent.ACTION_DOWN -> {
                // A gesture whose DOWN misses the thumb returns false, so this view gets none of
                // that gesture's later events.
                handled = isTouchOnThumb(event)
                if (handled) {
                    // 如果动画还没结束, 则先暂停
                    if (scaleSetAni.isRunning()) {
                        scaleSetAni.pause()
                    }
                    // Keeps parent views from taking over the drag once it starts on the thumb.
                    parent.requestDisallowInterceptTouchEvent(true)
                    setMoveScaleStart(scaleFromEvent(event))
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                moving = false
                handleTouchMove(event)
                // Fires on every UP or CANCEL that reaches this view, whatever handleTouchMove
                // returned.
                onProgressChangeStopListener?.invoke(mProgress)
            }
            else -> return super.onTouchEvent(event)
        }

        return handled
    }
}
