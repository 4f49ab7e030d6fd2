/*
 * Static hooks for impression, click, close and open events on an AdEventListener; each method
 * returns without acting on the listener.
 */
package ads.core;

public final class AdEventDispatcher {

    public static void fireImpression(AdEventListener listener) {
    }

    public static void fireClicked(AdEventListener listener) {
    }

    public static void fireClosed(AdEventListener listener) {
    }

    public static void fireOpened(AdEventListener listener) {
    }
}
