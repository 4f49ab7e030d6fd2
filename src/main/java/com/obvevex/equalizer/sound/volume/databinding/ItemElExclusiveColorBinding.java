/*
 * Wraps the item_el_exclusive_color layout and exposes its root ConstraintLayout, a Space and a
 * TextView as typed fields. The inflate overloads inflate the layout and hand it to bind. bind can
 * also be called directly on an existing view: it resolves each child by id and builds the binding
 * only when both are found.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class ItemElExclusiveColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, taken from the root view by a cast and not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clExclusiveBg;

  @NonNull
  public final Space spaceBg;

  @NonNull
  public final TextView viewColor;

  private ItemElExclusiveColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExclusiveBg, @NonNull Space spaceBg, @NonNull TextView viewColor) {
    this.rootView = rootView;
    this.clExclusiveBg = clExclusiveBg;
    this.spaceBg = spaceBg;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElExclusiveColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElExclusiveColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent when one is given, but it is attached only by
    // the addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_el_exclusive_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElExclusiveColorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break reports the first missing child in the order
    // space_bg, then view_color.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clExclusiveBg = (ConstraintLayout) rootView;

      id = R.id.space_bg;
      Space spaceBg = rootView.findViewById(id);
      if (spaceBg == null) {
        break missingId;
      }

      id = R.id.view_color;
      TextView viewColor = rootView.findViewById(id);
      if (viewColor == null) {
        break missingId;
      }

      return new ItemElExclusiveColorBinding((ConstraintLayout) rootView, clExclusiveBg, spaceBg,
          viewColor);
    }
    // Resolves the numeric id to its resource name so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
