package banner;

import ads.core.AdConfig;
import app.ads.RequestTimer;

/**
 * The banner slots that are loaded ahead (items). enabled: loaded banners are kept per ad unit
 * and shared between screens, instead of per container.
 */
public class BannerConfig extends AdConfig<BannerSlot> {

    public RequestTimer getAdUnit() {
        return items.isEmpty() ? null : items.get(0).adUnit;
    }

    @Override
    public long getExpiryMillis() {
        return 60 * 60 * 1000L;
    }
}
