/*
 * Holds the standard banner ad size as a shared constant.
 */
package banner;

import com.google.android.gms.ads.AdSize;

public final class AdSizeHolder {

    public static final AdSize BANNER_SIZE = AdSize.BANNER;
}
