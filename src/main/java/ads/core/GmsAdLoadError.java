/*
 * Turns a Google Mobile Ads AdError into an AdLoadError by copying its code, domain and message.
 */
package ads.core;

import com.google.android.gms.ads.AdError;

public class GmsAdLoadError extends AdLoadError {

    public GmsAdLoadError(AdError error) {
        super(error.getCode(), error.getDomain(), error.getMessage());
    }
}
