package ads.core;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class AdContainer extends AdSlotBase {

    public WeakReference<ViewGroup> view = null;

    public ViewGroup getView() {
        return view != null ? view.get() : null;
    }
}
