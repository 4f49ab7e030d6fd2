/*
 * Binds the splash content views, an app-name image and a SplashHorizontalLinearProgressBar, found
 * under a container the caller supplies. inflate adds the layout's views straight into that
 * container and then binds the container itself. getRoot therefore returns the caller's parent,
 * not a view created by this layout.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;
import com.obvevex.equalizer.sound.volume.ui.view.SplashHorizontalLinearProgressBar;

public final class LayoutSplashContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAppName;

  @NonNull
  public final SplashHorizontalLinearProgressBar progressBarLinear;

  private LayoutSplashContentBinding(@NonNull View rootView, @NonNull ImageView ivAppName,
      @NonNull SplashHorizontalLinearProgressBar progressBarLinear) {
    this.rootView = rootView;
    this.ivAppName = ivAppName;
    this.progressBarLinear = progressBarLinear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and then used as the root. A
    // null parent fails here with the message "parent" rather than later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_splash_content, parent);
    // The two-argument inflate attaches the new views to parent, which is why bind receives parent
    // and not the inflater's return value.
    return bind(parent);
  }

  @NonNull
  public static LayoutSplashContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_app_name;
      ImageView ivAppName = rootView.findViewById(R.id.iv_app_name);
      if (ivAppName == null) {
        break missingId;
      }

      id = R.id.progress_bar_linear;
      SplashHorizontalLinearProgressBar progressBarLinear = rootView.findViewById(R.id.progress_bar_linear);
      if (progressBarLinear == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container works as long as both
      // IDs are found beneath it.
      return new LayoutSplashContentBinding(rootView, ivAppName, progressBarLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
