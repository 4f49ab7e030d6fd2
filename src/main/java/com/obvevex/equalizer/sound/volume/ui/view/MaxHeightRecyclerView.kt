/*
 * A RecyclerView measured with an AT_MOST height limit tied to its width, so it fits its content
 * up to that cap.
 */
package com.obvevex.equalizer.sound.volume.ui.view

import android.content.Context
import android.util.AttributeSet

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MaxHeightRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val width = View.MeasureSpec.getSize(widthSpec)
        // Height is capped at three fifths of the available width.
        val preferredMaxHeight = width / 5 * 3
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(preferredMaxHeight, View.MeasureSpec.AT_MOST))
    }
}
