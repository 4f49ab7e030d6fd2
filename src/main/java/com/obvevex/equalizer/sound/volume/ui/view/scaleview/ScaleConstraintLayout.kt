package com.obvevex.equalizer.sound.volume.ui.view.scaleview

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Declares only a protected constructor with no parameters and adds nothing to ConstraintLayout.
 */
class ScaleConstraintLayout protected constructor(): ConstraintLayout(null as Nothing?) {

}
