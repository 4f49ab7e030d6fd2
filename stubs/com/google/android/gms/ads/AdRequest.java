// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves. Called members only; nothing touches a network. A request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
