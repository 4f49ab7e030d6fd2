/*
 * Builds an empty View whose size, margins and ConstraintLayout parameters come from resource ids
 * given as XML attributes, so a skin change can resize and move it. Init stores the ids.
 * applySkin, run on attach and on every skin refresh, resolves each id through
 * ResourceValueHelper, writes the non-null results into the current layout params, and re-assigns
 * those params only when something was set. onMeasure reads the width and height resources
 * directly, so sizes follow the current skin on every measure pass.
 */
package com.obvevex.equalizer.sound.volume.ui.view.skin

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.eq.ResourceValueHelper
import com.obvevex.equalizer.sound.volume.R
import skin.support.widget.SkinCompatHelper
import skincore.SkinRefreshable
import kotlin.math.roundToInt

class SkinCompatSizeSpace(context: Context, attrs: AttributeSet?): View(context, attrs, 0), SkinRefreshable {
    /**
     * Each field holds a resource id, or 0 when its attribute is absent.
     */
    private val widthRes: Int
    private val heightRes: Int

    private val marginStartRes: Int
    private val marginEndRes: Int
    private val marginTopRes: Int
    private val marginBottomRes: Int

    private val percentWidthRes: Int
    private val percentHeightRes: Int
    private val dimensionRatioRes: Int
    private val verticalBiasRes: Int
    private val horizontalBiasRes: Int
    private val verticalWeightRes: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SkinCompatSizeSpace)
        widthRes = array.getResourceId(0, 0)
        heightRes = array.getResourceId(1, 0)

        marginStartRes = array.getResourceId(5, 0)
        marginEndRes = array.getResourceId(6, 0)
        marginTopRes = array.getResourceId(2, 0)
        marginBottomRes = array.getResourceId(3, 0)

        percentWidthRes = array.getResourceId(12, 0)
        percentHeightRes = array.getResourceId(8, 0)
        dimensionRatioRes = array.getResourceId(7, 0)
        verticalBiasRes = array.getResourceId(10, 0)
        horizontalBiasRes = array.getResourceId(9, 0)
        verticalWeightRes = array.getResourceId(11, 0)

        array.getResourceId(4, 0)

        array.recycle()
    }

    override fun applySkin() {
        // Before the view has layout params, for example before it is added to a parent, there is
        // nothing to update.
        val layoutParams = layoutParams ?: return
        var shouldRefreshParams = false

        if (layoutParams is ViewGroup.MarginLayoutParams) {
            ResourceValueHelper.let {
                // A null dimension leaves that margin as it is and does not force a refresh.
                val marginStart = it.getDimension(marginStartRes)?.toInt()
                marginStart?.let {
                    shouldRefreshParams = true
                }

                val marginEnd = it.getDimension(marginEndRes)?.toInt()
                marginEnd?.let {
                    shouldRefreshParams = true
                }

                val topMargin = it.getDimension(marginTopRes)?.toInt()
                val bottomMargin = it.getDimension(marginBottomRes)?.toInt()
                marginStart?.apply {
                    layoutParams.marginStart = this
                }
                marginEnd?.apply {
                    layoutParams.marginEnd = this
                }
                // Top and bottom are written through setMargins, which keeps the current left and
                // right margins and falls back to the current top or bottom margin when only one
                // side resolved.
                if (topMargin != null || bottomMargin != null) {
                    shouldRefreshParams = true
                    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                        topMargin ?: (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                        bottomMargin ?: (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,

                    )
                }
            }

        }

        // These values apply only when the parent is a ConstraintLayout; under other parents they
        // are ignored.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            ResourceValueHelper.let {
                it.getFloatValue(percentWidthRes)?.let {
                    layoutParams.matchConstraintPercentWidth = it.toFloat()
                    shouldRefreshParams = true
                }
                it.getFloatValue(percentHeightRes)?.let {
                    layoutParams.matchConstraintPercentHeight = it.toFloat()
                    shouldRefreshParams = true
                }
                it.getStringValue(dimensionRatioRes)?.let {
                    layoutParams.dimensionRatio = it
                    shouldRefreshParams = true
                }
                it.getFloatValue(verticalBiasRes)?.let {
                    layoutParams.verticalBias = it.toFloat()
                    shouldRefreshParams = true
                }
                it.getFloatValue(horizontalBiasRes)?.let {
                    layoutParams.horizontalBias = it.toFloat()
                    shouldRefreshParams = true
                }

                it.getFloatValue(verticalWeightRes)?.let {
                    layoutParams.verticalWeight = it.toFloat()
                    shouldRefreshParams = true
                }
            }
        }


        // checkResourceId returns an Int, and a nonzero result means set. A set size only forces a refresh
        // here, because the actual size is applied in onMeasure.
        val setHeight = SkinCompatHelper.checkResourceId(heightRes) != 0
        val setWidth = SkinCompatHelper.checkResourceId(widthRes) != 0
        val sizeSet = setHeight || setWidth
        if (sizeSet) {
            shouldRefreshParams = true
        }
        // Re-assigning the same params object makes the parent pick up the changes before the new
        // layout pass.
        if (shouldRefreshParams) {
            this.layoutParams = layoutParams
            requestLayout()
        }
    }

    /**
     * Works for either axis; the widthRes parameter is the width or height resource. A resolved
     * dimension replaces the spec size, with 95.6 rounded to 96. Under EXACTLY 500 with that
     * resource, the result is 96, and 500 without it. Under AT_MOST, the suggested minimum is kept
     * unless it exceeds the limit, so a minimum of 0 stays 0. Under UNSPECIFIED, the resource is
     * ignored.
     */
    private fun resolveMeasuredSize(measuredDimension: Int, measureSpec: Int, widthRes: Int) : Int {
        var result = measuredDimension
        val mode = MeasureSpec.getMode(measureSpec)
        val widthValue = ResourceValueHelper.getDimension(widthRes)
        var specWidth = widthValue?.roundToInt() ?: MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.AT_MOST -> {
                if (measuredDimension > specWidth) {
                    result = specWidth
                }
            }
            MeasureSpec.EXACTLY -> result = specWidth
            MeasureSpec.UNSPECIFIED -> result = measuredDimension
        }
        return result
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Suggested minimums are the base sizes, so without a resource this view takes its minimum
        // size under AT_MOST and UNSPECIFIED.
        val measuredWidth = resolveMeasuredSize(suggestedMinimumWidth, widthMeasureSpec, widthRes)
        val measuredHeight = resolveMeasuredSize(suggestedMinimumHeight, heightMeasureSpec, heightRes)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout params exist once the view is attached, so skin values are applied here as well
        // as on refresh.
        applySkin()
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
    }
}
