// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in app/media imports. Called members only; nothing touches a
// network.
package app.media;

import java.util.List;

public final class EntryListMessage {
    public static final Object Companion = new Object();

    public final List<Object> entries;
    private final ImmutableBytes unknownFields;

    public EntryListMessage(List<Object> entries, ImmutableBytes unknownFields) {
        this.entries = entries;
        this.unknownFields = unknownFields;
    }

    public ImmutableBytes unknownFields() {
        return unknownFields;
    }
}
