/*
 * Maps layout tag names to skin-aware widgets, so ConfigManager's inflater chain builds them
 * instead of the plain classes.
 */
package skinapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.SkinLayoutInflater;
import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatRatingBar;
import skin.support.widget.SkinCompatTextView;

/** Puts the skin-aware AppCompat widgets in place of plain TextView, ImageView and RatingBar tags. */
public class AppCompatInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // Only the bare tag names match; a qualified or other name returns null, so
        // ConfigManager.createView tries the next inflater.
        switch (name) {
            case "TextView":
                return new SkinCompatTextView(context, attrs);
            case "ImageView":
                return new SkinCompatImageView(context, attrs);
            case "RatingBar":
                return new SkinCompatRatingBar(context, attrs);
            default:
                return null;
        }
    }
}
