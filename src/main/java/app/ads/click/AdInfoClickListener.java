/*
 * Handles a click on a native ad view by passing the captured AppInfo's package name and source,
 * together with the Activity that hosts the ad view, to ErrorReporter.openAppPage.
 */
package app.ads.click;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.basic.adlibrary.BasicNativeAd;
import com.basic.withoutbinding.BasicViewHolderWithoutBinding;

import kotlin.jvm.internal.Intrinsics;

import helpers.ErrorReporter;

public final class AdInfoClickListener implements View.OnClickListener {

    public final BasicNativeAd nativeAd;

    public final AppInfo appInfo;

    public AdInfoClickListener(BasicNativeAd basicNativeAd, AppInfo appInfo) {
        this.nativeAd = basicNativeAd;
        this.appInfo = appInfo;
    }

    @Override
    public final void onClick(View view) {
        BasicViewHolderWithoutBinding nativeAd = this.nativeAd;
        AppInfo appInfo = this.appInfo;
        Intrinsics.checkNotNullParameter(nativeAd, "");
        Intrinsics.checkNotNullParameter(appInfo, "$appInfo");
        // The ad view's context is used as the launching Activity, so when that context is not an
        // Activity instance the click does nothing at all.
        Context context = nativeAd.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ErrorReporter.openAppPage(activity, appInfo.packageName, appInfo.source);
        }
    }
}
