/*
 * Wraps the item_eq_preset_custom layout and exposes nine child views under a ConstraintLayout
 * root. These are image views, a title TextView, and several plain Views used as overlays or
 * contours. The inflate overloads inflate the layout and route it through bind, which is also the
 * entry point for a view that is already inflated. bind looks up the nine ids in a fixed order and
 * builds the binding only when all of them resolve. Otherwise it throws, naming the first missing
 * id. Every field is final and non-null once construction succeeds.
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

public final class ItemEqPresetCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RadiusImageView ivPic;

  @NonNull
  public final ImageView ivSelectedHook;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPicContour;

  @NonNull
  public final View viewPicCustomizeUserBlurry;

  @NonNull
  public final View viewPicCustomizeUserBlurryBoundary;

  @NonNull
  public final View viewPicHighLight;

  @NonNull
  public final View viewSelectedContour;

  private ItemEqPresetCustomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull RadiusImageView ivPic, @NonNull ImageView ivSelectedHook, @NonNull TextView tvTitle,
      @NonNull View viewPicContour, @NonNull View viewPicCustomizeUserBlurry,
      @NonNull View viewPicCustomizeUserBlurryBoundary, @NonNull View viewPicHighLight,
      @NonNull View viewSelectedContour) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivPic = ivPic;
    this.ivSelectedHook = ivSelectedHook;
    this.tvTitle = tvTitle;
    this.viewPicContour = viewPicContour;
    this.viewPicCustomizeUserBlurry = viewPicCustomizeUserBlurry;
    this.viewPicCustomizeUserBlurryBoundary = viewPicCustomizeUserBlurryBoundary;
    this.viewPicHighLight = viewPicHighLight;
    this.viewSelectedContour = viewSelectedContour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqPresetCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root ends up detached and without
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqPresetCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent so its layout params match that container, but it is
    // never attached by the inflater. The addView below does that, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_eq_preset_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqPresetCustomBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    missingId: {
      // The order here decides which id is reported when several are absent. For example, if both
      // tv_title and view_pic_contour are missing, only tv_title is named, because its lookup
      // fails first.
      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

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

      id = R.id.view_pic_customize_user_blurry;
      View viewPicCustomizeUserBlurry = rootView.findViewById(id);
      if (viewPicCustomizeUserBlurry == null) {
        break missingId;
      }

      id = R.id.view_pic_customize_user_blurry_boundary;
      View viewPicCustomizeUserBlurryBoundary = rootView.findViewById(id);
      if (viewPicCustomizeUserBlurryBoundary == null) {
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

      // The cast to ConstraintLayout happens only once all nine children are found, and it throws
      // ClassCastException for any other root type.
      return new ItemEqPresetCustomBinding((ConstraintLayout) rootView, ivMore, ivPic,
          ivSelectedHook, tvTitle, viewPicContour, viewPicCustomizeUserBlurry,
          viewPicCustomizeUserBlurryBoundary, viewPicHighLight, viewSelectedContour);
    }
    // The resource name of the failing id forms the NullPointerException message, which makes a
    // layout that no longer matches this class easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
