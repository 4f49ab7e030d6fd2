// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in app/media imports. Called members only; nothing touches a
// network. A plain byte buffer.
package app.media;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class DataBuffer implements Cloneable {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void write(ImmutableBytes data) {
        bytes.write(data.bytes, 0, data.bytes.length);
    }

    public void writeUtf8(String text) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        bytes.write(data, 0, data.length);
    }

    public byte[] readByteArray() {
        byte[] data = bytes.toByteArray();
        bytes.reset();
        return data;
    }

    public String readUtf8(long count) {
        byte[] data = readByteArray();
        int n = (int) Math.min(count, data.length);
        bytes.write(data, n, data.length - n);
        return new String(data, 0, n, StandardCharsets.UTF_8);
    }

    @Override
    public DataBuffer clone() {
        DataBuffer copy = new DataBuffer();
        byte[] data = bytes.toByteArray();
        copy.bytes.write(data, 0, data.length);
        return copy;
    }
}
