package com.basic.withoutbinding.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import touchfeedback.PressScaleController

 /**
  * Open so subclasses keep the press effect; defStyleAttr is always 0.
  */
 open class ScaleImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {

    init {
        // the controller attaches the press-scale effect to this view
        PressScaleController(this)
    }
}
