/*
 * Wraps the views of the dialog_volume_tip layout so callers reach nine child views and the root
 * through final fields. inflate builds the tree from the layout resource and passes the root to
 * bind. bind looks up each view by ID in a fixed order, stops at the first one not found, and
 * throws a NullPointerException with that ID's resource name. When every view is present, bind
 * casts the root to ConstraintLayout and calls the private constructor, so a returned instance
 * never holds a null field.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class DialogVolumeTipBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. It is typed ConstraintLayout because
   * bind casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVolumeTipBg;

  @NonNull
  public final ImageView ivVolumeTipSelector;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvVolumeTip;

  @NonNull
  public final TextView tvVolumeTipCancel;

  @NonNull
  public final TextView tvVolumeTipOk;

  @NonNull
  public final View viewVolumeTipBg;

  @NonNull
  public final View viewVolumeTipCancelBg;

  @NonNull
  public final View viewVolumeTipOkBg;

  /**
   * Private: only bind calls it, and only after confirming all nine views exist, which keeps every
   * field non-null.
   */
  private DialogVolumeTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVolumeTipBg, @NonNull ImageView ivVolumeTipSelector,
      @NonNull Space spaceBottom, @NonNull TextView tvVolumeTip,
      @NonNull TextView tvVolumeTipCancel, @NonNull TextView tvVolumeTipOk,
      @NonNull View viewVolumeTipBg, @NonNull View viewVolumeTipCancelBg,
      @NonNull View viewVolumeTipOkBg) {
    this.rootView = rootView;
    this.ivVolumeTipBg = ivVolumeTipBg;
    this.ivVolumeTipSelector = ivVolumeTipSelector;
    this.spaceBottom = spaceBottom;
    this.tvVolumeTip = tvVolumeTip;
    this.tvVolumeTipCancel = tvVolumeTipCancel;
    this.tvVolumeTipOk = tvVolumeTipOk;
    this.viewVolumeTipBg = viewVolumeTipBg;
    this.viewVolumeTipCancelBg = viewVolumeTipCancelBg;
    this.viewVolumeTipOkBg = viewVolumeTipOkBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVolumeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the result's root stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVolumeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root, not the parent.
    // Attaching is done by hand below, and bind still gets the root it expects.
    View root = inflater.inflate(R.layout.dialog_volume_tip, parent, false);
    // When the flag is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVolumeTipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_volume_tip_bg;
      // The order of these nine lookups sets which ID is reported when more than one view is
      // missing.
      ImageView ivVolumeTipBg = rootView.findViewById(id);
      if (ivVolumeTipBg == null) {
        break missingId;
      }

      id = R.id.iv_volume_tip_selector;
      ImageView ivVolumeTipSelector = rootView.findViewById(id);
      if (ivVolumeTipSelector == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_volume_tip;
      TextView tvVolumeTip = rootView.findViewById(id);
      if (tvVolumeTip == null) {
        break missingId;
      }

      id = R.id.tv_volume_tip_cancel;
      TextView tvVolumeTipCancel = rootView.findViewById(id);
      if (tvVolumeTipCancel == null) {
        break missingId;
      }

      id = R.id.tv_volume_tip_ok;
      TextView tvVolumeTipOk = rootView.findViewById(id);
      if (tvVolumeTipOk == null) {
        break missingId;
      }

      id = R.id.view_volume_tip_bg;
      View viewVolumeTipBg = rootView.findViewById(id);
      if (viewVolumeTipBg == null) {
        break missingId;
      }

      id = R.id.view_volume_tip_cancel_bg;
      View viewVolumeTipCancelBg = rootView.findViewById(id);
      if (viewVolumeTipCancelBg == null) {
        break missingId;
      }

      id = R.id.view_volume_tip_ok_bg;
      View viewVolumeTipOkBg = rootView.findViewById(id);
      if (viewVolumeTipOkBg == null) {
        break missingId;
      }

      // Reached only with all nine views found. Casting the root throws ClassCastException if it
      // is not a ConstraintLayout.
      return new DialogVolumeTipBinding((ConstraintLayout) rootView, ivVolumeTipBg,
          ivVolumeTipSelector, spaceBottom, tvVolumeTip, tvVolumeTipCancel, tvVolumeTipOk,
          viewVolumeTipBg, viewVolumeTipCancelBg, viewVolumeTipOkBg);
    }
    // Example: if both view_volume_tip_cancel_bg and view_volume_tip_ok_bg are absent, the block
    // ends at the eighth lookup with id set to R.id.view_volume_tip_cancel_bg. The exception then
    // names only that view, as package:id/view_volume_tip_cancel_bg, and the ninth lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
