/*
 * Wraps the vs_layout_parameter_wave layout, whose root is itself an EqParameterWaveView, so bind
 * needs no child lookups and only checks and casts the root.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;
import com.obvevex.equalizer.sound.volume.ui.view.EqParameterWaveView;

public final class VsLayoutParameterWaveBinding implements ViewBinding {
  /**
   * rootView and eqParameterWave hold the same view object.
   */
  @NonNull
  private final EqParameterWaveView rootView;

  @NonNull
  public final EqParameterWaveView eqParameterWave;

  private VsLayoutParameterWaveBinding(@NonNull EqParameterWaveView rootView,
      @NonNull EqParameterWaveView eqParameterWave) {
    this.rootView = rootView;
    this.eqParameterWave = eqParameterWave;
  }

  @Override
  @NonNull
  public EqParameterWaveView getRoot() {
    return rootView;
  }

  @NonNull
  public static VsLayoutParameterWaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsLayoutParameterWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vs_layout_parameter_wave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsLayoutParameterWaveBinding bind(@NonNull View rootView) {
    // A null root fails here, with a message naming the argument, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an EqParameterWaveView. There is no
    // missing-id path here because no child is searched.
    EqParameterWaveView eqParameterWave = (EqParameterWaveView) rootView;

    return new VsLayoutParameterWaveBinding((EqParameterWaveView) rootView, eqParameterWave);
  }
}
