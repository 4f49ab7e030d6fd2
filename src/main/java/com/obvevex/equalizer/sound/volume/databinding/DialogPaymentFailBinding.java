/*
 * Binds the dialog_payment_fail layout to seven typed child views plus its ConstraintLayout root.
 * The inflate methods pass the inflated root to bind, which looks up each id in turn. bind either
 * builds the object or throws a NullPointerException naming the first id it could not find.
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

public final class DialogPaymentFailBinding implements ViewBinding {
  /**
   * Root view, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPaymentFailClose;

  /**
   * Space views are fetched and held like the others, so the layout must still contain
   * space_bottom and space_top even though a Space draws nothing.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvPaymentFailure;

  @NonNull
  public final TextView tvPaymentFailureDetail;

  @NonNull
  public final TextView tvTryAgain;

  @NonNull
  public final View viewBg;

  /**
   * Reached only from bind with references that have already been checked; it performs no checks
   * of its own.
   */
  private DialogPaymentFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPaymentFailClose, @NonNull Space spaceBottom, @NonNull Space spaceTop,
      @NonNull TextView tvPaymentFailure, @NonNull TextView tvPaymentFailureDetail,
      @NonNull TextView tvTryAgain, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivPaymentFailClose = ivPaymentFailClose;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.tvPaymentFailure = tvPaymentFailure;
    this.tvPaymentFailureDetail = tvPaymentFailureDetail;
    this.tvTryAgain = tvTryAgain;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflation with no parent; the caller attaches getRoot() where needed.
   */
  @NonNull
  public static DialogPaymentFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root that bind expects;
    // attachment, when requested, happens by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root produced elsewhere, as long as it is a ConstraintLayout holding all seven ids.
   */
  @NonNull
  public static DialogPaymentFailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Because the checks run in this order, with tv_try_again and view_bg both absent the
    // exception names tv_try_again.
    missingId: {
      id = R.id.iv_payment_fail_close;
      ImageView ivPaymentFailClose = rootView.findViewById(id);
      if (ivPaymentFailClose == null) {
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

      id = R.id.tv_payment_failure;
      TextView tvPaymentFailure = rootView.findViewById(id);
      if (tvPaymentFailure == null) {
        break missingId;
      }

      id = R.id.tv_payment_failure_detail;
      TextView tvPaymentFailureDetail = rootView.findViewById(id);
      if (tvPaymentFailureDetail == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tvTryAgain = rootView.findViewById(id);
      if (tvTryAgain == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogPaymentFailBinding((ConstraintLayout) rootView, ivPaymentFailClose,
          spaceBottom, spaceTop, tvPaymentFailure, tvPaymentFailureDetail, tvTryAgain, viewBg);
    }
    // getResourceName converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
