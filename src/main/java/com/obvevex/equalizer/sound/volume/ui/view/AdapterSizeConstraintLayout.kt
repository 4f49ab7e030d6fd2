/*
 * A ConstraintLayout that can be inflated from XML through its two-argument constructor and
 * measures itself through ConstraintLayout's own onMeasure.
 */
package com.obvevex.equalizer.sound.volume.ui.view

import android.content.Context
import android.util.AttributeSet

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class AdapterSizeConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        View.MeasureSpec.getMode(heightMeasureSpec)
    }
}
