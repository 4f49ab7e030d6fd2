/*
 * Wraps the views of the dialog_save_eq_preset layout, giving callers ten typed fields plus the
 * root. Either inflate overload inflates the layout and sends its root to bind. bind looks up each
 * required view by ID in a fixed order and stops at the first missing one. Only a complete set
 * reaches the private constructor, so no field of a returned instance is ever null. The root must
 * be a ConstraintLayout, because bind casts it to build the instance.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.basic.withoutbinding.view.RadiusImageView;
import com.obvevex.equalizer.sound.volume.R;

public final class DialogSaveEqPresetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final RadiusImageView ivClear;

  @NonNull
  public final View layoutBg;

  @NonNull
  public final View layoutClear;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNameErrorTip;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned a view.
   */
  private DialogSaveEqPresetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etName, @NonNull RadiusImageView ivClear, @NonNull View layoutBg,
      @NonNull View layoutClear, @NonNull Space spaceBottom, @NonNull Space topSpace,
      @NonNull TextView tvCancel, @NonNull TextView tvNameErrorTip, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClear = ivClear;
    this.layoutBg = layoutBg;
    this.layoutClear = layoutClear;
    this.spaceBottom = spaceBottom;
    this.topSpace = topSpace;
    this.tvCancel = tvCancel;
    this.tvNameErrorTip = tvNameErrorTip;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveEqPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveEqPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's root rather than the parent. When
    // attachToParent is true, the root is added below instead.
    View root = inflater.inflate(R.layout.dialog_save_eq_preset, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveEqPresetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.et_name;
      // The lookup order here decides which ID is reported when several views are missing, because
      // the block is left at the first failure.
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      RadiusImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      View layoutBg = rootView.findViewById(id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layout_clear;
      View layoutClear = rootView.findViewById(id);
      if (layoutClear == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name_error_tip;
      TextView tvNameErrorTip = rootView.findViewById(id);
      if (tvNameErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all ten views were found. The cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new DialogSaveEqPresetBinding((ConstraintLayout) rootView, etName, ivClear, layoutBg,
          layoutClear, spaceBottom, topSpace, tvCancel, tvNameErrorTip, tvSave, tvTitle);
    }
    // Example: if tv_cancel is missing, the six earlier lookups from et_name to top_space succeed
    // and the seventh fails with id set to R.id.tv_cancel. The message ends with that ID's full
    // resource name, package:id/tv_cancel, and tv_name_error_tip, tv_save and tv_title are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
