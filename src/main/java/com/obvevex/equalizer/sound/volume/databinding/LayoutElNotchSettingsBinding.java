/*
 * Holds typed references to the views of the layout_el_notch_settings layout, including three
 * ViewStub placeholders for sections that are inflated later. inflate creates the tree and passes
 * it to bind. bind checks every child by ID in a fixed order and calls the private constructor
 * only when all of them are found. bind can also wrap a tree inflated elsewhere. Nothing is stored
 * besides the final view references, and getRoot returns the ConstraintLayout root.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

/**
 * All fields are final and assigned once in the constructor, so each instance stays tied to the
 * tree that was passed to bind.
 */
public final class LayoutElNotchSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Image, text and background fields come in sets named Full, Hole, Notch and WaterDrop; unlike
     * the other three sets, Full has no matching ViewStub or bottom View among these fields.
     */
    @NonNull
    public final ImageView ivFullScreenTop;

    @NonNull
    public final ImageView ivFullType;

    @NonNull
    public final ImageView ivHoleScreenTop;

    @NonNull
    public final ImageView ivHoleType;

    @NonNull
    public final ImageView ivNotchScreenTop;

    @NonNull
    public final ImageView ivNotchType;

    @NonNull
    public final ImageView ivWaterDropScreenTop;

    @NonNull
    public final ImageView ivWaterDropType;

    /**
     * The only field typed as android.widget.Space; bind casts the view with ID space to Space, so
     * a view of another class there throws ClassCastException.
     */
    @NonNull
    public final Space space;

    /**
     * These three are bound as plain View with no cast, unlike space above, so any view class with
     * these IDs is accepted.
     */
    @NonNull
    public final View spaceHoleBottom;

    @NonNull
    public final View spaceNotchBottom;

    @NonNull
    public final View spaceWaterDropBottom;

    @NonNull
    public final TextView tvFullType;

    @NonNull
    public final TextView tvHoleType;

    /**
     * Has no counterpart in the four named sets; it is a single standalone TextView.
     */
    @NonNull
    public final TextView tvNotchSettings;

    @NonNull
    public final TextView tvNotchType;

    @NonNull
    public final TextView tvWaterDropType;

    /**
     * The four view*Type fields are plain View, so bind accepts any class for them.
     */
    @NonNull
    public final View viewFullType;

    @NonNull
    public final View viewHoleType;

    @NonNull
    public final View viewNotchType;

    @NonNull
    public final View viewWaterDropType;

    /**
     * These fields hold the stub objects themselves. An inflated ViewStub replaces itself in its
     * parent, so after inflation these fields still point at the detached stub. The inflated
     * content is only reachable through the value ViewStub.inflate returns.
     */
    @NonNull
    public final ViewStub vsNotchScreenSetting;

    @NonNull
    public final ViewStub vsScreenSettingsHole;

    @NonNull
    public final ViewStub vsWaterDropScreenSetting;

    /**
     * Private; it is reached only from bind, after all 24 lookups have succeeded.
     */
    private LayoutElNotchSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivFullScreenTop, @NonNull ImageView ivFullType,
            @NonNull ImageView ivHoleScreenTop, @NonNull ImageView ivHoleType,
            @NonNull ImageView ivNotchScreenTop, @NonNull ImageView ivNotchType,
            @NonNull ImageView ivWaterDropScreenTop, @NonNull ImageView ivWaterDropType,
            @NonNull Space space, @NonNull View spaceHoleBottom, @NonNull View spaceNotchBottom,
            @NonNull View spaceWaterDropBottom, @NonNull TextView tvFullType,
            @NonNull TextView tvHoleType, @NonNull TextView tvNotchSettings,
            @NonNull TextView tvNotchType, @NonNull TextView tvWaterDropType,
            @NonNull View viewFullType, @NonNull View viewHoleType, @NonNull View viewNotchType,
            @NonNull View viewWaterDropType, @NonNull ViewStub vsNotchScreenSetting,
            @NonNull ViewStub vsScreenSettingsHole, @NonNull ViewStub vsWaterDropScreenSetting) {
        this.rootView = rootView;
        this.ivFullScreenTop = ivFullScreenTop;
        this.ivFullType = ivFullType;
        this.ivHoleScreenTop = ivHoleScreenTop;
        this.ivHoleType = ivHoleType;
        this.ivNotchScreenTop = ivNotchScreenTop;
        this.ivNotchType = ivNotchType;
        this.ivWaterDropScreenTop = ivWaterDropScreenTop;
        this.ivWaterDropType = ivWaterDropType;
        this.space = space;
        this.spaceHoleBottom = spaceHoleBottom;
        this.spaceNotchBottom = spaceNotchBottom;
        this.spaceWaterDropBottom = spaceWaterDropBottom;
        this.tvFullType = tvFullType;
        this.tvHoleType = tvHoleType;
        this.tvNotchSettings = tvNotchSettings;
        this.tvNotchType = tvNotchType;
        this.tvWaterDropType = tvWaterDropType;
        this.viewFullType = viewFullType;
        this.viewHoleType = viewHoleType;
        this.viewNotchType = viewNotchType;
        this.viewWaterDropType = viewWaterDropType;
        this.vsNotchScreenSetting = vsNotchScreenSetting;
        this.vsScreenSettingsHole = vsScreenSettingsHole;
        this.vsWaterDropScreenSetting = vsWaterDropScreenSetting;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so XML layout params on the root are not applied,
     * and the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static LayoutElNotchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutElNotchSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here regardless of the flag, so the returned view is the layout
        // root and not the parent; a parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.layout_el_notch_settings, parent, false);
        // Attachment is done manually after inflation; passing true requires a non-null parent,
        // because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast at the first missing child, in field order, and a child whose class does not
     * match its cast throws ClassCastException.
     */
    @NonNull
    public static LayoutElNotchSettingsBinding bind(@NonNull View rootView) {
        // Keeps the ID currently being looked up, so the failure path can name it.
        int id;
        // Every break leaves this block and skips the return, landing on the exception below.
        missingId: {
            id = R.id.iv_full_screen_top;
            ImageView ivFullScreenTop = (ImageView) rootView.findViewById(id);
            if (ivFullScreenTop == null) {
                break missingId;
            }

            id = R.id.iv_full_type;
            ImageView ivFullType = (ImageView) rootView.findViewById(id);
            if (ivFullType == null) {
                break missingId;
            }

            id = R.id.iv_hole_screen_top;
            ImageView ivHoleScreenTop = (ImageView) rootView.findViewById(id);
            if (ivHoleScreenTop == null) {
                break missingId;
            }

            id = R.id.iv_hole_type;
            ImageView ivHoleType = (ImageView) rootView.findViewById(id);
            if (ivHoleType == null) {
                break missingId;
            }

            id = R.id.iv_notch_screen_top;
            ImageView ivNotchScreenTop = (ImageView) rootView.findViewById(id);
            if (ivNotchScreenTop == null) {
                break missingId;
            }

            id = R.id.iv_notch_type;
            ImageView ivNotchType = (ImageView) rootView.findViewById(id);
            if (ivNotchType == null) {
                break missingId;
            }

            id = R.id.iv_water_drop_screen_top;
            ImageView ivWaterDropScreenTop = (ImageView) rootView.findViewById(id);
            if (ivWaterDropScreenTop == null) {
                break missingId;
            }

            // Example: with iv_water_drop_type missing, the seven image lookups before it succeed,
            // id keeps this value at the break, and the exception reports iv_water_drop_type by
            // its resource name; space and all later IDs are never checked.
            id = R.id.iv_water_drop_type;
            ImageView ivWaterDropType = (ImageView) rootView.findViewById(id);
            if (ivWaterDropType == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = (Space) rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.space_hole_bottom;
            View spaceHoleBottom = rootView.findViewById(id);
            if (spaceHoleBottom == null) {
                break missingId;
            }

            id = R.id.space_notch_bottom;
            View spaceNotchBottom = rootView.findViewById(id);
            if (spaceNotchBottom == null) {
                break missingId;
            }

            id = R.id.space_water_drop_bottom;
            View spaceWaterDropBottom = rootView.findViewById(id);
            if (spaceWaterDropBottom == null) {
                break missingId;
            }

            id = R.id.tv_full_type;
            TextView tvFullType = (TextView) rootView.findViewById(id);
            if (tvFullType == null) {
                break missingId;
            }

            id = R.id.tv_hole_type;
            TextView tvHoleType = (TextView) rootView.findViewById(id);
            if (tvHoleType == null) {
                break missingId;
            }

            id = R.id.tv_notch_settings;
            TextView tvNotchSettings = (TextView) rootView.findViewById(id);
            if (tvNotchSettings == null) {
                break missingId;
            }

            id = R.id.tv_notch_type;
            TextView tvNotchType = (TextView) rootView.findViewById(id);
            if (tvNotchType == null) {
                break missingId;
            }

            id = R.id.tv_water_drop_type;
            TextView tvWaterDropType = (TextView) rootView.findViewById(id);
            if (tvWaterDropType == null) {
                break missingId;
            }

            id = R.id.view_full_type;
            View viewFullType = rootView.findViewById(id);
            if (viewFullType == null) {
                break missingId;
            }

            id = R.id.view_hole_type;
            View viewHoleType = rootView.findViewById(id);
            if (viewHoleType == null) {
                break missingId;
            }

            id = R.id.view_notch_type;
            View viewNotchType = rootView.findViewById(id);
            if (viewNotchType == null) {
                break missingId;
            }

            id = R.id.view_water_drop_type;
            View viewWaterDropType = rootView.findViewById(id);
            if (viewWaterDropType == null) {
                break missingId;
            }

            // The three stub checks succeed only on a tree whose stubs have not yet been inflated.
            // Inflation takes a stub out of the tree, so a later lookup finds either nothing or a
            // view that fails the ViewStub cast.
            id = R.id.vs_notch_screen_setting;
            ViewStub vsNotchScreenSetting = (ViewStub) rootView.findViewById(id);
            if (vsNotchScreenSetting == null) {
                break missingId;
            }

            id = R.id.vs_screen_settings_hole;
            ViewStub vsScreenSettingsHole = (ViewStub) rootView.findViewById(id);
            if (vsScreenSettingsHole == null) {
                break missingId;
            }

            id = R.id.vs_water_drop_screen_setting;
            ViewStub vsWaterDropScreenSetting = (ViewStub) rootView.findViewById(id);
            if (vsWaterDropScreenSetting == null) {
                break missingId;
            }

            // All 24 lookups returned non-null by this point; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new LayoutElNotchSettingsBinding((ConstraintLayout) rootView, ivFullScreenTop,
                    ivFullType, ivHoleScreenTop, ivHoleType, ivNotchScreenTop, ivNotchType,
                    ivWaterDropScreenTop, ivWaterDropType, space, spaceHoleBottom, spaceNotchBottom,
                    spaceWaterDropBottom, tvFullType, tvHoleType, tvNotchSettings, tvNotchType,
                    tvWaterDropType, viewFullType, viewHoleType, viewNotchType, viewWaterDropType,
                    vsNotchScreenSetting, vsScreenSettingsHole, vsWaterDropScreenSetting);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends in NullPointerException; bind never returns a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
