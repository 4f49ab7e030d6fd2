// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in app/media imports. Called members only; nothing touches a
// network. Oldest expiry first.
package app.media;

import java.util.Comparator;
import java.util.Map;

public final class ExpiryComparator implements Comparator<Map.Entry<String, Long>> {
    @Override
    public int compare(Map.Entry<String, Long> a, Map.Entry<String, Long> b) {
        return Long.compare(a.getValue(), b.getValue());
    }
}
