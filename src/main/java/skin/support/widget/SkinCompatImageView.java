/*
 * An ImageView that remembers the resource id of its image and re-reads it through the skin on
 * each applySkin, alongside its background.
 */
package skin.support.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import skin.support.content.res.SkinCompatResources;
import skinbg.SkinBackgroundHelper;
import skincore.SkinRefreshable;

/** An ImageView whose image and background follow the skin. */
public class SkinCompatImageView extends AppCompatImageView implements SkinRefreshable {
    private SkinBackgroundHelper backgroundHelper;
    /**
     * Image resource to re-resolve on a skin change; 0 once a drawable is set from code.
     */
    private int srcResId;
    /**
     * Set only while applyImage sets the skinned drawable, so that call keeps srcResId.
     */
    private boolean applying;

    public SkinCompatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        srcResId = SkinBackgroundHelper.readResourceId(this, attrs, android.R.attr.src, defStyleAttr);
        backgroundHelper = new SkinBackgroundHelper(this);
        backgroundHelper.load(attrs, defStyleAttr);
        applyImage();
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // backgroundHelper is null until the constructor assigns it, so an earlier call only
        // reaches super.
        if (backgroundHelper != null) backgroundHelper.onSetBackgroundResource(resId);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Assigned after super, so if the super call clears srcResId this undoes it; then
        // applyImage puts the skinned drawable in place of the plain one.
        srcResId = resId;
        applyImage();
    }

    /** An image set from code (a bitmap, a drawable) replaces the skinned one until the next resource. */
    @Override
    public void setImageDrawable(Drawable drawable) {
        if (!applying) srcResId = 0;
        super.setImageDrawable(drawable);
    }

    private void applyImage() {
        if (SkinCompatHelper.checkResourceId(srcResId) != 0) {
            applying = true;
            setImageDrawable(SkinCompatResources.getDrawable(getContext(), srcResId));
            applying = false;
        }
    }

    @Override
    public void applySkin() {
        backgroundHelper.applyBackground();
        applyImage();
    }
}
