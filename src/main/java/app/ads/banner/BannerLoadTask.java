/*
 * Runnable that requests a banner ad sized to the current width of a view holder's ad container.
 * It reads the holder's activity and container and builds a BannerLoadCallback for the holder. It
 * then hands BannerAdLoader a BannerAdRequest that carries the banner request timer, the placement
 * string, the container and an anchored adaptive size. If the activity reference is empty, the
 * callback gets a null result and no load starts.
 */
package app.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.obvevex.equalizer.sound.volume.databinding.LayoutBannerAdBinding;
import com.obvevex.equalizer.sound.volume.ui.view_holder.BannerAdViewHolder;
import com.google.android.gms.ads.AdSize;

import ads.AdSizeUtils;
import ads.BannerAdLoader;
import ads.BannerAdRequest;
import config.AdConfig;
import core.ContextHolder;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.ads.RequestTimer;

public final class BannerLoadTask implements Runnable {
    public final BannerAdViewHolder viewHolder;
    public final String placement;

    public BannerLoadTask(BannerAdViewHolder bannerAdViewHolder, String str) {
        this.viewHolder = bannerAdViewHolder;
        this.placement = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BannerAdViewHolder bannerAdViewHolder = this.viewHolder;
        String str = this.placement;
        Intrinsics.checkNotNullParameter(bannerAdViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(str, "$placement");
        BannerAdLoader bannerAdLoader = BannerAdLoader.INSTANCE;
        Activity activity = bannerAdViewHolder.getActivity();
        ViewGroup viewGroup = ((LayoutBannerAdBinding) bannerAdViewHolder.getBinding()).clAdapterBannerAd;
        RequestTimer requestTimer = AdConfig.bannerRequestTimer;
        // Width is read when the task runs, so a container that has not been laid out yet
        // contributes a width of zero to the size calculation.
        int width = viewGroup.getWidth();
        BannerLoadCallback callback = new BannerLoadCallback(bannerAdViewHolder);
        Objects.requireNonNull(bannerAdLoader);
        // The activity is wrapped and checked once, and that same reference then supplies the
        // Context for loadBanner.
        WeakReference weakReference = new WeakReference(activity);
        if (weakReference.get() == null) {
            callback.onResult(null);
            return;
        }
        // The adaptive size uses the application context from ContextHolder rather than the
        // activity, with the pixel width converted by AdSizeUtils.toDp.
        bannerAdLoader.loadBanner((Context) weakReference.get(), new BannerAdRequest(requestTimer, str, viewGroup, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ContextHolder.appContext, AdSizeUtils.toDp(width))), callback);
    }
}
