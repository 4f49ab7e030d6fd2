// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in app/media imports. Called members only; nothing touches a
// network. It stores nothing.
package app.media;

import java.io.ByteArrayInputStream;
import java.net.URL;

public final class CacheStoreTask implements Runnable {
    public CacheStoreTask(MediaCache cache, URL url, ByteArrayInputStream data, long expirationSeconds) {
    }

    @Override
    public void run() {
    }
}
