// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in app/media imports. Called members only; nothing touches a
// network.
package app.media;

public final class ImageCacheWrapper implements ImageCache {
    private final ImageCache cache;

    public ImageCacheWrapper(ImageCache cache) {
        this.cache = cache;
    }

    @Override
    public Object get(Object key) {
        return cache.get(key);
    }

    @Override
    public void put(Object key, Object value) {
        cache.put(key, value);
    }
}
