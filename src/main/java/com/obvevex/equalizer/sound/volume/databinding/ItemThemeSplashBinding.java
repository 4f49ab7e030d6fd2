/*
 * Binds item_theme_splash, a ConstraintLayout root with nine required children: a ConstraintLayout
 * Group, five ImageViews, a Lottie animation view, a TextView and a plain View. inflate creates
 * the tree and passes it to bind. bind resolves every child by ID in declaration order and
 * constructs the binding only when none is missing; otherwise it throws naming the first absent
 * ID. The fields are final and are set once in the private constructor.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obvevex.equalizer.sound.volume.R;

public final class ItemThemeSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing
   * groupLock affects all of its member views together instead of drawing anything itself.
   */
  @NonNull
  public final Group groupLock;

  @NonNull
  public final ImageView ivThemeLockBg;

  @NonNull
  public final ImageView ivThemeLockIcon;

  @NonNull
  public final ImageView ivThemeLockMask;

  @NonNull
  public final ImageView ivThemeSelect;

  @NonNull
  public final ImageView ivThemeSplashBg;

  /**
   * LottieAnimationView comes from the Lottie library, so that library must be present for both
   * inflation and the typed findViewById assignment to succeed.
   */
  @NonNull
  public final LottieAnimationView lavThemeLight;

  @NonNull
  public final TextView tvThemeShare;

  @NonNull
  public final View viewThemeSplashBg;

  private ItemThemeSplashBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLock,
      @NonNull ImageView ivThemeLockBg, @NonNull ImageView ivThemeLockIcon,
      @NonNull ImageView ivThemeLockMask, @NonNull ImageView ivThemeSelect,
      @NonNull ImageView ivThemeSplashBg, @NonNull LottieAnimationView lavThemeLight,
      @NonNull TextView tvThemeShare, @NonNull View viewThemeSplashBg) {
    this.rootView = rootView;
    this.groupLock = groupLock;
    this.ivThemeLockBg = ivThemeLockBg;
    this.ivThemeLockIcon = ivThemeLockIcon;
    this.ivThemeLockMask = ivThemeLockMask;
    this.ivThemeSelect = ivThemeSelect;
    this.ivThemeSplashBg = ivThemeSplashBg;
    this.lavThemeLight = lavThemeLight;
    this.tvThemeShare = tvThemeShare;
    this.viewThemeSplashBg = viewThemeSplashBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params; attaching happens in the branch below,
    // which throws NullPointerException if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.item_theme_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeSplashBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a null result breaks out of the block it still
    // names the view that failed. For example, if only lav_theme_light is missing, the six earlier
    // lookups succeed and the message names lav_theme_light.
    int id;
    missingId: {
      id = R.id.group_lock;
      Group groupLock = rootView.findViewById(id);
      if (groupLock == null) {
        break missingId;
      }

      id = R.id.iv_theme_lock_bg;
      ImageView ivThemeLockBg = rootView.findViewById(id);
      if (ivThemeLockBg == null) {
        break missingId;
      }

      id = R.id.iv_theme_lock_icon;
      ImageView ivThemeLockIcon = rootView.findViewById(id);
      if (ivThemeLockIcon == null) {
        break missingId;
      }

      id = R.id.iv_theme_lock_mask;
      ImageView ivThemeLockMask = rootView.findViewById(id);
      if (ivThemeLockMask == null) {
        break missingId;
      }

      id = R.id.iv_theme_select;
      ImageView ivThemeSelect = rootView.findViewById(id);
      if (ivThemeSelect == null) {
        break missingId;
      }

      id = R.id.iv_theme_splash_bg;
      ImageView ivThemeSplashBg = rootView.findViewById(id);
      if (ivThemeSplashBg == null) {
        break missingId;
      }

      id = R.id.lav_theme_light;
      LottieAnimationView lavThemeLight = rootView.findViewById(id);
      if (lavThemeLight == null) {
        break missingId;
      }

      id = R.id.tv_theme_share;
      TextView tvThemeShare = rootView.findViewById(id);
      if (tvThemeShare == null) {
        break missingId;
      }

      id = R.id.view_theme_splash_bg;
      View viewThemeSplashBg = rootView.findViewById(id);
      if (viewThemeSplashBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemThemeSplashBinding((ConstraintLayout) rootView, groupLock, ivThemeLockBg,
          ivThemeLockIcon, ivThemeLockMask, ivThemeSelect, ivThemeSplashBg, lavThemeLight,
          tvThemeShare, viewThemeSplashBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
