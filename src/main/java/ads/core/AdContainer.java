/*
 * Ad slot that holds its host ViewGroup weakly, so getView returns null once the view is collected
 * or was never set.
 */
package ads.core;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class AdContainer extends AdSlotBase {

    public WeakReference<ViewGroup> containerRef = null;

    public ViewGroup getView() {
        return containerRef != null ? containerRef.get() : null;
    }
}
