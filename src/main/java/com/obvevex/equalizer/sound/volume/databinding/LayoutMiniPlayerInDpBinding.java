/*
 * Binds the mini player layout variant whose root is a plain LinearLayout and whose controls are
 * typed as ScaleImageView. Its ids match those used by LayoutMiniPlayerBinding, so the lookups
 * alone do not tell the two layouts apart. The casts to this class's view types are what tie bind
 * to its own layout.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.basic.withoutbinding.view.ScaleImageView;
import com.obvevex.equalizer.sound.volume.R;
import com.obvevex.equalizer.sound.volume.ui.view.FocusedTextView;

public final class LayoutMiniPlayerInDpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView ivNext;

  @NonNull
  public final ScaleImageView ivPrevious;

  @NonNull
  public final ScaleImageView ivState;

  @NonNull
  public final FocusedTextView tvTitle;

  private LayoutMiniPlayerInDpBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleImageView ivNext, @NonNull ScaleImageView ivPrevious,
      @NonNull ScaleImageView ivState, @NonNull FocusedTextView tvTitle) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivState = ivState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiniPlayerInDpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniPlayerInDpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; attaching is done below.
    View root = inflater.inflate(R.layout.layout_mini_player_in_dp, parent, false);
    // A null parent with a true flag throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniPlayerInDpBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below, which reports its id.
    int id;
    missingId: {
      id = R.id.iv_next;
      ScaleImageView ivNext = (ScaleImageView) rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ScaleImageView ivPrevious = (ScaleImageView) rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ScaleImageView ivState = (ScaleImageView) rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FocusedTextView tvTitle = (FocusedTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike LayoutMiniPlayerBinding, no field aliases the root, so getRoot() is the only way to
      // reach it. This cast throws ClassCastException for a root that is not a LinearLayout, and
      // it runs only after all four children were found.
      return new LayoutMiniPlayerInDpBinding((LinearLayout) rootView, ivNext, ivPrevious, ivState,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
