/*
 * Wraps an inflated layout_el_exclusive_color_item layout whose binding exposes no child views,
 * only its ConstraintLayout root. inflate, with or without a parent, hands the new root to bind,
 * which performs no id lookups.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class LayoutElExclusiveColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutElExclusiveColorItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElExclusiveColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params, and attachToParent must be false since the
    // other overload would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElExclusiveColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_el_exclusive_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElExclusiveColorItemBinding bind(@NonNull View rootView) {
    // Nullness annotations are not enforced at runtime, so this explicit check is what turns a
    // null root into a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root element is anything other than a
    // ConstraintLayout.
    return new LayoutElExclusiveColorItemBinding((ConstraintLayout) rootView);
  }
}
