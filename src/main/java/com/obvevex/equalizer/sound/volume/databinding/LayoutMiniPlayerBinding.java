/*
 * Binds the mini player layout: three ScaleSkinImageView controls and a FocusedTextView title
 * inside a SkinBg9ScaleFrameLayout root. inflate creates the layout detached, optionally adds it
 * to a parent, and then calls bind. bind looks up each child by id and stops at the first one
 * missing. LayoutMultimediaBinding also calls bind here on its included mini player view.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;
import com.obvevex.equalizer.sound.volume.ui.view.FocusedTextView;
import com.obvevex.equalizer.sound.volume.ui.view.scaleview.ScaleSkinImageView;
import com.obvevex.equalizer.sound.volume.ui.view.skin.SkinBg9ScaleFrameLayout;

public final class LayoutMiniPlayerBinding implements ViewBinding {
  @NonNull
  private final SkinBg9ScaleFrameLayout rootView;

  @NonNull
  public final ScaleSkinImageView ivNext;

  @NonNull
  public final ScaleSkinImageView ivPrevious;

  @NonNull
  public final ScaleSkinImageView ivState;

  /**
   * Same object as getRoot(); bind fills it from the root view rather than by an id lookup.
   */
  @NonNull
  public final SkinBg9ScaleFrameLayout layoutBase;

  @NonNull
  public final FocusedTextView tvTitle;

  private LayoutMiniPlayerBinding(@NonNull SkinBg9ScaleFrameLayout rootView,
      @NonNull ScaleSkinImageView ivNext, @NonNull ScaleSkinImageView ivPrevious,
      @NonNull ScaleSkinImageView ivState, @NonNull SkinBg9ScaleFrameLayout layoutBase,
      @NonNull FocusedTextView tvTitle) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivState = ivState;
    this.layoutBase = layoutBase;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SkinBg9ScaleFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached here; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_mini_player, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniPlayerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below, which reports its id.
    int id;
    missingId: {
      id = R.id.iv_next;
      ScaleSkinImageView ivNext = (ScaleSkinImageView) rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ScaleSkinImageView ivPrevious = (ScaleSkinImageView) rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ScaleSkinImageView ivState = (ScaleSkinImageView) rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      // This cast comes after the three image view lookups, so a missing iv_next is reported even
      // when the root is the wrong type. A wrong root type throws ClassCastException here, before
      // tv_title is checked.
      SkinBg9ScaleFrameLayout layoutBase = (SkinBg9ScaleFrameLayout) rootView;

      id = R.id.tv_title;
      FocusedTextView tvTitle = (FocusedTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutMiniPlayerBinding((SkinBg9ScaleFrameLayout) rootView, ivNext, ivPrevious,
          ivState, layoutBase, tvTitle);
    }
    // Example: a layout without tv_title leaves id at R.id.tv_title, so the message ends with the
    // name getResourceName gives it, in the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
