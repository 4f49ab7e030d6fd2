/*
 * Binds the views of the dialog_coolest_fun layout to typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id and throws on the first one missing; otherwise it builds the
 * instance through the private constructor. clCoolest and rootView hold the same object, since
 * bind casts the root instead of searching for it.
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

public final class DialogCoolestFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoolest;

  @NonNull
  public final ImageView ivCoolestBg;

  @NonNull
  public final ImageView ivCoolestClose;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvCoolestFun;

  @NonNull
  public final TextView tvCoolestFunDetail;

  @NonNull
  public final View viewAllowBg;

  @NonNull
  public final View viewCoolestBg;

  private DialogCoolestFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoolest, @NonNull ImageView ivCoolestBg,
      @NonNull ImageView ivCoolestClose, @NonNull Space spaceBottom, @NonNull Space spaceTop,
      @NonNull TextView tvAllow, @NonNull TextView tvCoolestFun,
      @NonNull TextView tvCoolestFunDetail, @NonNull View viewAllowBg,
      @NonNull View viewCoolestBg) {
    this.rootView = rootView;
    this.clCoolest = clCoolest;
    this.ivCoolestBg = ivCoolestBg;
    this.ivCoolestClose = ivCoolestClose;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.tvAllow = tvAllow;
    this.tvCoolestFun = tvCoolestFun;
    this.tvCoolestFunDetail = tvCoolestFunDetail;
    this.viewAllowBg = viewAllowBg;
    this.viewCoolestBg = viewCoolestBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoolestFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoolestFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root that bind
    // expects. The parent, when given, only supplies layout params until addView below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_coolest_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoolestFunBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as clCoolest, so no lookup is made. A root of another type fails
      // here with ClassCastException before any child is checked.
      ConstraintLayout clCoolest = (ConstraintLayout) rootView;

      // Each id is stored before its lookup, so a break leaves id naming exactly the view not
      // found. For example, if iv_coolest_close is absent, the block exits with id equal to
      // R.id.iv_coolest_close.
      id = R.id.iv_coolest_bg;
      ImageView ivCoolestBg = rootView.findViewById(id);
      if (ivCoolestBg == null) {
        break missingId;
      }

      id = R.id.iv_coolest_close;
      ImageView ivCoolestClose = rootView.findViewById(id);
      if (ivCoolestClose == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      TextView tvAllow = rootView.findViewById(id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_coolest_fun;
      TextView tvCoolestFun = rootView.findViewById(id);
      if (tvCoolestFun == null) {
        break missingId;
      }

      id = R.id.tv_coolest_fun_detail;
      TextView tvCoolestFunDetail = rootView.findViewById(id);
      if (tvCoolestFunDetail == null) {
        break missingId;
      }

      id = R.id.view_allow_bg;
      View viewAllowBg = rootView.findViewById(id);
      if (viewAllowBg == null) {
        break missingId;
      }

      id = R.id.view_coolest_bg;
      View viewCoolestBg = rootView.findViewById(id);
      if (viewCoolestBg == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is passed twice, once as rootView
      // and once as clCoolest.
      return new DialogCoolestFunBinding((ConstraintLayout) rootView, clCoolest, ivCoolestBg,
          ivCoolestClose, spaceBottom, spaceTop, tvAllow, tvCoolestFun, tvCoolestFunDetail,
          viewAllowBg, viewCoolestBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
