// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in ad/unit and app/media imports. Called members only; nothing
// touches a network. Its adapters read and write nothing.
package protocol;

import app.media.MessageReader;
import app.media.MessageWriter;
import app.media.MutableList;
import app.media.ValueAdapter;

public final class ErrorReporter {
    public static MutableList newMutableList() {
        return new MutableList();
    }

    public static ValueAdapter adapterFor(int fieldEncoding) {
        return new ValueAdapter(fieldEncoding, Object.class) {
            @Override
            public int size(Object value) {
                return 0;
            }

            @Override
            public void encode(MessageWriter writer, Object value) {
            }

            @Override
            public Object decode(MessageReader reader) {
                return null;
            }
        };
    }
}
