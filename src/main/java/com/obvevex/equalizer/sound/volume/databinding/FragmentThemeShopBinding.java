/*
 * Holds typed references to the five child views of the fragment_theme_shop layout plus its
 * ConstraintLayout root. Both inflate methods end in bind, which looks the children up by id in a
 * fixed order and builds an instance only if all are present. Otherwise it throws an error naming
 * the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.basic.withoutbinding.view.StatusBarFitView;
import com.obvevex.equalizer.sound.volume.R;

public final class FragmentThemeShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThemeVip;

  @NonNull
  public final RecyclerView rvListThemeSplash;

  @NonNull
  public final Space spaceBg;

  @NonNull
  public final StatusBarFitView statusBarFitView;

  @NonNull
  public final TextView tvTheme;

  /**
   * Private, so bind is its only caller and every argument has already been checked for null.
   */
  private FragmentThemeShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivThemeVip,
      @NonNull RecyclerView rvListThemeSplash, @NonNull Space spaceBg,
      @NonNull StatusBarFitView statusBarFitView, @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.ivThemeVip = ivThemeVip;
    this.rvListThemeSplash = rvListThemeSplash;
    this.spaceBg = spaceBg;
    this.statusBarFitView = statusBarFitView;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_theme_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeShopBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_theme_vip;
      ImageView ivThemeVip = rootView.findViewById(id);
      if (ivThemeVip == null) {
        break missingId;
      }

      id = R.id.rv_list_theme_splash;
      // The view with this id must be a RecyclerView or subclass, else this assignment throws
      // ClassCastException.
      RecyclerView rvListThemeSplash = rootView.findViewById(id);
      if (rvListThemeSplash == null) {
        break missingId;
      }

      id = R.id.space_bg;
      Space spaceBg = rootView.findViewById(id);
      if (spaceBg == null) {
        break missingId;
      }

      id = R.id.statusBarFitView;
      StatusBarFitView statusBarFitView = rootView.findViewById(id);
      if (statusBarFitView == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = rootView.findViewById(id);
      if (tvTheme == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout.
      return new FragmentThemeShopBinding((ConstraintLayout) rootView, ivThemeVip, rvListThemeSplash,
          spaceBg, statusBarFitView, tvTheme);
    }
    // Example: if rv_list_theme_splash is absent, id still holds its id here and the message ends
    // in :id/rv_list_theme_splash; spaceBg and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
