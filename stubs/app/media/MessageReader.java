// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in app/media imports. Called members only; nothing touches a
// network. It reads no fields.
package app.media;

public final class MessageReader {
    public final DataBuffer source;
    public int lastFieldEncoding;

    public MessageReader(DataBuffer source) {
        this.source = source;
    }

    public long beginMessage() {
        return 0L;
    }

    public int nextTag() {
        return -1;
    }

    public void endMessage(long token) {
    }

    public long beforeLengthDelimited() {
        return 0L;
    }
}
