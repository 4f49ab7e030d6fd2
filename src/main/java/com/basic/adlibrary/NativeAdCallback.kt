package com.basic.adlibrary

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Forwards a loaded native ad to the holder.
 */
internal class NativeAdCallback(private val receiver: BasicNativeAd<*>) :
    (@ParameterName("nativeAd") NativeAd?) -> Unit {

    /**
     * A null ad is dropped, so the holder only ever receives a loaded ad.
     */
    override fun invoke(nativeAd: NativeAd?) {
        nativeAd?.run {
            receiver.onNativeAdReceived(this)
        }
    }

}
