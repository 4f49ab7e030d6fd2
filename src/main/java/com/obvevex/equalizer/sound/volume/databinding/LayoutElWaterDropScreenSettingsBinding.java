/*
 * Gives typed access to the thirteen required views of the layout_el_water_drop_screen_settings
 * layout: four ImageViews, four SeekBars, four TextViews and one plain View under a
 * ConstraintLayout root. The inflate overloads inflate that layout and pass its root to bind, and
 * bind can also take a root inflated elsewhere. bind resolves each child by id in a fixed order
 * and constructs a binding only after all thirteen are found, so no public field of a returned
 * binding is null. The first unresolved id ends the lookup and is reported in a
 * NullPointerException.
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
 * Only bind can create instances, because the constructor is private; every field is final and set
 * once.
 */
public final class LayoutElWaterDropScreenSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivElBottomRadius;

  @NonNull
  public final ImageView ivElScreenHeight;

  @NonNull
  public final ImageView ivElScreenWidth;

  @NonNull
  public final ImageView ivElTopRadius;

  @NonNull
  public final SeekBar sbElBottomRadius;

  @NonNull
  public final SeekBar sbElScreenHeight;

  @NonNull
  public final SeekBar sbElScreenWidth;

  @NonNull
  public final SeekBar sbElTopRadius;

  @NonNull
  public final TextView tvElBottomRadius;

  @NonNull
  public final TextView tvElScreenHeight;

  @NonNull
  public final TextView tvElScreenWidth;

  @NonNull
  public final TextView tvElTopRadius;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View viewWaterDropScreenBg;

  /**
   * Assigns the views in the order bind passes them; several parameters share a type, so swapping
   * two of them here or in bind would still compile but attach the wrong views to the fields.
   */
  private LayoutElWaterDropScreenSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivElBottomRadius, @NonNull ImageView ivElScreenHeight,
      @NonNull ImageView ivElScreenWidth, @NonNull ImageView ivElTopRadius,
      @NonNull SeekBar sbElBottomRadius, @NonNull SeekBar sbElScreenHeight,
      @NonNull SeekBar sbElScreenWidth, @NonNull SeekBar sbElTopRadius,
      @NonNull TextView tvElBottomRadius, @NonNull TextView tvElScreenHeight,
      @NonNull TextView tvElScreenWidth, @NonNull TextView tvElTopRadius,
      @NonNull View viewWaterDropScreenBg) {
    this.rootView = rootView;
    this.ivElBottomRadius = ivElBottomRadius;
    this.ivElScreenHeight = ivElScreenHeight;
    this.ivElScreenWidth = ivElScreenWidth;
    this.ivElTopRadius = ivElTopRadius;
    this.sbElBottomRadius = sbElBottomRadius;
    this.sbElScreenHeight = sbElScreenHeight;
    this.sbElScreenWidth = sbElScreenWidth;
    this.sbElTopRadius = sbElTopRadius;
    this.tvElBottomRadius = tvElBottomRadius;
    this.tvElScreenHeight = tvElScreenHeight;
    this.tvElScreenWidth = tvElScreenWidth;
    this.tvElTopRadius = tvElTopRadius;
    this.viewWaterDropScreenBg = viewWaterDropScreenBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root is left
   * unattached and without container layout params.
   */
  @NonNull
  public static LayoutElWaterDropScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent throws NullPointerException at addView;
   * otherwise parent only supplies layout params to the inflater.
   */
  @NonNull
  public static LayoutElWaterDropScreenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so this returns the layout's own root, which bind
    // needs, rather than parent.
    View root = inflater.inflate(R.layout.layout_el_water_drop_screen_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; any other type passes the lookups but throws
   * ClassCastException at construction.
   */
  @NonNull
  public static LayoutElWaterDropScreenSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findViewById searches the whole subtree below rootView; because lookups go in this order,
      // a layout missing both iv_el_bottom_radius and tv_el_top_radius is reported as missing
      // iv_el_bottom_radius.
      id = R.id.iv_el_bottom_radius;
      ImageView ivElBottomRadius = rootView.findViewById(id);
      if (ivElBottomRadius == null) {
        break missingId;
      }

      id = R.id.iv_el_screen_height;
      ImageView ivElScreenHeight = rootView.findViewById(id);
      if (ivElScreenHeight == null) {
        break missingId;
      }

      id = R.id.iv_el_screen_width;
      ImageView ivElScreenWidth = rootView.findViewById(id);
      if (ivElScreenWidth == null) {
        break missingId;
      }

      id = R.id.iv_el_top_radius;
      ImageView ivElTopRadius = rootView.findViewById(id);
      if (ivElTopRadius == null) {
        break missingId;
      }

      id = R.id.sb_el_bottom_radius;
      SeekBar sbElBottomRadius = rootView.findViewById(id);
      if (sbElBottomRadius == null) {
        break missingId;
      }

      id = R.id.sb_el_screen_height;
      SeekBar sbElScreenHeight = rootView.findViewById(id);
      if (sbElScreenHeight == null) {
        break missingId;
      }

      id = R.id.sb_el_screen_width;
      SeekBar sbElScreenWidth = rootView.findViewById(id);
      if (sbElScreenWidth == null) {
        break missingId;
      }

      id = R.id.sb_el_top_radius;
      SeekBar sbElTopRadius = rootView.findViewById(id);
      if (sbElTopRadius == null) {
        break missingId;
      }

      id = R.id.tv_el_bottom_radius;
      TextView tvElBottomRadius = rootView.findViewById(id);
      if (tvElBottomRadius == null) {
        break missingId;
      }

      id = R.id.tv_el_screen_height;
      TextView tvElScreenHeight = rootView.findViewById(id);
      if (tvElScreenHeight == null) {
        break missingId;
      }

      id = R.id.tv_el_screen_width;
      TextView tvElScreenWidth = rootView.findViewById(id);
      if (tvElScreenWidth == null) {
        break missingId;
      }

      id = R.id.tv_el_top_radius;
      TextView tvElTopRadius = rootView.findViewById(id);
      if (tvElTopRadius == null) {
        break missingId;
      }

      id = R.id.view_water_drop_screen_bg;
      View viewWaterDropScreenBg = rootView.findViewById(id);
      if (viewWaterDropScreenBg == null) {
        break missingId;
      }

      return new LayoutElWaterDropScreenSettingsBinding((ConstraintLayout) rootView,
          ivElBottomRadius, ivElScreenHeight, ivElScreenWidth, ivElTopRadius, sbElBottomRadius,
          sbElScreenHeight, sbElScreenWidth, sbElTopRadius, tvElBottomRadius, tvElScreenHeight,
          tvElScreenWidth, tvElTopRadius, viewWaterDropScreenBg);
    }
    // Only reachable through a break, when id names the first view not found; getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
