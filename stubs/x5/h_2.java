// Stand-in for the Firebase encoders interfaces under the obfuscated names app/json/*.java
// implement and call. com.google.firebase:firebase-encoders 17.0.0 is served (its EncodingException
// and FieldDescriptor are used as they are), but its interfaces declare about twenty more methods
// than the app's encoders have; these hold only the members the app uses. The value encoder
// context.
package x5;

import java.io.IOException;

public interface h_2 {
    h_2 b(String value) throws IOException;

    h_2 d(boolean value) throws IOException;
}
