// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves. Called members only; nothing touches a network. A native ad is blank: no icon, texts or
// rating.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public Image getIcon() {
        return null;
    }

    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public void destroy() {
    }
}
