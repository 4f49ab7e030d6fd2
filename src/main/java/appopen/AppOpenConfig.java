package appopen;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import ads.core.AdLoadListener;
import app.ads.RequestTimer;
import callbacks.AdCallbackBase;

/**
 * App-open ads: their unit, the remote switch that turns them on, the app's callbacks, and the
 * activities they never show over.
 */
public class AppOpenConfig {

    public RequestTimer adUnit = null;

    public String switchKey = null;

    public AdCallbackBase showCallback = null;

    public AdLoadListener<InterstitialAd> loadCallback = null;

    public final ArrayList<Class<?>> excludedActivities = new ArrayList<>();
}
