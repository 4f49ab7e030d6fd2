/*
 * Binds the dialog_rating_star layout to typed view references. inflate creates the layout and
 * passes its root to bind, which finds seven child views by id, including an AppCompatRatingBar
 * and a LottieAnimationView, and passes them to the private constructor with the ConstraintLayout
 * root. Each field is therefore resolved once and is non-null afterward. The first id that cannot
 * be found stops binding with a NullPointerException carrying its resource name.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obvevex.equalizer.sound.volume.R;

public final class DialogRatingStarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRatingStarBg;

  @NonNull
  public final ImageView ivRatingStarClose;

  @NonNull
  public final LottieAnimationView mAnimRatingStar;

  /**
   * Typed as AppCompatRatingBar, so the rb_rating_star view in the layout must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatRatingBar rbRatingStar;

  @NonNull
  public final TextView tvGiveUsFeedback;

  @NonNull
  public final TextView tvRatingStar;

  @NonNull
  public final View viewSelectAudioBg;

  /**
   * Private, because bind is the only caller and it passes only references it has already checked
   * for null.
   */
  private DialogRatingStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRatingStarBg, @NonNull ImageView ivRatingStarClose,
      @NonNull LottieAnimationView mAnimRatingStar, @NonNull AppCompatRatingBar rbRatingStar,
      @NonNull TextView tvGiveUsFeedback, @NonNull TextView tvRatingStar,
      @NonNull View viewSelectAudioBg) {
    this.rootView = rootView;
    this.ivRatingStarBg = ivRatingStarBg;
    this.ivRatingStarClose = ivRatingStarClose;
    this.mAnimRatingStar = mAnimRatingStar;
    this.rbRatingStar = rbRatingStar;
    this.tvGiveUsFeedback = tvGiveUsFeedback;
    this.tvRatingStar = tvRatingStar;
    this.viewSelectAudioBg = viewSelectAudioBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the root detached for the caller to
   * place.
   */
  @NonNull
  public static DialogRatingStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, comes back and is handed
    // to bind.
    View root = inflater.inflate(R.layout.dialog_rating_star, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingStarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With mAnimRatingStar and tv_rating_star both absent, the message names mAnimRatingStar,
    // because it is looked up first.
    missingId: {
      id = R.id.iv_rating_star_bg;
      ImageView ivRatingStarBg = rootView.findViewById(id);
      if (ivRatingStarBg == null) {
        break missingId;
      }

      id = R.id.iv_rating_star_close;
      ImageView ivRatingStarClose = rootView.findViewById(id);
      if (ivRatingStarClose == null) {
        break missingId;
      }

      id = R.id.mAnimRatingStar;
      LottieAnimationView mAnimRatingStar = rootView.findViewById(id);
      if (mAnimRatingStar == null) {
        break missingId;
      }

      id = R.id.rb_rating_star;
      AppCompatRatingBar rbRatingStar = rootView.findViewById(id);
      if (rbRatingStar == null) {
        break missingId;
      }

      id = R.id.tv_give_us_feedback;
      TextView tvGiveUsFeedback = rootView.findViewById(id);
      if (tvGiveUsFeedback == null) {
        break missingId;
      }

      id = R.id.tv_rating_star;
      TextView tvRatingStar = rootView.findViewById(id);
      if (tvRatingStar == null) {
        break missingId;
      }

      id = R.id.view_select_audio_bg;
      View viewSelectAudioBg = rootView.findViewById(id);
      if (viewSelectAudioBg == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child has been found, so a root of the
      // wrong type surfaces as a ClassCastException here.
      return new DialogRatingStarBinding((ConstraintLayout) rootView, ivRatingStarBg,
          ivRatingStarClose, mAnimRatingStar, rbRatingStar, tvGiveUsFeedback, tvRatingStar,
          viewSelectAudioBg);
    }
    // Converts id, which still holds the value from the failed lookup, into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
