// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in app/media imports. Called members only; nothing touches a
// network.
package app.media;

import java.util.HashMap;
import java.util.Map;

public final class MemoryImageCache implements ImageCache {
    private final Map<Object, Object> map = new HashMap<>();

    @Override
    public synchronized Object get(Object key) {
        return map.get(key);
    }

    @Override
    public synchronized void put(Object key, Object value) {
        map.put(key, value);
    }
}
