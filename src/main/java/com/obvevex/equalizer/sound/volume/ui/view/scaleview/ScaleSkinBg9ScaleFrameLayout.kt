/*
 * Builds a skinnable nine-patch-background frame layout that passes itself to a
 * PressScaleController created in its constructor; the controller is not stored in a field.
 */
package com.obvevex.equalizer.sound.volume.ui.view.scaleview

import android.content.Context
import android.util.AttributeSet
import com.obvevex.equalizer.sound.volume.ui.view.skin.SkinBg9ScaleFrameLayout
import touchfeedback.PressScaleController

class ScaleSkinBg9ScaleFrameLayout: SkinBg9ScaleFrameLayout {
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0) {
        PressScaleController(this)
    }
}
