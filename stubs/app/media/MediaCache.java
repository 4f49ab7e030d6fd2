// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in app/media imports. Called members only; nothing touches a
// network. It is never attached to a context.
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MediaCache {
    public static final MediaCache instance = new MediaCache();

    public Context context;
    public File cacheDir;
    public SharedPreferences expiryPrefs;
    public SharedPreferences registryPrefs;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public String fileNameFor(URL url) {
        return Integer.toHexString(url.toString().hashCode());
    }
}
