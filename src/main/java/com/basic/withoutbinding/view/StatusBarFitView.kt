/*
 * Reserves empty space equal to the system status bar height: the view measures to that height,
 * never draws, and starts out invisible.
 */
package com.basic.withoutbinding.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class StatusBarFitView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    init {
        if (visibility == VISIBLE) {
            // INVISIBLE keeps its layout space; a GONE value set in XML is left as is.
            visibility = INVISIBLE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        val statusHeight =
            resources.getDimensionPixelOffset(resourceId);
        setMeasuredDimension(
            resolveSize(0, widthMeasureSpec),
            resolveSize(statusHeight, heightMeasureSpec)
        );
    }

    override fun draw(canvas: Canvas) {}
}
