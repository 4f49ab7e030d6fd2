/*
 * Wraps an inflated view tree whose root is a ConstraintLayout and which holds one included
 * sub-layout, and exposes that sub-layout as its own nested binding. inflate builds the tree and
 * hands it to bind. bind finds the include by id, binds the views inside it through the nested
 * binding, and only then calls the private constructor, so each instance holds non-null
 * references.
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

public final class LayoutCyneLixSpectrumListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CyneLixSpectrumProgressBarListBinding layoutSpectrumList;

  private LayoutCyneLixSpectrumListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CyneLixSpectrumProgressBarListBinding layoutSpectrumList) {
    this.rootView = rootView;
    this.layoutSpectrumList = layoutSpectrumList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCyneLixSpectrumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCyneLixSpectrumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still derive layout params
    // from it; attaching happens below, only when asked.
    View root = inflater.inflate(R.layout.layout_drum_pad_spectrum_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCyneLixSpectrumListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_spectrum_list;
      View layoutSpectrumList = rootView.findViewById(id);
      if (layoutSpectrumList == null) {
        break missingId;
      }
      // Only the include's root is null-checked here. The views inside it are left to
      // CyneLixSpectrumProgressBarListBinding.bind, so a failure there comes from that call, not
      // from the message below.
      CyneLixSpectrumProgressBarListBinding binding_layoutSpectrumList = CyneLixSpectrumProgressBarListBinding.bind(layoutSpectrumList);

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutCyneLixSpectrumListBinding((ConstraintLayout) rootView,
          binding_layoutSpectrumList);
    }
    // The message carries the full resource name in package:type/name form, for example ending in
    // id/layout_spectrum_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
