/*
 * Wraps the spectrum_progress_bar_list layout, giving typed, non-null access to its root
 * LinearLayout and seventeen SpectrumProgressBar children. Both inflate overloads inflate the
 * layout and then pass the root to bind. bind looks up every child by id and builds an instance
 * only once all of them are found. The binding holds nothing beyond the view references gathered
 * in that single pass, so callers keep the instance and read its fields instead of calling
 * findViewById again.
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
import com.obvevex.equalizer.sound.volume.ui.view.SpectrumProgressBar;

public final class SpectrumProgressBarListBinding implements ViewBinding {
  /**
   * This is the same object as layoutBase, because bind casts the one root view to LinearLayout
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout's root, exposed publicly under its layout id; getRoot returns this same view.
   */
  @NonNull
  public final LinearLayout layoutBase;

  /**
   * The bars are declared, assigned and looked up in string order of their names (1, 10 to 17,
   * then 2 to 9), not in numeric order.
   */
  @NonNull
  public final SpectrumProgressBar spb1;

  @NonNull
  public final SpectrumProgressBar spb10;

  @NonNull
  public final SpectrumProgressBar spb11;

  @NonNull
  public final SpectrumProgressBar spb12;

  @NonNull
  public final SpectrumProgressBar spb13;

  @NonNull
  public final SpectrumProgressBar spb14;

  @NonNull
  public final SpectrumProgressBar spb15;

  @NonNull
  public final SpectrumProgressBar spb16;

  @NonNull
  public final SpectrumProgressBar spb17;

  @NonNull
  public final SpectrumProgressBar spb2;

  @NonNull
  public final SpectrumProgressBar spb3;

  @NonNull
  public final SpectrumProgressBar spb4;

  @NonNull
  public final SpectrumProgressBar spb5;

  @NonNull
  public final SpectrumProgressBar spb6;

  @NonNull
  public final SpectrumProgressBar spb7;

  @NonNull
  public final SpectrumProgressBar spb8;

  @NonNull
  public final SpectrumProgressBar spb9;

  /**
   * Private, so instances come only from bind, which passes a view of the declared type for every
   * argument.
   */
  private SpectrumProgressBarListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBase, @NonNull SpectrumProgressBar spb1,
      @NonNull SpectrumProgressBar spb10, @NonNull SpectrumProgressBar spb11,
      @NonNull SpectrumProgressBar spb12, @NonNull SpectrumProgressBar spb13,
      @NonNull SpectrumProgressBar spb14, @NonNull SpectrumProgressBar spb15,
      @NonNull SpectrumProgressBar spb16, @NonNull SpectrumProgressBar spb17,
      @NonNull SpectrumProgressBar spb2, @NonNull SpectrumProgressBar spb3,
      @NonNull SpectrumProgressBar spb4, @NonNull SpectrumProgressBar spb5,
      @NonNull SpectrumProgressBar spb6, @NonNull SpectrumProgressBar spb7,
      @NonNull SpectrumProgressBar spb8, @NonNull SpectrumProgressBar spb9) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpectrumProgressBarListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to build LayoutParams from,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpectrumProgressBarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater generate the root's layout params from it. The false flag
    // keeps inflate returning the inflated root rather than the parent, so attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.spectrum_progress_bar_list, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView, so a
    // caller asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpectrumProgressBarListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The root must itself be a LinearLayout, or this cast throws ClassCastException before any
      // child is checked.
      LinearLayout layoutBase = (LinearLayout) rootView;
      // Lookups run in the fixed order below, so when several bars are absent the first one in
      // this sequence is reported. For example, with spb10 and spb2 both missing, the message
      // names spb10.
      id = R.id.spb1;
      SpectrumProgressBar spb1 = rootView.findViewById(R.id.spb1);
      if (spb1 == null) {
        break missingId;
      }
      id = R.id.spb10;
      SpectrumProgressBar spb10 = rootView.findViewById(R.id.spb10);
      if (spb10 == null) {
        break missingId;
      }
      id = R.id.spb11;
      SpectrumProgressBar spb11 = rootView.findViewById(R.id.spb11);
      if (spb11 == null) {
        break missingId;
      }
      id = R.id.spb12;
      SpectrumProgressBar spb12 = rootView.findViewById(R.id.spb12);
      if (spb12 == null) {
        break missingId;
      }
      id = R.id.spb13;
      SpectrumProgressBar spb13 = rootView.findViewById(R.id.spb13);
      if (spb13 == null) {
        break missingId;
      }
      id = R.id.spb14;
      SpectrumProgressBar spb14 = rootView.findViewById(R.id.spb14);
      if (spb14 == null) {
        break missingId;
      }
      id = R.id.spb15;
      SpectrumProgressBar spb15 = rootView.findViewById(R.id.spb15);
      if (spb15 == null) {
        break missingId;
      }
      id = R.id.spb16;
      SpectrumProgressBar spb16 = rootView.findViewById(R.id.spb16);
      if (spb16 == null) {
        break missingId;
      }
      id = R.id.spb17;
      SpectrumProgressBar spb17 = rootView.findViewById(R.id.spb17);
      if (spb17 == null) {
        break missingId;
      }
      id = R.id.spb2;
      SpectrumProgressBar spb2 = rootView.findViewById(R.id.spb2);
      if (spb2 == null) {
        break missingId;
      }
      id = R.id.spb3;
      SpectrumProgressBar spb3 = rootView.findViewById(R.id.spb3);
      if (spb3 == null) {
        break missingId;
      }
      id = R.id.spb4;
      SpectrumProgressBar spb4 = rootView.findViewById(R.id.spb4);
      if (spb4 == null) {
        break missingId;
      }
      id = R.id.spb5;
      SpectrumProgressBar spb5 = rootView.findViewById(R.id.spb5);
      if (spb5 == null) {
        break missingId;
      }
      id = R.id.spb6;
      SpectrumProgressBar spb6 = rootView.findViewById(R.id.spb6);
      if (spb6 == null) {
        break missingId;
      }
      id = R.id.spb7;
      SpectrumProgressBar spb7 = rootView.findViewById(R.id.spb7);
      if (spb7 == null) {
        break missingId;
      }
      id = R.id.spb8;
      SpectrumProgressBar spb8 = rootView.findViewById(R.id.spb8);
      if (spb8 == null) {
        break missingId;
      }
      id = R.id.spb9;
      SpectrumProgressBar spb9 = rootView.findViewById(R.id.spb9);
      if (spb9 == null) {
        break missingId;
      }
      // Reached only when all seventeen lookups returned non-null views.
      return new SpectrumProgressBarListBinding((LinearLayout) rootView, layoutBase, spb1, spb10,
          spb11, spb12, spb13, spb14, spb15, spb16, spb17, spb2, spb3, spb4, spb5, spb6, spb7, spb8,
          spb9);
    }
    // Turns the numeric id of the first missing view into its package:type/name form, so the
    // exception names the layout entry. An id unknown to the resources makes this throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
