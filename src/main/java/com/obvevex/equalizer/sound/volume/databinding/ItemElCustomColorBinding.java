/*
 * Wraps the item_el_custom_color layout and gives typed, non-null handles to its root
 * ConstraintLayout and four child views. Callers either inflate the layout with one of the inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * child by id in a fixed order and stops at the first one that is absent. The private constructor
 * sets every field once, so a binding keeps pointing at the same views for its whole life.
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

import com.basic.withoutbinding.view.RadiusImageView;
import com.obvevex.equalizer.sound.volume.R;
import com.obvevex.equalizer.sound.volume.ui.view.CustomizeColorView;

public final class ItemElCustomColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot returns, because bind casts the root view itself instead
   * of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clCustomBg;

  @NonNull
  public final ImageView ivCustomColorAdd;

  @NonNull
  public final RadiusImageView ivCustomColorDelete;

  @NonNull
  public final View viewCustomColorBg;

  @NonNull
  public final CustomizeColorView viewCustomizeColor;

  private ItemElCustomColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomBg, @NonNull ImageView ivCustomColorAdd,
      @NonNull RadiusImageView ivCustomColorDelete, @NonNull View viewCustomColorBg,
      @NonNull CustomizeColorView viewCustomizeColor) {
    this.rootView = rootView;
    this.clCustomBg = clCustomBg;
    this.ivCustomColorAdd = ivCustomColorAdd;
    this.ivCustomColorDelete = ivCustomColorDelete;
    this.viewCustomColorBg = viewCustomColorBg;
    this.viewCustomizeColor = viewCustomizeColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElCustomColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElCustomColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, while
    // attaching is left to the explicit addView below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_el_custom_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElCustomColorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the break leaves it set
    // to the first missing view, which the exception then names.
    int id;
    missingId: {
      // Throws ClassCastException if the given root is not a ConstraintLayout, before any child is
      // looked up.
      ConstraintLayout clCustomBg = (ConstraintLayout) rootView;

      id = R.id.iv_custom_color_add;
      ImageView ivCustomColorAdd = rootView.findViewById(id);
      if (ivCustomColorAdd == null) {
        break missingId;
      }

      id = R.id.iv_custom_color_delete;
      RadiusImageView ivCustomColorDelete = rootView.findViewById(id);
      if (ivCustomColorDelete == null) {
        break missingId;
      }

      id = R.id.view_custom_color_bg;
      View viewCustomColorBg = rootView.findViewById(id);
      if (viewCustomColorBg == null) {
        break missingId;
      }

      id = R.id.view_customize_color;
      CustomizeColorView viewCustomizeColor = rootView.findViewById(id);
      if (viewCustomizeColor == null) {
        break missingId;
      }

      return new ItemElCustomColorBinding((ConstraintLayout) rootView, clCustomBg, ivCustomColorAdd,
          ivCustomColorDelete, viewCustomColorBg, viewCustomizeColor);
    }
    // Reached only through a break. The resource name turns the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
