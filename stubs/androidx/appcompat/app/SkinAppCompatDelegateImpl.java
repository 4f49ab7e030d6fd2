// Stand-in for the skin library's AppCompat delegate (the skin library is not served on Maven).
// It hands out one plain AppCompatDelegate per activity, cached, since AppCompatActivity asks
// getDelegate() many times and expects the same delegate each time.
package androidx.appcompat.app;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public final class SkinAppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> DELEGATES = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl() {
    }

    public static synchronized AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        AppCompatDelegate delegate = DELEGATES.get(activity);
        if (delegate == null) {
            delegate = AppCompatDelegate.create(activity, callback);
            DELEGATES.put(activity, delegate);
        }
        return delegate;
    }
}
