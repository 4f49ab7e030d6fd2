/*
 * A preloadable banner slot that pairs an ad unit with the banner size to request.
 */
package banner;

import com.google.android.gms.ads.AdSize;

import ads.core.AdRequest;
import app.ads.RequestTimer;

public class BannerSlot extends AdRequest {

    public final AdSize size;

    public BannerSlot(RequestTimer adUnit, AdSize size) {
        this.adUnit = adUnit;
        this.size = size;
    }
}
