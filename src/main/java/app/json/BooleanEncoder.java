/*
 * Value encoder that writes a Boolean as a bare JSON boolean by unboxing it and passing it to the
 * context's d method.
 */
package app.json;

import java.io.IOException;

import x5.g_2;
import x5.h_2;

public final class BooleanEncoder implements g_2 {
    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    @Override // x5.g_2
    public void a(Object value, Object context) throws IOException {
        Boolean bool = (Boolean) value;
        h_2 valueContext = (h_2) context;
        JsonEncoderBuilder.DateEncoder dateEncoder = JsonEncoderBuilder.DEFAULT_DATE_ENCODER;
        valueContext.d(bool.booleanValue());
    }
}
