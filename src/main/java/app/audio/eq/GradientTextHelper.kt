/*
 * Gives a TextView a selected or unselected gradient, and sets the selection or visibility of
 * several views in one call.
 */
package app.audio.eq

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.sidechannel.NotificationSideChannel.CommonUtils
import com.obvevex.equalizer.sound.volume.R

object GradientTextHelper {

public fun setGradientSelected(textView: TextView, selected: Boolean) {
    if (!selected) {
        textView.applyGradient(R.color.white, R.color.white)
    } else {
        // Selected text gets a two-color gradient; unselected text gets white to white, which is a
        // plain white fill.
        textView.applyGradient(R.color.color_00bfe0, R.color.color_46f5c7)
    }
}

public fun setViewsSelected(selected: Boolean, vararg array: View) {
    array.forEach { view: View ->
        view.isSelected = selected
    }
}

/**
 * The first flag wins: true shows every view. Otherwise the second flag picks invisible (true) or
 * gone (false). The same choice applies to all views.
 */
public fun setViewsVisibility(showIfNotSelected: Boolean, invisibleIfNotSelected: Boolean, vararg array: View) {
    array.forEach { view: View ->
        if (showIfNotSelected) {
            CommonUtils.showView(view)
        } else if (invisibleIfNotSelected) {
            CommonUtils.setInvisible(view)
        } else {
            CommonUtils.setGone(view)
        }
    }
}

public fun TextView.applyGradient(startColorResId: Int, endColorResId: Int) {
    val textSize = paint.textSize
    // The gradient is vertical, from y=0 to the text size in pixels, so it spans about one line of
    // text. CLAMP repeats the end color below that.
    val linearGradient = LinearGradient(
        0.0f,
        0.0f,
        0.0f,
        textSize,
        ContextCompat.getColor(context, startColorResId),
        ContextCompat.getColor(context, endColorResId),
        Shader.TileMode.CLAMP
    )
    paint.shader = linearGradient
    // Redraws the view so the new shader shows.
    invalidate()
}
}
