package skinconstraint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.SkinLayoutInflater;

/**
 * The inflater for ConstraintLayout: its skin-aware version in this app (SkinBg9ScaleConstraintLayout) is
 * named by class in the layouts, so it leaves every tag.
 */
public class ConstraintInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
