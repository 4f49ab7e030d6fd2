// Stand-in for the Firebase encoders interfaces under the obfuscated names app/json/*.java
// implement and call. com.google.firebase:firebase-encoders 17.0.0 is served (its EncodingException
// and FieldDescriptor are used as they are), but its interfaces declare about twenty more methods
// than the app's encoders have; these hold only the members the app uses. The object encoder
// context.
package x5;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public interface f_2 {
    f_2 a(FieldDescriptor field, long value) throws IOException;

    f_2 c(FieldDescriptor field, Object value) throws IOException;
}
