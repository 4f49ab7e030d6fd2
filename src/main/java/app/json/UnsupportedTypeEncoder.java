/*
 * Object encoder that writes nothing and always throws EncodingException with the value's
 * canonical class name, so a type with no registered encoder stops encoding at once.
 */
package app.json;

import com.google.firebase.encoders.EncodingException;

public final class UnsupportedTypeEncoder implements x5.e_2 {
    public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

    @Override // x5.e_2
    public void a(Object value, Object context) {
        JsonEncoderBuilder.DateEncoder dateEncoder = JsonEncoderBuilder.DEFAULT_DATE_ENCODER;
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
