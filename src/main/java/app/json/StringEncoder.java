/*
 * Value encoder that writes a String as a bare JSON string through the context's b method, with no
 * field name and no enclosing object.
 */
package app.json;

import java.io.IOException;

import x5.g_2;
import x5.h_2;

public final class StringEncoder implements g_2 {
    public static final StringEncoder INSTANCE = new StringEncoder();

    @Override // x5.g_2
    public void a(Object value, Object context) throws IOException {
        String str = (String) value;
        h_2 valueContext = (h_2) context;
        JsonEncoderBuilder.DateEncoder dateEncoder = JsonEncoderBuilder.DEFAULT_DATE_ENCODER;
        valueContext.b(str);
    }
}
