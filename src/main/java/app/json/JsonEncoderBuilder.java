/*
 * Collects per-class encoders for JSON output. Field-writing object encoders go in the map named
 * fallbackEncoder and single-value encoders in valueEncoders. The constructor and a together keep
 * each class in only one of the two maps. It starts with value encoders for String, Boolean and
 * Date, and registering an object encoder through a replaces any value encoder for that class.
 */
package app.json;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import x5.g_2;
import x5.h_2;

public final class JsonEncoderBuilder implements y5.a_2 {
    public static final DateEncoder DEFAULT_DATE_ENCODER = new DateEncoder(null);
    public final Map<Class<?>, x5.e_2<?>> fallbackEncoder = new HashMap();
    public final Map<Class<?>, g_2<?>> valueEncoders = new HashMap();
    /**
     * Starts as UnsupportedTypeEncoder, which throws EncodingException for any value it is handed.
     */
    public x5.e_2<Object> defaultEncoder = UnsupportedTypeEncoder.INSTANCE;
    public boolean serializeNulls = false;

    public static final class DateEncoder implements g_2 {
        public static final DateFormat ISO_DATE_FORMAT;

        static {
            // Dates are formatted in UTC with milliseconds and a literal Z; epoch zero becomes
            // 1970-01-01T00:00:00.000Z.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            ISO_DATE_FORMAT = simpleDateFormat;
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        public DateEncoder(AccessMarker marker) {
        }

        @Override // x5.g_2
        public void a(@NonNull Object value, @NonNull Object context) throws IOException {
            Date date = (Date) value;
            ((h_2) context).b(ISO_DATE_FORMAT.format(date));
        }
    }

    public JsonEncoderBuilder() {
        this.valueEncoders.put(String.class, StringEncoder.INSTANCE);
        // Each removal mirrors a, keeping the class out of the object map once a value encoder is
        // set.
        this.fallbackEncoder.remove(String.class);
        this.valueEncoders.put(Boolean.class, BooleanEncoder.INSTANCE);
        this.fallbackEncoder.remove(Boolean.class);
        this.valueEncoders.put(Date.class, DEFAULT_DATE_ENCODER);
        this.fallbackEncoder.remove(Date.class);
    }

    @Override // y5.a_2
    @NonNull
    public y5.a_2 a(@NonNull Class cls, @NonNull x5.e_2 encoder) {
        // Putting the class in this map and then removing it from valueEncoders keeps the two maps
        // disjoint, so the newest registration wins.
        this.fallbackEncoder.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
