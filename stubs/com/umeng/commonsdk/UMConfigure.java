// Stand-in for Umeng analytics (com.umeng.umsdk:common / analytics), which no registry here serves.
// Called members only; calls are accepted and dropped, nothing touches a network.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
