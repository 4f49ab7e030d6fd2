// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in app/media imports. Called members only; nothing touches a
// network. Entries are neither read nor written.
package app.media;

public final class EntryMessage {
    public static final ValueAdapter ADAPTER = protocol.ErrorReporter.adapterFor(2);
}
