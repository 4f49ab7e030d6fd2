/*
 * Handles a tap on a banner ad holder by opening the current promo item, passing the holder's
 * activity with the promo's package name and URL to ErrorReporter.openPromo.
 */
package app.ads.banner;

import android.app.Activity;
import android.view.View;

import com.obvevex.equalizer.sound.volume.ui.view_holder.BannerAdViewHolder;

import kotlin.jvm.internal.Intrinsics;
import app.audio.eq.PromoHolder;
import util.ErrorReporter;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerAdViewHolder viewHolder;

    public BannerClickListener(BannerAdViewHolder bannerAdViewHolder) {
        this.viewHolder = bannerAdViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BannerAdViewHolder bannerAdViewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(bannerAdViewHolder, "this$0");
        Activity activity = bannerAdViewHolder.getActivity();
        PromoHolder promoHolder = PromoHolder.INSTANCE;
        // PromoHolder.getPromoItem is called twice, once for the package name and once for the
        // URL.
        ErrorReporter.openPromo(activity, PromoHolder.getPromoItem().packageName, PromoHolder.getPromoItem().url);
    }
}
