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

    /** The resource that attribute {@code attr} of a view's attributes names; 0 when none. */
    public static int readResourceId(View view, AttributeSet attrs, int attr, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{attr}, defStyleAttr, 0);
        int id = a.getResourceId(0, 0);
        a.recycle();
        return id;
    }

    /** Reads android:background from the view's attributes and applies it. */
    public void load(AttributeSet attrs, int defStyleAttr) {
        resId = readResourceId(view, attrs, android.R.attr.background, defStyleAttr);
        applyBackground();
    }

    /** For a view's setBackgroundResource: keeps the new resource and applies it. */
    public void onSetBackgroundResource(int resId) {
        this.resId = resId;
        applyBackground();
    }

    public void applyBackground() {
        if (SkinCompatHelper.checkResourceId(resId) != 0) {
            view.setBackground(SkinCompatResources.getDrawable(view.getContext(), resId));
        }
    }
}
