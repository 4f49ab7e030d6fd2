/*
 * Binds the layout_el_custom_color_item layout, which exposes no child views, so the binding holds
 * only its ConstraintLayout root. Both inflate overloads end in bind, which wraps that root
 * without any id lookups.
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

public final class LayoutElCustomColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutElCustomColorItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElCustomColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElCustomColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_el_custom_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElCustomColorItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null argument reaches this test and
    // fails with a NullPointerException carrying just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only requirement left is the root type: a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new LayoutElCustomColorItemBinding((ConstraintLayout) rootView);
  }
}
