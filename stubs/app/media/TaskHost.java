// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in app/media imports. Called members only; nothing touches a
// network. It does nothing.
package app.media;

public class TaskHost {
    public static void process(TaskHost owner) {
    }
}
