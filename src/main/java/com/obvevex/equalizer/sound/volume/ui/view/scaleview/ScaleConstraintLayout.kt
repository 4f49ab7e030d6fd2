package com.obvevex.equalizer.sound.volume.ui.view.scaleview

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Adds nothing to ConstraintLayout; the (Context, AttributeSet) constructor lets layouts inflate it.
 */
class ScaleConstraintLayout(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

}
