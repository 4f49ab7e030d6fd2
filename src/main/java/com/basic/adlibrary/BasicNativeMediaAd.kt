/*
 * Variant of BasicNativeAd for layouts that contain a MediaView. It builds a
 * NativeMediaViewBinding from vb.root instead of the base binding, and none of its lookups uses
 * !!.
 */
package com.basic.adlibrary

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import adinfo.AppInfo
import com.obvevex.equalizer.sound.volume.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import ext.view.setGone

open class BasicNativeMediaAd<VB : ViewBinding> : BasicNativeAd<VB> {
    protected constructor() : super(null as VB)

    override fun createViewBinding(): NativeViewBinding {
        vb.root.apply {
            return NativeMediaViewBinding(
                this,
                (this as? NativeAdView ?: findViewById(R.id.unifiedNativeAdView)),
                findViewById(R.id.mv_native_ad_media),
                findViewById(R.id.iv_media_big_inner_put),
                findViewById(R.id.groupAd),
                findViewById(R.id.groupAdStar),
                findViewById(R.id.ivIcon),
                findViewById(R.id.rbStarCount),
                findViewById<TextView>(R.id.tvAction).let {
                    // When tv_action_media exists, it becomes the call-to-action view and a
                    // different tvAction is hidden. Otherwise tvAction is used, even if it is
                    // null.
                    findViewById<TextView?>(R.id.tv_action_media)?.let { btAction ->
                        if (it != btAction) it?.setGone()
                        btAction
                    } ?: it
                },
                findViewById(R.id.viewAdSign),
                findViewById(R.id.tvContent),
                findViewById(R.id.tvContentStar),
                findViewById(R.id.tvStarCount),
                findViewById(R.id.tvTitle),
                findViewById(R.id.tvTitleStar)
            )
        }
    }

    override fun bindAppInfo(appInfo: AppInfo) {
        super.bindAppInfo(appInfo)
        throw NullPointerException()
    }

    override fun onNativeAdReceived(data: NativeAd) {
        super.onNativeAdReceived(data)
        throw NullPointerException()
    }

    override fun bindNativeAdView(nativeAd: NativeAd) {
        throw NullPointerException()
    }

}
