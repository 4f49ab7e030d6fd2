// Stand-in for Umeng analytics (com.umeng.umsdk:common / analytics), which no registry here serves.
// Called members only; calls are accepted and dropped, nothing touches a network.
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
