/*
 * Binds the two child views of the item_el_border_styles layout. inflate passes the inflated root
 * to bind, which looks up iv_border_style and then space_bg. bind throws a NullPointerException
 * naming the first absent one; otherwise it casts the root to ConstraintLayout for the private
 * constructor.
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

public final class ItemElBorderStylesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBorderStyle;

  /**
   * Declared as plain View, so bind accepts any view class under space_bg; callers must cast for
   * anything beyond View methods.
   */
  @NonNull
  public final View spaceBg;

  private ItemElBorderStylesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBorderStyle, @NonNull View spaceBg) {
    this.rootView = rootView;
    this.ivBorderStyle = ivBorderStyle;
    this.spaceBg = spaceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElBorderStylesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElBorderStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent. When
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_el_border_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElBorderStylesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_border_style;
      ImageView ivBorderStyle = rootView.findViewById(id);
      if (ivBorderStyle == null) {
        break missingId;
      }

      id = R.id.space_bg;
      View spaceBg = rootView.findViewById(id);
      if (spaceBg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after both lookups succeed, so a root of
      // another type fails at this line.
      return new ItemElBorderStylesBinding((ConstraintLayout) rootView, ivBorderStyle, spaceBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
