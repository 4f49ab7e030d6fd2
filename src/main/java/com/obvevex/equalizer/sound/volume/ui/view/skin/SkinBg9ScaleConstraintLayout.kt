/*
 * Builds a ConstraintLayout whose background is routed through a SkinBackgroundHelper so a skin
 * refresh can re-apply it. The helper exists only when the context, or a ContextWrapper's base
 * context, implements SkinRefreshable; otherwise every helper call below is a null no-op and the
 * view behaves as a plain ConstraintLayout. Both setBackgroundResource and applySkin end with
 * requestLayout.
 */
package com.obvevex.equalizer.sound.volume.ui.view.skin

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import skinbg.SkinBackgroundHelper
import skincore.SkinRefreshable

open class SkinBg9ScaleConstraintLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), SkinRefreshable {

    private val skinBackground: SkinBackgroundHelper?

    init {
        // Only one level of wrapping is checked: a SkinRefreshable context wrapped twice gives
        // null, and no helper is created.
        val context1 = context.takeIf { it is SkinRefreshable }
            ?: context.let { if (it is ContextWrapper) it.baseContext else null }
                .takeIf { it is SkinRefreshable }

        skinBackground =  context1?.let {
            SkinBackgroundHelper(this).apply {
                // load receives the inflation attrs with 0 as the default style attribute, because
                // this class has no three-argument constructor.
                load(attrs, 0)
            }
        }

    }



    override fun setBackgroundResource(@DrawableRes resid: Int) {
        super.setBackgroundResource(resid)
        // The helper's resId is updated before applyBackground, so later applySkin calls work from
        // this resource rather than from the inflated one.
        skinBackground?.resId = resid
        skinBackground?.applyBackground()
        requestLayout()
    }


    override fun applySkin() {
        skinBackground?.applyBackground()
        requestLayout()
    }
}
