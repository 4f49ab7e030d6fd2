// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in app/media imports. Called members only; nothing touches a
// network.
package app.media;

import java.io.Closeable;
import java.io.IOException;

public final class Streams {
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }
}
