package app.ads.banner;

import com.google.android.gms.ads.AdView;

import com.obvevex.equalizer.sound.volume.ui.view_holder.BannerAdViewHolder;

/**
 * Ends a banner load for the screen: the holder keeps the banner, or hides its place when none
 * came.
 */
public final class BannerLoadCallback {
    public final BannerAdViewHolder viewHolder;

    public BannerLoadCallback(BannerAdViewHolder bannerAdViewHolder) {
        this.viewHolder = bannerAdViewHolder;
    }

    public void onResult(AdView adView) {
        viewHolder.setAdView(adView);
        if (adView == null) {
            viewHolder.hideBanner();
        }
    }
}
