// Stand-in for Unity Ads (com.unity3d.ads:unity-ads), which no registry here serves. Called members
// only; nothing touches a network. SDK internal (obfuscated field name as the app reads it).
package com.unity3d.services.core.properties;

public final class SdkProperties {
    public static int a;
}
