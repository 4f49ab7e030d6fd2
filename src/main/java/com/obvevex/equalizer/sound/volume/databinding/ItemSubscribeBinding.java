/*
 * Binds the item_subscribe layout, made of a ConstraintLayout root plus nine required children: a
 * title and several price and discount TextViews, one ImageView and three plain Views. inflate
 * creates the tree from R.layout.item_subscribe and hands it to bind. bind looks up every child by
 * ID in a fixed order and builds the binding only if all of them are found; otherwise it throws
 * with the resource name of the first missing one.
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

import com.obvevex.equalizer.sound.volume.R;

public final class ItemSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSubscribeHot;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSubscribePrice;

  @NonNull
  public final TextView tvSubscribeTitle;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final View viewHotLeft;

  @NonNull
  public final View viewHotRight;

  @NonNull
  public final View viewItemSubscribe;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private ItemSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSubscribeHot, @NonNull TextView tvDiscount,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvSubscribePrice,
      @NonNull TextView tvSubscribeTitle, @NonNull TextView tvUnitPrice,
      @NonNull View viewHotLeft, @NonNull View viewHotRight, @NonNull View viewItemSubscribe) {
    this.rootView = rootView;
    this.ivSubscribeHot = ivSubscribeHot;
    this.tvDiscount = tvDiscount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSubscribePrice = tvSubscribePrice;
    this.tvSubscribeTitle = tvSubscribeTitle;
    this.tvUnitPrice = tvUnitPrice;
    this.viewHotLeft = viewHotLeft;
    this.viewHotRight = viewHotRight;
    this.viewItemSubscribe = viewItemSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach=false lets the root take layout params from the parent while
    // leaving the add to the explicit addView below; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it set to the ID that failed.
    int id;
    // Lookups run in the order written, so if both tv_discount and tv_unit_price were absent, the
    // exception would name tv_discount, because the block exits at the first null.
    missingId: {
      id = R.id.iv_subscribe_hot;
      // findViewById searches the root and all its descendants, so a match may be nested at any
      // depth.
      ImageView ivSubscribeHot = rootView.findViewById(id);
      if (ivSubscribeHot == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_price;
      TextView tvSubscribePrice = rootView.findViewById(id);
      if (tvSubscribePrice == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_title;
      TextView tvSubscribeTitle = rootView.findViewById(id);
      if (tvSubscribeTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.view_hot_left;
      View viewHotLeft = rootView.findViewById(id);
      if (viewHotLeft == null) {
        break missingId;
      }

      id = R.id.view_hot_right;
      View viewHotRight = rootView.findViewById(id);
      if (viewHotRight == null) {
        break missingId;
      }

      id = R.id.view_item_subscribe;
      View viewItemSubscribe = rootView.findViewById(id);
      if (viewItemSubscribe == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a
      // ConstraintLayout.
      return new ItemSubscribeBinding((ConstraintLayout) rootView, ivSubscribeHot, tvDiscount,
          tvOriginalPrice, tvSubscribePrice, tvSubscribeTitle, tvUnitPrice, viewHotLeft,
          viewHotRight, viewItemSubscribe);
    }
    // getResourceName returns the package:type/entry form, so the message identifies which layout
    // ID the view tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
