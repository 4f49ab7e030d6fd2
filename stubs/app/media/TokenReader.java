// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in app/media imports. Called members only; nothing touches a
// network.
package app.media;

import java.net.MalformedURLException;
import java.net.URL;

public interface TokenReader {
    int peek() throws TokenException;

    URL nextUrl() throws TokenException, MalformedURLException;

    String nextName() throws TokenException;

    boolean hasNext() throws TokenException;

    void skipValue() throws TokenException;
}
