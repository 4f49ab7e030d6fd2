/*
 * Binds the drum_pad_spectrum_progress_bar_list layout to typed fields. inflate builds the view
 * tree from the layout resource, adds it to a parent when asked, then hands the root to bind. bind
 * casts the root to LinearLayout, looks up each spectrum bar by id in a fixed order, and stops at
 * the first one that is absent, throwing an exception that names that id. The private constructor
 * runs only after every lookup has succeeded, so a binding holds no null view. Each call to
 * inflate or bind returns a fresh, independent instance.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;
import com.obvevex.equalizer.sound.volume.ui.view.CyneLixSpectrumProgressBar;

/**
 * Holds the root LinearLayout of drum_pad_spectrum_progress_bar_list and its seventeen
 * CyneLixSpectrumProgressBar children. Every field is final and set once in the constructor, so an
 * instance reflects only the views found when bind ran.
 */
public final class CyneLixSpectrumProgressBarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it for both
   * parameters, so changes made through layoutBase show up on getRoot() too.
   */
  @NonNull
  public final LinearLayout layoutBase;

  @NonNull
  public final CyneLixSpectrumProgressBar spb1;

  /**
   * Fields and constructor parameters follow the string order of the ids (spb1, spb10 to spb17,
   * then spb2 to spb9), not numeric order.
   */
  @NonNull
  public final CyneLixSpectrumProgressBar spb10;

  @NonNull
  public final CyneLixSpectrumProgressBar spb11;

  @NonNull
  public final CyneLixSpectrumProgressBar spb12;

  @NonNull
  public final CyneLixSpectrumProgressBar spb13;

  @NonNull
  public final CyneLixSpectrumProgressBar spb14;

  @NonNull
  public final CyneLixSpectrumProgressBar spb15;

  @NonNull
  public final CyneLixSpectrumProgressBar spb16;

  @NonNull
  public final CyneLixSpectrumProgressBar spb17;

  @NonNull
  public final CyneLixSpectrumProgressBar spb2;

  @NonNull
  public final CyneLixSpectrumProgressBar spb3;

  @NonNull
  public final CyneLixSpectrumProgressBar spb4;

  @NonNull
  public final CyneLixSpectrumProgressBar spb5;

  @NonNull
  public final CyneLixSpectrumProgressBar spb6;

  @NonNull
  public final CyneLixSpectrumProgressBar spb7;

  @NonNull
  public final CyneLixSpectrumProgressBar spb8;

  @NonNull
  public final CyneLixSpectrumProgressBar spb9;

  /**
   * Private, and bind is its only caller, so every instance has passed all seventeen lookups.
   */
  private CyneLixSpectrumProgressBarListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBase, @NonNull CyneLixSpectrumProgressBar spb1,
      @NonNull CyneLixSpectrumProgressBar spb10, @NonNull CyneLixSpectrumProgressBar spb11,
      @NonNull CyneLixSpectrumProgressBar spb12, @NonNull CyneLixSpectrumProgressBar spb13,
      @NonNull CyneLixSpectrumProgressBar spb14, @NonNull CyneLixSpectrumProgressBar spb15,
      @NonNull CyneLixSpectrumProgressBar spb16, @NonNull CyneLixSpectrumProgressBar spb17,
      @NonNull CyneLixSpectrumProgressBar spb2, @NonNull CyneLixSpectrumProgressBar spb3,
      @NonNull CyneLixSpectrumProgressBar spb4, @NonNull CyneLixSpectrumProgressBar spb5,
      @NonNull CyneLixSpectrumProgressBar spb6, @NonNull CyneLixSpectrumProgressBar spb7,
      @NonNull CyneLixSpectrumProgressBar spb8, @NonNull CyneLixSpectrumProgressBar spb9) {
    this.rootView = rootView;
    this.layoutBase = layoutBase;
    this.spb1 = spb1;
    this.spb10 = spb10;
    this.spb11 = spb11;
    this.spb12 = spb12;
    this.spb13 = spb13;
    this.spb14 = spb14;
    this.spb15 = spb15;
    this.spb16 = spb16;
    this.spb17 = spb17;
    this.spb2 = spb2;
    this.spb3 = spb3;
    this.spb4 = spb4;
    this.spb5 = spb5;
    this.spb6 = spb6;
    this.spb7 = spb7;
    this.spb8 = spb8;
    this.spb9 = spb9;
  }

  /**
   * This is a covariant override of ViewBinding.getRoot, so callers get a LinearLayout without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout params from, so the root's
   * layout_ attributes take effect only once some parent generates params for it.
   */
  @NonNull
  public static CyneLixSpectrumProgressBarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CyneLixSpectrumProgressBarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachToRoot stays
    // false so that the inflated view itself is returned, not the parent.
    View root = inflater.inflate(R.layout.drum_pad_spectrum_progress_bar_list, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws for a missing view, the inflated root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CyneLixSpectrumProgressBarListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the exception below, and id
    // still holds the id whose lookup failed.
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing bar could be reported.
      LinearLayout layoutBase = (LinearLayout) rootView;

      // findViewById searches the root and all of its descendants and returns the first match.
      id = R.id.spb1;
      CyneLixSpectrumProgressBar spb1 = rootView.findViewById(id);
      if (spb1 == null) {
        break missingId;
      }

      // Lookups go in string order. If spb2 and spb10 are both absent, spb10 is checked first, so
      // the error names spb10.
      id = R.id.spb10;
      CyneLixSpectrumProgressBar spb10 = rootView.findViewById(id);
      if (spb10 == null) {
        break missingId;
      }

      id = R.id.spb11;
      CyneLixSpectrumProgressBar spb11 = rootView.findViewById(id);
      if (spb11 == null) {
        break missingId;
      }

      id = R.id.spb12;
      CyneLixSpectrumProgressBar spb12 = rootView.findViewById(id);
      if (spb12 == null) {
        break missingId;
      }

      id = R.id.spb13;
      CyneLixSpectrumProgressBar spb13 = rootView.findViewById(id);
      if (spb13 == null) {
        break missingId;
      }

      id = R.id.spb14;
      CyneLixSpectrumProgressBar spb14 = rootView.findViewById(id);
      if (spb14 == null) {
        break missingId;
      }

      id = R.id.spb15;
      CyneLixSpectrumProgressBar spb15 = rootView.findViewById(id);
      if (spb15 == null) {
        break missingId;
      }

      id = R.id.spb16;
      CyneLixSpectrumProgressBar spb16 = rootView.findViewById(id);
      if (spb16 == null) {
        break missingId;
      }

      id = R.id.spb17;
      CyneLixSpectrumProgressBar spb17 = rootView.findViewById(id);
      if (spb17 == null) {
        break missingId;
      }

      id = R.id.spb2;
      CyneLixSpectrumProgressBar spb2 = rootView.findViewById(id);
      if (spb2 == null) {
        break missingId;
      }

      id = R.id.spb3;
      CyneLixSpectrumProgressBar spb3 = rootView.findViewById(id);
      if (spb3 == null) {
        break missingId;
      }

      id = R.id.spb4;
      CyneLixSpectrumProgressBar spb4 = rootView.findViewById(id);
      if (spb4 == null) {
        break missingId;
      }

      id = R.id.spb5;
      CyneLixSpectrumProgressBar spb5 = rootView.findViewById(id);
      if (spb5 == null) {
        break missingId;
      }

      id = R.id.spb6;
      CyneLixSpectrumProgressBar spb6 = rootView.findViewById(id);
      if (spb6 == null) {
        break missingId;
      }

      id = R.id.spb7;
      CyneLixSpectrumProgressBar spb7 = rootView.findViewById(id);
      if (spb7 == null) {
        break missingId;
      }

      id = R.id.spb8;
      CyneLixSpectrumProgressBar spb8 = rootView.findViewById(id);
      if (spb8 == null) {
        break missingId;
      }

      id = R.id.spb9;
      CyneLixSpectrumProgressBar spb9 = rootView.findViewById(id);
      if (spb9 == null) {
        break missingId;
      }

      // All seventeen bar parameters share one type, so this argument order must match the
      // constructor's parameter order exactly, or bars land in the wrong fields without a compile
      // error.
      return new CyneLixSpectrumProgressBarListBinding((LinearLayout) rootView, layoutBase, spb1,
          spb10, spb11, spb12, spb13, spb14, spb15, spb16, spb17, spb2, spb3, spb4, spb5, spb6,
          spb7, spb8, spb9);
    }
    // getResourceName returns the full name in the form package:type/entry, which gives a readable
    // message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind and inflate are not forced to handle it,
    // and a layout mismatch surfaces as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
