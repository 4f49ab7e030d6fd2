// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in app/media imports. Called members only; nothing touches a
// network. It checks the GIF signature only.
package app.media;

import java.nio.ByteBuffer;

public final class GifParser {
    public ByteBuffer data;
    public final byte[] block = new byte[256];
    public GifInfo info = new GifInfo();
    public int blockSize;

    public GifInfo parseHeader() {
        if (data == null) {
            info.status = 2;
        } else {
            byte[] signature = new byte[3];
            boolean gif = data.remaining() >= 3;
            if (gif) {
                data.get(signature);
            }
            info.status = gif && new String(signature).equals("GIF") ? 0 : 1;
        }
        return info;
    }
}
