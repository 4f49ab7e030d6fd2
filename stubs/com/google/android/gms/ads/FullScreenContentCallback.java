// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves. Called members only; nothing touches a network.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
