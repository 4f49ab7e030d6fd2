// Stand-in for Unity Ads (com.unity3d.ads:unity-ads), which no registry here serves. Called members
// only; nothing touches a network. A banner is a blank view.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.RelativeLayout;

public class BannerView extends RelativeLayout {
    public BannerView(Context context) {
        super(context);
    }
}
