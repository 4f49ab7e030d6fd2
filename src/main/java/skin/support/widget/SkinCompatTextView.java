/*
 * A TextView that keeps its text-colour resource id and re-reads the colour through the skin on
 * each applySkin, alongside its background.
 */
package skin.support.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import skin.support.content.res.SkinCompatResources;
import skinbg.SkinBackgroundHelper;
import skincore.SkinRefreshable;

/** A TextView whose text colour and background follow the skin. */
public class SkinCompatTextView extends AppCompatTextView implements SkinRefreshable {
    private SkinBackgroundHelper backgroundHelper;
    /**
     * Text-colour resource to re-resolve on a skin change; 0 once a colour is set from code, so
     * the skin then leaves it alone.
     */
    private int textColorResId;
    /**
     * Set only while applyTextColor sets the skinned colour, so the setTextColor overrides keep
     * textColorResId.
     */
    private boolean applying;

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read after the super constructor, so any setTextColor call made during it cannot clear
        // the id.
        textColorResId = SkinBackgroundHelper.readResourceId(this, attrs, android.R.attr.textColor, defStyleAttr);
        backgroundHelper = new SkinBackgroundHelper(this);
        backgroundHelper.load(attrs, defStyleAttr);
        applyTextColor();
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // backgroundHelper is null until the constructor assigns it; earlier calls only reach
        // super.
        if (backgroundHelper != null) backgroundHelper.onSetBackgroundResource(resId);
    }

    /** A colour set from code replaces the skinned one until the next resource colour. */
    @Override
    public void setTextColor(ColorStateList colors) {
        if (!applying) textColorResId = 0;
        super.setTextColor(colors);
    }

    @Override
    public void setTextColor(int color) {
        if (!applying) textColorResId = 0;
        super.setTextColor(color);
    }

    private void applyTextColor() {
        if (SkinCompatHelper.checkResourceId(textColorResId) != 0) {
            applying = true;
            setTextColor(SkinCompatResources.getColorStateList(getContext(), textColorResId));
            applying = false;
        }
    }

    @Override
    public void applySkin() {
        backgroundHelper.applyBackground();
        applyTextColor();
    }
}
