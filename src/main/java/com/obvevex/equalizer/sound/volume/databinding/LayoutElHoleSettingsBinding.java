/*
 * Binds the layout_el_hole_settings layout, whose ConstraintLayout root must contain seventeen
 * views found by id: a nested ConstraintLayout, four ImageViews, two SeekBars, six TextViews,
 * three plain Views and one PositionHandleView. The inflate overloads and bind share one path:
 * inflation produces the root, and bind resolves every child in alphabetical order of id name.
 * Only then does bind call the private constructor; otherwise it throws a NullPointerException
 * naming the first id not found. Because the fields are public and final, callers read and wire up
 * these views directly from the binding.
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
import com.obvevex.equalizer.sound.volume.ui.view.PositionHandleView;

public final class LayoutElHoleSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPositionView;

  @NonNull
  public final ImageView ivCapsuleType;

  @NonNull
  public final ImageView ivCircleType;

  @NonNull
  public final ImageView ivElHoleHeight;

  @NonNull
  public final ImageView ivElHoleWidth;

  @NonNull
  public final SeekBar sbElHoleHeight;

  @NonNull
  public final SeekBar sbElWidth;

  @NonNull
  public final TextView tvCapsuleType;

  @NonNull
  public final TextView tvCircleType;

  @NonNull
  public final TextView tvElHoleHeight;

  @NonNull
  public final TextView tvElHoleWidth;

  @NonNull
  public final TextView tvHoleSetting;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final View viewCapsuleType;

  @NonNull
  public final View viewCircleType;

  @NonNull
  public final View viewHoleBg;

  @NonNull
  public final PositionHandleView viewPosition;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null; the
   * constructor itself performs no checks.
   */
  private LayoutElHoleSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPositionView, @NonNull ImageView ivCapsuleType,
      @NonNull ImageView ivCircleType, @NonNull ImageView ivElHoleHeight,
      @NonNull ImageView ivElHoleWidth, @NonNull SeekBar sbElHoleHeight, @NonNull SeekBar sbElWidth,
      @NonNull TextView tvCapsuleType, @NonNull TextView tvCircleType,
      @NonNull TextView tvElHoleHeight, @NonNull TextView tvElHoleWidth,
      @NonNull TextView tvHoleSetting, @NonNull TextView tvPosition,
      @NonNull View viewCapsuleType, @NonNull View viewCircleType, @NonNull View viewHoleBg,
      @NonNull PositionHandleView viewPosition) {
    this.rootView = rootView;
    this.clPositionView = clPositionView;
    this.ivCapsuleType = ivCapsuleType;
    this.ivCircleType = ivCircleType;
    this.ivElHoleHeight = ivElHoleHeight;
    this.ivElHoleWidth = ivElHoleWidth;
    this.sbElHoleHeight = sbElHoleHeight;
    this.sbElWidth = sbElWidth;
    this.tvCapsuleType = tvCapsuleType;
    this.tvCircleType = tvCircleType;
    this.tvElHoleHeight = tvElHoleHeight;
    this.tvElHoleWidth = tvElHoleWidth;
    this.tvHoleSetting = tvHoleSetting;
    this.tvPosition = tvPosition;
    this.viewCapsuleType = viewCapsuleType;
    this.viewCircleType = viewCircleType;
    this.viewHoleBg = viewHoleBg;
    this.viewPosition = viewPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElHoleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means detached inflation; attachToParent is false here because attaching needs
    // a parent to call addView on.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElHoleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false. The
    // explicit addView below does the attaching, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_el_hole_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElHoleSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Each step writes id before the lookup so that, after a break, id identifies exactly the
      // view that was absent.
      id = R.id.cl_position_view;
      ConstraintLayout clPositionView = rootView.findViewById(id);
      if (clPositionView == null) {
        break missingId;
      }

      id = R.id.iv_capsule_type;
      ImageView ivCapsuleType = rootView.findViewById(id);
      if (ivCapsuleType == null) {
        break missingId;
      }

      id = R.id.iv_circle_type;
      ImageView ivCircleType = rootView.findViewById(id);
      if (ivCircleType == null) {
        break missingId;
      }

      id = R.id.iv_el_hole_height;
      ImageView ivElHoleHeight = rootView.findViewById(id);
      if (ivElHoleHeight == null) {
        break missingId;
      }

      id = R.id.iv_el_hole_width;
      ImageView ivElHoleWidth = rootView.findViewById(id);
      if (ivElHoleWidth == null) {
        break missingId;
      }

      id = R.id.sb_el_hole_height;
      SeekBar sbElHoleHeight = rootView.findViewById(id);
      if (sbElHoleHeight == null) {
        break missingId;
      }

      id = R.id.sb_el_width;
      SeekBar sbElWidth = rootView.findViewById(id);
      if (sbElWidth == null) {
        break missingId;
      }

      id = R.id.tv_capsule_type;
      TextView tvCapsuleType = rootView.findViewById(id);
      if (tvCapsuleType == null) {
        break missingId;
      }

      id = R.id.tv_circle_type;
      TextView tvCircleType = rootView.findViewById(id);
      if (tvCircleType == null) {
        break missingId;
      }

      id = R.id.tv_el_hole_height;
      TextView tvElHoleHeight = rootView.findViewById(id);
      if (tvElHoleHeight == null) {
        break missingId;
      }

      id = R.id.tv_el_hole_width;
      TextView tvElHoleWidth = rootView.findViewById(id);
      if (tvElHoleWidth == null) {
        break missingId;
      }

      id = R.id.tv_hole_setting;
      TextView tvHoleSetting = rootView.findViewById(id);
      if (tvHoleSetting == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.view_capsule_type;
      View viewCapsuleType = rootView.findViewById(id);
      if (viewCapsuleType == null) {
        break missingId;
      }

      id = R.id.view_circle_type;
      View viewCircleType = rootView.findViewById(id);
      if (viewCircleType == null) {
        break missingId;
      }

      id = R.id.view_hole_bg;
      View viewHoleBg = rootView.findViewById(id);
      if (viewHoleBg == null) {
        break missingId;
      }

      id = R.id.view_position;
      // Typed through the generic findViewById: a view under this id that is not a
      // PositionHandleView throws ClassCastException here rather than reaching the missing-view
      // report.
      PositionHandleView viewPosition = rootView.findViewById(id);
      if (viewPosition == null) {
        break missingId;
      }

      // All seventeen children are present by now; the remaining requirement is that the root
      // element is a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutElHoleSettingsBinding((ConstraintLayout) rootView, clPositionView,
          ivCapsuleType, ivCircleType, ivElHoleHeight, ivElHoleWidth, sbElHoleHeight, sbElWidth,
          tvCapsuleType, tvCircleType, tvElHoleHeight, tvElHoleWidth, tvHoleSetting, tvPosition,
          viewCapsuleType, viewCircleType, viewHoleBg, viewPosition);
    }
    // Example: with sb_el_width and tv_position both missing, the first six lookups succeed and id
    // is R.id.sb_el_width at the break. The message ends with a name of the form
    // package:id/sb_el_width, and tv_position is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
