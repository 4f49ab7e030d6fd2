// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in ad/unit and app/media imports. Called members only; nothing
// touches a network.
package ad.unit;

import android.app.Activity;
import android.webkit.WebView;

public class AdUnitState {
    public Activity activity;
    public WebView view;
    public boolean isMuted;

    public interface AdUnitCallback {
    }

    public interface AdUnitListener {
    }
}
