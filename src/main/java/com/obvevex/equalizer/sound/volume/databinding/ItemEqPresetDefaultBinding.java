/*
 * Wraps the item_eq_preset_default layout and exposes six child views under a ConstraintLayout
 * root: an image, a selection hook image, a title and three plain Views. inflate inflates the
 * layout and hands the root to bind. bind resolves each child by id in a fixed order and throws on
 * the first absent one. Compared with the custom preset item, it has no ivMore and no blurry
 * overlay views, so the two bindings are not interchangeable.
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
import androidx.viewbinding.ViewBinding;

import com.basic.withoutbinding.view.RadiusImageView;
import com.obvevex.equalizer.sound.volume.R;

public final class ItemEqPresetDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView ivPic;

  @NonNull
  public final ImageView ivSelectedHook;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPicContour;

  @NonNull
  public final View viewPicHighLight;

  @NonNull
  public final View viewSelectedContour;

  private ItemEqPresetDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView ivPic, @NonNull ImageView ivSelectedHook,
      @NonNull TextView tvTitle, @NonNull View viewPicContour, @NonNull View viewPicHighLight,
      @NonNull View viewSelectedContour) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivSelectedHook = ivSelectedHook;
    this.tvTitle = tvTitle;
    this.viewPicContour = viewPicContour;
    this.viewPicHighLight = viewPicHighLight;
    this.viewSelectedContour = viewSelectedContour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqPresetDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqPresetDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching is done by the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_eq_preset_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqPresetDefaultBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name the child that returned null.
    int id;
    missingId: {
      // Children are checked in declaration order, and a null result breaks out at once, so only
      // the first missing id is reported.
      id = R.id.iv_pic;
      RadiusImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_selected_hook;
      ImageView ivSelectedHook = rootView.findViewById(id);
      if (ivSelectedHook == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pic_contour;
      View viewPicContour = rootView.findViewById(id);
      if (viewPicContour == null) {
        break missingId;
      }

      id = R.id.view_pic_high_light;
      View viewPicHighLight = rootView.findViewById(id);
      if (viewPicHighLight == null) {
        break missingId;
      }

      id = R.id.view_selected_contour;
      View viewSelectedContour = rootView.findViewById(id);
      if (viewSelectedContour == null) {
        break missingId;
      }

      // The root is cast after every lookup succeeds. A root that is not a ConstraintLayout causes
      // ClassCastException at this point.
      return new ItemEqPresetDefaultBinding((ConstraintLayout) rootView, ivPic, ivSelectedHook,
          tvTitle, viewPicContour, viewPicHighLight, viewSelectedContour);
    }
    // Converts the failing numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
