/*
 * Extends NativeViewBinding with a required MediaView and an optional inner ImageView. Every other
 * view is passed to the base class unchanged.
 */
package com.basic.adlibrary

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The constructor and both media fields are internal, so only this module can build the binding or
 * read the media views.
 */
class NativeMediaViewBinding internal constructor(
    rootView: View,
    unifiedNativeAdView: NativeAdView,
    internal val mediaView: MediaView,
    internal val mediaViewInnerPush: ImageView?,
    groupAd: Group?,
    groupAdStar: Group?,
    ivIcon: ImageView?,
    rbStarCount: RatingBar?,
    tvAction: TextView?,
    viewAdSign: View?,
    tvContent: TextView?,
    tvContentStar: TextView?,
    tvStarCount: TextView?,
    tvTitle: TextView?,
    tvTitleStar: TextView?
) : NativeViewBinding(
    rootView, unifiedNativeAdView, groupAd, groupAdStar, ivIcon, rbStarCount, tvAction,
    viewAdSign, tvContent, tvContentStar, tvStarCount, tvTitle, tvTitleStar
)
