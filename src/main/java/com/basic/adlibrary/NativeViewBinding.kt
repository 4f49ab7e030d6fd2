package com.basic.adlibrary

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The views of a native ad layout: the ad view, the plain and star groups, and the asset views
 * (any may be missing from a layout).
 */
open class NativeViewBinding internal constructor(
    private val rootView: View,
    val unifiedNativeAdView: NativeAdView,
    val groupAd: Group?,
    val groupAdStar: Group?,
    val ivIcon: ImageView?,
    val rbStarCount: RatingBar?,
    val tvAction: TextView?,
    val viewAdSign: View?,
    val tvContent: TextView?,
    val tvContentStar: TextView?,
    val tvStarCount: TextView?,
    val tvTitle: TextView?,
    val tvTitleStar: TextView?
) : ViewBinding {
    override fun getRoot(): View = rootView
}
