// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves. Called members only; nothing touches a network.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
