package interstitial;

import app.ads.RequestTimer;

/**
 * The interstitial ad unit, how many ads are loaded ahead, and how the entry interstitial shows
 * (0 and 1: as an interstitial; 2: through the open-ad loader).
 */
public class InterstitialConfig {

    public RequestTimer adUnit = null;

    public int preloadCount = 1;

    public int showMode = 0;
}
