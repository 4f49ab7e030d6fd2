// Stand-in for Unity Ads (com.unity3d.ads:unity-ads), which no registry here serves. Called members
// only; nothing touches a network.
package com.unity3d.ads;

public final class UnityAds {
    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }
}
