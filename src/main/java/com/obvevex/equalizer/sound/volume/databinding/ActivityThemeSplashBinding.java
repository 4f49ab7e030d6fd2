/*
 * Wraps the inflated theme-splash layout, rooted at a ConstraintLayout, and keeps typed references
 * to its eight child views. The inflate overloads load the layout and pass the root to bind. bind
 * finds each child by id in a fixed order, builds the object only when all of them exist, and
 * otherwise throws a NullPointerException that names the first missing id.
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

public final class ActivityThemeSplashBinding implements ViewBinding {
  /**
   * Not looked up by id; bind casts the view it receives to ConstraintLayout and stores it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvListThemeSplash;

  @NonNull
  public final Space spaceBg;

  @NonNull
  public final StatusBarFitView statusBarFitView;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvThemeTitle;

  /**
   * Typed as ImageView, so the element with id view_choose must be an ImageView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView viewChoose;

  /**
   * Private, so every instance comes from bind, which calls this only after all eight lookups have
   * returned non-null views.
   */
  private ActivityThemeSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvListThemeSplash, @NonNull Space spaceBg,
      @NonNull StatusBarFitView statusBarFitView, @NonNull TextView tvChoose,
      @NonNull TextView tvSkip, @NonNull TextView tvTheme, @NonNull TextView tvThemeTitle,
      @NonNull ImageView viewChoose) {
    this.rootView = rootView;
    this.rvListThemeSplash = rvListThemeSplash;
    this.spaceBg = spaceBg;
    this.statusBarFitView = statusBarFitView;
    this.tvChoose = tvChoose;
    this.tvSkip = tvSkip;
    this.tvTheme = tvTheme;
    this.tvThemeTitle = tvThemeTitle;
    this.viewChoose = viewChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. The
   * layout is inflated unattached so that root is the layout's own root and not the parent.
   */
  @NonNull
  public static ActivityThemeSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_theme_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in field order, and a null result leaves the block at once with id still
      // holding the failed id.
      id = R.id.rv_list_theme_splash;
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

      id = R.id.tv_choose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = rootView.findViewById(id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_theme_title;
      TextView tvThemeTitle = rootView.findViewById(id);
      if (tvThemeTitle == null) {
        break missingId;
      }

      id = R.id.view_choose;
      ImageView viewChoose = rootView.findViewById(id);
      if (viewChoose == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found, so a root of
      // the wrong type surfaces here as a ClassCastException.
      return new ActivityThemeSplashBinding((ConstraintLayout) rootView, rvListThemeSplash, spaceBg,
          statusBarFitView, tvChoose, tvSkip, tvTheme, tvThemeTitle, viewChoose);
    }
    // Reached only through a break. For example, if tv_skip is the only absent view, the four
    // lookups before it succeed, id holds R.id.tv_skip, and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
