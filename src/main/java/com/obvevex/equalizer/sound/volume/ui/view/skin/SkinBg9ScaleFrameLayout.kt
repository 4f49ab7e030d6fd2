/*
 * Builds a FrameLayout whose background is routed through a SkinBackgroundHelper so that skin
 * refreshes re-apply it. The helper is created only when the context, or the base context of a
 * ContextWrapper, implements SkinRefreshable; with no helper, every helper call is a null no-op.
 * The two-argument constructor passes 0 as defStyleAttr, and load receives that same value.
 */
package com.obvevex.equalizer.sound.volume.ui.view.skin

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import skinbg.SkinBackgroundHelper
import skincore.SkinRefreshable

open class SkinBg9ScaleFrameLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int):
    FrameLayout(context, attrs, defStyleAttr), SkinRefreshable {

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    private val skinBackground: SkinBackgroundHelper?

    init {
        // Only one level of ContextWrapper is unwrapped; deeper wrapping leaves skinBackground
        // null.
        val context1 = context.takeIf { it is SkinRefreshable }
        ?: context.let { if (it is ContextWrapper) it.baseContext else null }
            .takeIf { it is SkinRefreshable }

        skinBackground =  context1?.let {
            SkinBackgroundHelper(this).apply {
                load(attrs, defStyleAttr)
            }
        }

    }


    override fun setBackgroundResource(@DrawableRes resid: Int) {
        super.setBackgroundResource(resid)
        // Storing resid in the helper first means later applySkin calls see this resource rather
        // than the one given at inflation.
        skinBackground?.resId = resid
        skinBackground?.applyBackground()
        requestLayout()
    }


    override fun applySkin() {
        skinBackground?.applyBackground()
        requestLayout()
    }
}
