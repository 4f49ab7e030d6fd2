/*
 * Holds one BannerView in a final field so the same banner can be passed around and reused as one
 * object.
 */
package app.banner;

import androidx.annotation.NonNull;

import com.unity3d.services.banners.BannerView;

public class BannerViewHolder {
    public final BannerView banner;

    public BannerViewHolder(@NonNull final BannerView banner) {
        this.banner = banner;
    }
}
