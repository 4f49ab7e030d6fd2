// Stand-in for the Firebase encoders interfaces under the obfuscated names app/json/*.java
// implement and call. com.google.firebase:firebase-encoders 17.0.0 is served (its EncodingException
// and FieldDescriptor are used as they are), but its interfaces declare about twenty more methods
// than the app's encoders have; these hold only the members the app uses. The encoder config.
package y5;

public interface a_2 {
    a_2 a(Class<?> cls, x5.e_2<?> encoder);
}
