package skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Creates the skin-aware view that stands for a layout tag, or returns null to leave the tag alone. */
public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
