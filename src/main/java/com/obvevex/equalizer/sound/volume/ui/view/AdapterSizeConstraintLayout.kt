package com.obvevex.equalizer.sound.volume.ui.view

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class AdapterSizeConstraintLayout protected constructor() : ConstraintLayout(null) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // All measuring is left to ConstraintLayout; the reported size is never adjusted here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        View.MeasureSpec.getMode(heightMeasureSpec)
    }
}
