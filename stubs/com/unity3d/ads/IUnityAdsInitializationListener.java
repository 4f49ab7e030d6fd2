// Stand-in for Unity Ads (com.unity3d.ads:unity-ads), which no registry here serves. Called members
// only; nothing touches a network.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
