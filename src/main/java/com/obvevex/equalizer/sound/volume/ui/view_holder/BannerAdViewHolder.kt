/*
 * Holds a banner ad in a list row: the AdView is assigned from outside, setDordaVoEnabled shrinks
 * or resets its scale so it fits inside side margins of its container, and removeAd destroys it
 * and hides the whole row through hideBanner. The download label gets a BannerClickListener only
 * when the host is MainActivity.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import android.app.Activity
import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.banner.BannerClickListener
import com.obvevex.equalizer.sound.volume.databinding.LayoutBannerAdBinding
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.view_holder.base.BaseViewHolder
import com.google.android.gms.ads.AdView
import ext.view.setGone

class BannerAdViewHolder(
    val activity: Activity,
    vb: LayoutBannerAdBinding
) :
    BaseViewHolder<Any, LayoutBannerAdBinding>(vb) {

    init {
        // In any other Activity the label keeps no click listener at all.
        if (activity is MainActivity) binding.tvAdDownload.setOnClickListener(BannerClickListener(this))
    }

    var adView: AdView? = null

    fun hideBanner() {
        // Skips the call when the row is already GONE, so repeated hides do not touch the view
        // again.
        if (binding.root.visibility != View.GONE) binding.root.setGone()
    }

    /**
     * A purchaser sees no banner: it is destroyed and its place hidden.
     */
    fun removeAd() {
        // Destroy runs before the reference is dropped, and removeAllViews then detaches whatever
        // the container still holds.
        adView?.destroy()
        adView = null
        binding.clAdapterBannerAd.removeAllViews()
        hideBanner()
    }

    fun setDordaVoEnabled(applyScale: Boolean) {
        // 16dp in pixels
        val marginHorizontal = (Resources.getSystem().displayMetrics.density * 16f + 0.5f).toInt()
        // Scale leaves a margin on each side: width 1080 and margin 44 give 992 / 1080 ≈ 0.918.
        // Width 0 gives 0/0 = NaN, and a width under twice the margin gives a negative value.
        val scale: Float = (binding.clAdapterBannerAd.let { it.width - marginHorizontal * 2 }
            .toFloat() / binding.clAdapterBannerAd.width)

        // The banner's own params, centred in its container: handing it the container's own params
        // would make the container a child of itself in ConstraintLayout's measure.
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            .apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalBias = 0.5f
                verticalBias = 0.5f
            }
        // NaN and negative scales fail this test and fall to the reset branch below.
        if (scale > 0) {
            if (applyScale)
                adView?.apply {
                    if (binding.clAdapterBannerAd.width > 0) {
                        this@apply.layoutParams = layoutParams
                        this@apply.scaleY = scale
                        this@apply.scaleX = scale
                    }
                }
        } else adView?.apply {
            this@apply.layoutParams = layoutParams
            this@apply.scaleY = 1f
            this@apply.scaleX = 1f
        }
    }
}
