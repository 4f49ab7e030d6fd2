/*
 * Holds typed references to the views of the layout_el_notch_screen_settings layout, so callers
 * can reach them without doing their own lookups. Either inflate overload creates the view tree
 * and passes it to bind. bind finds each required child by ID and hands them all to the private
 * constructor. bind can also be called alone to wrap a tree inflated elsewhere. The binding keeps
 * no state beyond these final references, and getRoot returns the ConstraintLayout they were found
 * under.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

/**
 * Every field is final and set once in the constructor, so a different view tree needs a new
 * instance from bind.
 */
public final class LayoutElNotchScreenSettingsBinding implements ViewBinding {
    /**
     * Top view of the bound tree; it is kept private and exposed through getRoot, as the
     * ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The ImageView, SeekBar and TextView fields share five suffixes (BottomRadius, BottomWidth,
     * ScreenHeight, TopRadius, TopWidth), with one field of each type per suffix, and bind looks
     * each one up by the matching snake_case ID.
     */
    @NonNull
    public final ImageView ivElBottomRadius;

    @NonNull
    public final ImageView ivElBottomWidth;

    @NonNull
    public final ImageView ivElScreenHeight;

    @NonNull
    public final ImageView ivElTopRadius;

    @NonNull
    public final ImageView ivElTopWidth;

    @NonNull
    public final SeekBar sbElBottomRadius;

    @NonNull
    public final SeekBar sbElBottomWidth;

    @NonNull
    public final SeekBar sbElScreenHeight;

    @NonNull
    public final SeekBar sbElTopRadius;

    @NonNull
    public final SeekBar sbElTopWidth;

    @NonNull
    public final TextView tvElBottomRadius;

    @NonNull
    public final TextView tvElBottomWidth;

    @NonNull
    public final TextView tvElScreenHeight;

    @NonNull
    public final TextView tvElTopRadius;

    @NonNull
    public final TextView tvElTopWidth;

    /**
     * Kept as a plain View because bind does not cast it, so any view class with this ID is
     * accepted.
     */
    @NonNull
    public final View viewScreenBg;

