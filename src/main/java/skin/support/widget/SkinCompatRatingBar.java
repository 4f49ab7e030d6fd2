/*
 * A RatingBar whose skin-aware background is loaded from its attributes and re-applied on each
 * applySkin; nothing else follows the skin.
 */
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import skinbg.SkinBackgroundHelper;
import skincore.SkinRefreshable;

/** A RatingBar whose background follows the skin. */
public class SkinCompatRatingBar extends AppCompatRatingBar implements SkinRefreshable {
    private final SkinBackgroundHelper backgroundHelper;

    public SkinCompatRatingBar(Context context, AttributeSet attrs) {
        // Two-argument inflation uses the platform rating bar style as the default style
        // attribute.
        this(context, attrs, android.R.attr.ratingBarStyle);
    }

    public SkinCompatRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper = new SkinBackgroundHelper(this);
        backgroundHelper.load(attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
        backgroundHelper.applyBackground();
    }
}
