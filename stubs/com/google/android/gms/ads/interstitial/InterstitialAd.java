// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves. Called members only; nothing touches a network. The app only names this type.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
