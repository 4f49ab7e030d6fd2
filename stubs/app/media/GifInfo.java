// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in app/media imports. Called members only; nothing touches a
// network. status: 0 = a GIF, 1 = not a GIF, 2 = no data.
package app.media;

public final class GifInfo {
    public int status;
}