    /**
     * Private, so instances come only from bind, which has already checked that none of these
     * arguments is null.
     */
    private LayoutElNotchScreenSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivElBottomRadius, @NonNull ImageView ivElBottomWidth,
            @NonNull ImageView ivElScreenHeight, @NonNull ImageView ivElTopRadius,
            @NonNull ImageView ivElTopWidth, @NonNull SeekBar sbElBottomRadius,
            @NonNull SeekBar sbElBottomWidth, @NonNull SeekBar sbElScreenHeight,
            @NonNull SeekBar sbElTopRadius, @NonNull SeekBar sbElTopWidth,
            @NonNull TextView tvElBottomRadius, @NonNull TextView tvElBottomWidth,
            @NonNull TextView tvElScreenHeight, @NonNull TextView tvElTopRadius,
            @NonNull TextView tvElTopWidth, @NonNull View viewScreenBg) {
        this.rootView = rootView;
        this.ivElBottomRadius = ivElBottomRadius;
        this.ivElBottomWidth = ivElBottomWidth;
        this.ivElScreenHeight = ivElScreenHeight;
        this.ivElTopRadius = ivElTopRadius;
        this.ivElTopWidth = ivElTopWidth;
        this.sbElBottomRadius = sbElBottomRadius;
        this.sbElBottomWidth = sbElBottomWidth;
        this.sbElScreenHeight = sbElScreenHeight;
        this.sbElTopRadius = sbElTopRadius;
        this.sbElTopWidth = sbElTopWidth;
        this.tvElBottomRadius = tvElBottomRadius;
        this.tvElBottomWidth = tvElBottomWidth;
        this.tvElScreenHeight = tvElScreenHeight;
        this.tvElTopRadius = tvElTopRadius;
        this.tvElTopWidth = tvElTopWidth;
        this.viewScreenBg = viewScreenBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so layout params set on the root in XML are not
     * applied, and the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static LayoutElNotchScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutElNotchScreenSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching, so the returned view is the
        // layout's own root rather than the parent; a non-null parent still supplies layout params
        // for the root.
        View root = inflater.inflate(R.layout.layout_el_notch_screen_settings, parent, false);
        // Attaching is done by hand after inflation; passing true requires a non-null parent,
        // because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing ID throws only once the root has already been
        // added to the parent.
        return bind(root);
    }

    /**
     * Looks up each child in field order and stops at the first failure; a child whose ID matches
     * but whose class does not fit its cast throws ClassCastException instead.
     */
    @NonNull
    public static LayoutElNotchScreenSettingsBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the first child that
        // was not found.
        int id;
        // Labeled block that gives all failures a single exit: each break jumps past the return to
        // the error path below.
        missingId: {
            id = R.id.iv_el_bottom_radius;
            ImageView ivElBottomRadius = (ImageView) rootView.findViewById(id);
            if (ivElBottomRadius == null) {
                break missingId;
            }

            id = R.id.iv_el_bottom_width;
            ImageView ivElBottomWidth = (ImageView) rootView.findViewById(id);
            if (ivElBottomWidth == null) {
                break missingId;
            }

            id = R.id.iv_el_screen_height;
            ImageView ivElScreenHeight = (ImageView) rootView.findViewById(id);
            if (ivElScreenHeight == null) {
                break missingId;
            }

            id = R.id.iv_el_top_radius;
            ImageView ivElTopRadius = (ImageView) rootView.findViewById(id);
            if (ivElTopRadius == null) {
                break missingId;
            }

            id = R.id.iv_el_top_width;
            ImageView ivElTopWidth = (ImageView) rootView.findViewById(id);
            if (ivElTopWidth == null) {
                break missingId;
            }

            id = R.id.sb_el_bottom_radius;
            SeekBar sbElBottomRadius = (SeekBar) rootView.findViewById(id);
            if (sbElBottomRadius == null) {
                break missingId;
            }

            id = R.id.sb_el_bottom_width;
            SeekBar sbElBottomWidth = (SeekBar) rootView.findViewById(id);
            if (sbElBottomWidth == null) {
                break missingId;
            }

            // Example: if sb_el_screen_height is absent, the five image lookups and the first two
            // seek bar lookups succeed, id is left at this value, and the exception names
            // sb_el_screen_height; later views are never searched.
            id = R.id.sb_el_screen_height;
            SeekBar sbElScreenHeight = (SeekBar) rootView.findViewById(id);
            if (sbElScreenHeight == null) {
                break missingId;
            }

            id = R.id.sb_el_top_radius;
            SeekBar sbElTopRadius = (SeekBar) rootView.findViewById(id);
            if (sbElTopRadius == null) {
                break missingId;
            }

            id = R.id.sb_el_top_width;
            SeekBar sbElTopWidth = (SeekBar) rootView.findViewById(id);
            if (sbElTopWidth == null) {
                break missingId;
            }

            id = R.id.tv_el_bottom_radius;
            TextView tvElBottomRadius = (TextView) rootView.findViewById(id);
            if (tvElBottomRadius == null) {
                break missingId;
            }

            id = R.id.tv_el_bottom_width;
            TextView tvElBottomWidth = (TextView) rootView.findViewById(id);
            if (tvElBottomWidth == null) {
                break missingId;
            }

            id = R.id.tv_el_screen_height;
            TextView tvElScreenHeight = (TextView) rootView.findViewById(id);
            if (tvElScreenHeight == null) {
                break missingId;
            }

            id = R.id.tv_el_top_radius;
            TextView tvElTopRadius = (TextView) rootView.findViewById(id);
            if (tvElTopRadius == null) {
                break missingId;
            }

            id = R.id.tv_el_top_width;
            TextView tvElTopWidth = (TextView) rootView.findViewById(id);
            if (tvElTopWidth == null) {
                break missingId;
            }

            id = R.id.view_screen_bg;
            View viewScreenBg = rootView.findViewById(id);
            if (viewScreenBg == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, which is what makes the @NonNull
            // fields hold; the root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new LayoutElNotchScreenSettingsBinding((ConstraintLayout) rootView,
                    ivElBottomRadius, ivElBottomWidth, ivElScreenHeight, ivElTopRadius, ivElTopWidth,
                    sbElBottomRadius, sbElBottomWidth, sbElScreenHeight, sbElTopRadius, sbElTopWidth,
                    tvElBottomRadius, tvElBottomWidth, tvElScreenHeight, tvElTopRadius, tvElTopWidth,
                    viewScreenBg);
        }
        // Converts the numeric ID back to its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends here with NullPointerException; no partial binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
