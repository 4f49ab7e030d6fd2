package ad.unit;

import android.content.Context;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

// Utility component to help in querying context info
public final class AdUnitContextProvider extends AdUnitComponent
{
    public final AdUnitState state;

    public AdUnitContextProvider(AdUnitState state)
    {
        this.state = state;
    }

    // Gets the current context
    @Override
    public final Context getContext()
    {
        // The activity takes precedence. The web view's context is used only when no activity is
        // set, and null is returned when neither exists.
        if (state.activity != null)
        {
            return state.activity;
        }
        return (state.view != null) ? state.view.getContext() : null;
    }

    // Returns the ad unit's web view, or null if there is none
    @Override
    public final WebView getWebView()
    {
        return state.view;
    }

    @Override
    public final Map getVolumeArgs()
    {
        // The volume is always reported as NaN
        String volume = String.format(Locale.ENGLISH, "%.2f", Float.NaN);
        boolean isMuted = state.isMuted;
        k6.ErrorReporter.log("TJAdUnit", "getVolumeArgs: volume=" + volume + "; isMuted=" + isMuted, 3);
        HashMap map = new HashMap();
        // Formatting NaN with %.2f yields the string "NaN", never digits.
        map.put("currentVolume", volume);
        // The map mixes types: the volume is a String, and isMuted is boxed to Boolean.
        map.put("isMuted", isMuted);
        return map;
    }
}
