/*
 * Scrolls with a speed per pixel of 0, so LinearSmoothScroller computes a scroll time of 0 ms for
 * any distance; for example, 500 px times 0 is 0.
 */
package com.obvevex.equalizer.sound.volume.smoothScroller

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * [RecyclerView] Smooth Scroller
 */
open class SpeedSmoothScroller protected constructor(context: Context) : LinearSmoothScroller(context) {
    public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 0f
    }
}
