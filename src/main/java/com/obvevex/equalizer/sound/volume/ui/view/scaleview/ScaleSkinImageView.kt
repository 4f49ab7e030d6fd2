/*
 * Builds a skinnable image view that passes itself to a PressScaleController created in its
 * constructor; the controller is not stored in a field.
 */
package com.obvevex.equalizer.sound.volume.ui.view.scaleview

import android.content.Context
import android.util.AttributeSet
import skin.support.widget.SkinCompatImageView
import touchfeedback.PressScaleController

class ScaleSkinImageView: SkinCompatImageView {
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0) {
        PressScaleController(this)
    }
}
