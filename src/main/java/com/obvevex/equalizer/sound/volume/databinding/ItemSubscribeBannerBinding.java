/*
 * Holds the item_subscribe_banner layout's ConstraintLayout root and its single required
 * ImageView. inflate builds the view tree and passes it to bind, which finds the image by ID and
 * either returns a binding or throws an exception that names the missing ID.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class ItemSubscribeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSubscribeBanner;

  private ItemSubscribeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSubscribeBanner) {
    this.rootView = rootView;
    this.ivSubscribeBanner = ivSubscribeBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to resolve layout params; with attachToParent true the
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_subscribe_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that, after a break, it holds the ID that was not found, and
    // the code after this block turns it into a resource name for the message.
    missingId: {
      id = R.id.iv_subscribe_banner;
      ImageView ivSubscribeBanner = rootView.findViewById(id);
      if (ivSubscribeBanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSubscribeBannerBinding((ConstraintLayout) rootView, ivSubscribeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
