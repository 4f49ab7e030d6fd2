/*
 * Wraps the vs_eq_advanced_knobs layout, a ConstraintLayout holding three CenterZeroKnobSeekBar
 * knobs, four SkinCompatSizeSpace spacers and three SkinCompatPlusTextView labels. Inflation goes
 * through bind, which resolves all ten children by id in one pass and throws if any is absent. As
 * a result, every public field of a built instance is non-null. Callers read the knobs and labels
 * through these fields instead of searching the view tree themselves.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;
import com.obvevex.equalizer.sound.volume.ui.view.CenterZeroKnobSeekBar;
import com.obvevex.equalizer.sound.volume.ui.view.skin.SkinCompatPlusTextView;
import com.obvevex.equalizer.sound.volume.ui.view.skin.SkinCompatSizeSpace;

public final class VsEqAdvancedKnobsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CenterZeroKnobSeekBar ksbBoxy;

  @NonNull
  public final CenterZeroKnobSeekBar ksbBrightness;

  @NonNull
  public final CenterZeroKnobSeekBar ksbDefinition;

  /**
   * The spacers are bound alongside the knobs and labels, so removing any of them from the layout
   * makes bind fail even if nothing reads the field.
   */
  @NonNull
  public final SkinCompatSizeSpace spaceAdvancedDisableTouchTop;

  @NonNull
  public final SkinCompatSizeSpace spaceCenterBoxyBrightness;

  @NonNull
  public final SkinCompatSizeSpace spaceDefinitionTitleMarginTop;

  @NonNull
  public final SkinCompatSizeSpace spaceSizeHorizontalDefinition;

  @NonNull
  public final SkinCompatPlusTextView tvBoxy;

  @NonNull
  public final SkinCompatPlusTextView tvBrightness;

  @NonNull
  public final SkinCompatPlusTextView tvDefinition;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private VsEqAdvancedKnobsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CenterZeroKnobSeekBar ksbBoxy, @NonNull CenterZeroKnobSeekBar ksbBrightness,
      @NonNull CenterZeroKnobSeekBar ksbDefinition,
      @NonNull SkinCompatSizeSpace spaceAdvancedDisableTouchTop,
      @NonNull SkinCompatSizeSpace spaceCenterBoxyBrightness,
      @NonNull SkinCompatSizeSpace spaceDefinitionTitleMarginTop,
      @NonNull SkinCompatSizeSpace spaceSizeHorizontalDefinition,
      @NonNull SkinCompatPlusTextView tvBoxy, @NonNull SkinCompatPlusTextView tvBrightness,
      @NonNull SkinCompatPlusTextView tvDefinition) {
    this.rootView = rootView;
    this.ksbBoxy = ksbBoxy;
    this.ksbBrightness = ksbBrightness;
    this.ksbDefinition = ksbDefinition;
    this.spaceAdvancedDisableTouchTop = spaceAdvancedDisableTouchTop;
    this.spaceCenterBoxyBrightness = spaceCenterBoxyBrightness;
    this.spaceDefinitionTitleMarginTop = spaceDefinitionTitleMarginTop;
    this.spaceSizeHorizontalDefinition = spaceSizeHorizontalDefinition;
    this.tvBoxy = tvBoxy;
    this.tvBrightness = tvBrightness;
    this.tvDefinition = tvDefinition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsEqAdvancedKnobsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no parent to build LayoutParams from, and
    // the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsEqAdvancedKnobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred here (false) so that the inflated root, not the parent, comes back and
    // can be passed to bind. The parent is still given so that the root's layout params are
    // generated from it.
    View root = inflater.inflate(R.layout.vs_eq_advanced_knobs, parent, false);
    // A null parent with attachToParent set to true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsEqAdvancedKnobsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Each step records the id before searching, so the exception after the block names exactly
      // the first view not found. Once one view is missing, the later views are not checked.
      id = R.id.ksb_boxy;
      CenterZeroKnobSeekBar ksbBoxy = rootView.findViewById(R.id.ksb_boxy);
      if (ksbBoxy == null) {
        break missingId;
      }
      id = R.id.ksb_brightness;
      CenterZeroKnobSeekBar ksbBrightness = rootView.findViewById(R.id.ksb_brightness);
      if (ksbBrightness == null) {
        break missingId;
      }
      id = R.id.ksb_definition;
      CenterZeroKnobSeekBar ksbDefinition = rootView.findViewById(R.id.ksb_definition);
      if (ksbDefinition == null) {
        break missingId;
      }
      id = R.id.space_advanced_disable_touch_top;
      SkinCompatSizeSpace spaceAdvancedDisableTouchTop = rootView.findViewById(R.id.space_advanced_disable_touch_top);
      if (spaceAdvancedDisableTouchTop == null) {
        break missingId;
      }
      id = R.id.space_center_boxy_brightness;
      SkinCompatSizeSpace spaceCenterBoxyBrightness = rootView.findViewById(R.id.space_center_boxy_brightness);
      if (spaceCenterBoxyBrightness == null) {
        break missingId;
      }
      id = R.id.space_definition_title_margin_top;
      SkinCompatSizeSpace spaceDefinitionTitleMarginTop = rootView.findViewById(R.id.space_definition_title_margin_top);
      if (spaceDefinitionTitleMarginTop == null) {
        break missingId;
      }
      id = R.id.space_size_horizontal_definition;
      SkinCompatSizeSpace spaceSizeHorizontalDefinition = rootView.findViewById(R.id.space_size_horizontal_definition);
      if (spaceSizeHorizontalDefinition == null) {
        break missingId;
      }
      id = R.id.tv_boxy;
      SkinCompatPlusTextView tvBoxy = rootView.findViewById(R.id.tv_boxy);
      if (tvBoxy == null) {
        break missingId;
      }
      id = R.id.tv_brightness;
      SkinCompatPlusTextView tvBrightness = rootView.findViewById(R.id.tv_brightness);
      if (tvBrightness == null) {
        break missingId;
      }
      id = R.id.tv_definition;
      SkinCompatPlusTextView tvDefinition = rootView.findViewById(R.id.tv_definition);
      if (tvDefinition == null) {
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the children were found.
      return new VsEqAdvancedKnobsBinding((ConstraintLayout) rootView, ksbBoxy, ksbBrightness,
          ksbDefinition, spaceAdvancedDisableTouchTop, spaceCenterBoxyBrightness,
          spaceDefinitionTitleMarginTop, spaceSizeHorizontalDefinition, tvBoxy, tvBrightness,
          tvDefinition);
    }
    // Converts the failing id to its full resource name for the message. This line is reached only
    // through a break, never after the successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
