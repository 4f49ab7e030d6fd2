// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in app/media imports. Called members only; nothing touches a
// network. Sizes and writes carry no tag bytes.
package app.media;

public abstract class ValueAdapter {
    public final int fieldEncoding;

    public ValueAdapter(int fieldEncoding, Class<?> javaType) {
        this.fieldEncoding = fieldEncoding;
    }

    public abstract int size(Object value);

    public abstract void encode(MessageWriter writer, Object value);

    public abstract Object decode(MessageReader reader);

    public int sizeWithTag(int tag, Object value) {
        return size(value);
    }

    public void encodeWithTag(MessageWriter writer, int tag, Object value) {
        encode(writer, value);
    }

    public ValueAdapter repeated() {
        return new RepeatedAdapter(this, fieldEncoding);
    }
}
