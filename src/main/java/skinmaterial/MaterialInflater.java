package skinmaterial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.SkinLayoutInflater;

/** The inflater for Material widgets: none of those this app uses has a skin-aware version, so it leaves every tag. */
public class MaterialInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
