package skinbg;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;

/** Keeps a view's background resource and sets it through the current skin. */
public class SkinBackgroundHelper {
    public int resId;
    private final View view;

    public SkinBackgroundHelper(View view) {
        this.view = view;
    }

    /** Reads android:background from the view's attributes and applies it. */
    public void load(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
        resId = a.getResourceId(0, 0);
        a.recycle();
        applyBackground();
    }

    public void applyBackground() {
        if (SkinCompatHelper.checkResourceId(resId) != 0) {
            view.setBackground(SkinCompatResources.getDrawable(view.getContext(), resId));
        }
    }
}
