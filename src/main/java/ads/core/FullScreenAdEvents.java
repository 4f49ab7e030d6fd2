/*
 * Static hooks for a FullScreenAdListener covering load, load failure, show, impression, click and
 * close; each method returns without calling the listener.
 */
package ads.core;

public final class FullScreenAdEvents {

    public static void fireClickedEvent(FullScreenAdListener listener) {
    }

    public static void fireLoadFailed(FullScreenAdListener listener, AdLoadError failure) {
    }

    public static void fireClosedEvent(FullScreenAdListener listener) {
    }

    public static void fireImpressionEvent(FullScreenAdListener listener) {
    }

    public static void fireLoaded(FullScreenAdListener listener, AdResult result) {
    }

    public static void fireShowed(FullScreenAdListener listener) {
    }
}
