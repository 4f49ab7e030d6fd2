// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in app/media imports. Called members only; nothing touches a
// network.
package app.media;

import java.io.FilterInputStream;
import java.io.InputStream;

public class DecodeInputStream extends FilterInputStream {
    public DecodeInputStream(InputStream in) {
        super(in);
    }
}
