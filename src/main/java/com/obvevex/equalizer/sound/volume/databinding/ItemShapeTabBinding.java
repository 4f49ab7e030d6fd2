/*
 * Wraps the item_shape_tab layout and exposes its ConstraintLayout root and a single TextView.
 * inflate inflates the layout and passes it to bind. bind finds the TextView by id, or throws a
 * NullPointerException naming the id when it is absent.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class ItemShapeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBorderStylesTab;

  private ItemShapeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBorderStylesTab) {
    this.rootView = rootView;
    this.tvBorderStylesTab = tvBorderStylesTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShapeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShapeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent if one is given, and is attached only by the
    // addView below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shape_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShapeTabBinding bind(@NonNull View rootView) {
    int id;
    // With one child there is only one id that can be reported when the lookup fails.
    missingId: {
      id = R.id.tv_border_styles_tab;
      TextView tvBorderStylesTab = rootView.findViewById(id);
      if (tvBorderStylesTab == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new ItemShapeTabBinding((ConstraintLayout) rootView, tvBorderStylesTab);
    }
    // Reached only when the TextView lookup returns null; the message carries the resource name of
    // its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
