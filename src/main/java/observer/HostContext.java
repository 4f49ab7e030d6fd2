package observer;

import android.content.Context;

/**
 * An MVP view: what its presenter needs from the screen that hosts it. A Java interface, so that
 * Kotlin presenters read it as {@code view.context}.
 */
public interface HostContext {
    Context getContext();
}
