/*
 * Writes Java values as JSON through an Android JsonWriter, picking one strategy per value. In
 * order, these are nulls, numbers, byte arrays as Base64, other arrays and collections as JSON
 * arrays, and String-keyed maps as objects. After those come per-class object encoders, per-class
 * value encoders, enum names and finally a fallback encoder. Encoders receive this context back
 * and call its a, b, c and d methods, so nested values recurse through encodeValue.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;

import x5.g_2;
import x5.h_2;

public final class JsonDataEncoderContext implements x5.f_2, h_2 {

    /**
     * Checked by ensureActive; when false, the guarded writes throw IllegalStateException instead
     * of writing.
     */
    public boolean active = true;

    public final JsonWriter jsonWriter;

    public final Map<Class<?>, x5.e_2<?>> objectEncoders;

    public final Map<Class<?>, g_2<?>> valueEncoders;

    /**
     * Used last, for any non-null value that no earlier branch or map lookup matched.
     */
    public final x5.e_2<Object> fallbackEncoder;

    /**
     * When true, a null field is left out entirely, name included; when false it is written as the
     * name followed by null.
     */
    public final boolean ignoreNullValues;

    public JsonDataEncoderContext(@NonNull Writer writer, @NonNull Map<Class<?>, x5.e_2<?>> objectEncoders, @NonNull Map<Class<?>, g_2<?>> valueEncoders, x5.e_2<Object> fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public final void ensureActive() throws IOException {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    /**
     * Writes a name and then its value in the current JSON object; the value goes through
     * encodeValue with inline false, so object-like values get their own braces.
     */
    @NonNull
    public JsonDataEncoderContext encodeFieldValue(@NonNull String name, @Nullable Object value) throws IOException {
        if (this.ignoreNullValues) {
            if (value == null) {
                return this;
            }
            ensureActive();
            this.jsonWriter.name(name);
            encodeValue(value, false);
            return this;
        }
        ensureActive();
        this.jsonWriter.name(name);
        if (value == null) {
            this.jsonWriter.nullValue();
            return this;
        }
        encodeValue(value, false);
        return this;
    }

    @NonNull
    public JsonDataEncoderContext encodeValue(@Nullable Object value, boolean inline) throws IOException {
        // Inline means an encoder's fields are written into the enclosing object without braces of
        // their own, so value kinds that have no fields are refused; encodeValue(5, true) throws
        // EncodingException naming class java.lang.Integer.
        if (inline && (value == null || value.getClass().isArray() || (value instanceof Collection) || (value instanceof Date) || (value instanceof Enum) || (value instanceof Number))) {
            throw new EncodingException(String.format("%s cannot be encoded inline", value == null ? null : value.getClass()));
        }
        if (value == null) {
            this.jsonWriter.nullValue();
            return this;
        }
        if (value instanceof Number) {
            this.jsonWriter.value((Number) value);
            return this;
        }
        if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                ensureActive();
                // Flag 2 is Base64.NO_WRAP, so the string has no line breaks; the bytes 1, 2, 3
                // become "AQID".
                this.jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            this.jsonWriter.beginArray();
            // Primitive arrays are written element by element, while elements of Number[] and
            // Object[] recurse through encodeValue, so nested nulls, collections and objects are
            // handled as well.
            if (value instanceof int[]) {
                for (int intValue : (int[]) value) {
                    this.jsonWriter.value(intValue);
                }
            } else if (value instanceof long[]) {
                for (long longValue : (long[]) value) {
                    ensureActive();
                    this.jsonWriter.value(longValue);
                }
            } else if (value instanceof double[]) {
                for (double doubleValue : (double[]) value) {
                    this.jsonWriter.value(doubleValue);
                }
            } else if (value instanceof boolean[]) {
                for (boolean booleanValue : (boolean[]) value) {
                    this.jsonWriter.value(booleanValue);
                }
            } else if (value instanceof Number[]) {
                for (Number number : (Number[]) value) {
                    encodeValue(number, false);
                }
            } else {
                for (Object element : (Object[]) value) {
                    encodeValue(element, false);
                }
            }
            this.jsonWriter.endArray();
            return this;
        }
        if (value instanceof Collection) {
            this.jsonWriter.beginArray();
            for (Object item : (Collection) value) {
                encodeValue(item, false);
            }
            this.jsonWriter.endArray();
            return this;
        }
        if (value instanceof Map) {
            this.jsonWriter.beginObject();
            // Each entry becomes a field through encodeFieldValue, so ignoreNullValues applies to
            // map values too, and a non-String key's ClassCastException is rewrapped as
            // EncodingException.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                Object key = entry.getKey();
                try {
                    encodeFieldValue((String) key, entry.getValue());
                } catch (ClassCastException exception) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), exception);
                }
            }
            this.jsonWriter.endObject();
            return this;
        }
        // Lookup is by exact runtime class, so a subclass of a registered type is not matched
        // here. Object encoders are consulted before value encoders.
        x5.e_2 objectEncoder = this.objectEncoders.get(value.getClass());
        if (objectEncoder != null) {
            // Outside inline mode the encoder's fields are wrapped in braces of their own; inline,
            // they land in the object already open.
            if (!inline) {
                this.jsonWriter.beginObject();
            }
            objectEncoder.a(value, this);
            if (!inline) {
                this.jsonWriter.endObject();
            }
            return this;
        }
        g_2 valueEncoder = this.valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            valueEncoder.a(value, this);
            return this;
        }
        // An enum with no registered encoder is written as its constant name.
        if (value instanceof Enum) {
            String name = ((Enum) value).name();
            ensureActive();
            this.jsonWriter.value(name);
            return this;
        }
        // The fallback gets the same brace wrapping as an object encoder.
        x5.e_2<Object> fallback = this.fallbackEncoder;
        if (!inline) {
            this.jsonWriter.beginObject();
        }
        fallback.a(value, this);
        if (!inline) {
            this.jsonWriter.endObject();
        }
        return this;
    }

    @Override // x5.h_2
    @NonNull
    public h_2 b(@Nullable String value) throws IOException {
        ensureActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override // x5.f_2
    @NonNull
    public x5.f_2 a(@NonNull FieldDescriptor field, long value) throws IOException {
        // A long field is written directly, skipping encodeValue and the null check because a
        // primitive cannot be null.
        String str = field.getName();
        ensureActive();
        this.jsonWriter.name(str);
        ensureActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override // x5.f_2
    @NonNull
    public x5.f_2 c(@NonNull FieldDescriptor field, @Nullable Object value) throws IOException {
        // Field values from encoders go through encodeFieldValue, so their null handling follows
        // ignoreNullValues.
        return encodeFieldValue(field.getName(), value);
    }

    @Override // x5.h_2
    @NonNull
    public h_2 d(boolean z) throws IOException {
        ensureActive();
        this.jsonWriter.value(z);
        return this;
    }
}
