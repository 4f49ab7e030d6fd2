/*
 * Wraps the inflated item_spectrum_progress_bar layout, whose root is itself a
 * SpectrumProgressBar, so callers reach the bar through getRoot(). Both inflate overloads lead to
 * bind, which does no child lookups; it only checks the root for null and casts it.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;
import com.obvevex.equalizer.sound.volume.ui.view.SpectrumProgressBar;

public final class ItemSpectrumProgressBarBinding implements ViewBinding {
  @NonNull
  private final SpectrumProgressBar rootView;

  private ItemSpectrumProgressBarBinding(@NonNull SpectrumProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SpectrumProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpectrumProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpectrumProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach=false lets the parent supply layout params only, and attaching happens
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_spectrum_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpectrumProgressBarBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here instead
    // of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a SpectrumProgressBar.
    return new ItemSpectrumProgressBarBinding((SpectrumProgressBar) rootView);
  }
}
