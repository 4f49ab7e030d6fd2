/*
 * Binds the microphone spectrum list layout, whose root is a SkinBg9ScaleConstraintLayout, to
 * typed fields. bind resolves two frame layouts, then hands the included progress bar list view to
 * SpectrumProgressBarListBinding.bind, which produces a nested binding. The ViewStub is resolved
 * last. inflate builds the layout detached, attaches it to a parent only on request, and then
 * calls bind.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;
import com.obvevex.equalizer.sound.volume.ui.view.skin.SkinBg9ScaleConstraintLayout;
import com.obvevex.equalizer.sound.volume.ui.view.skin.SkinBg9ScaleFrameLayout;

public final class LayoutMicrophoneSpectrumListBinding implements ViewBinding {
  @NonNull
  private final SkinBg9ScaleConstraintLayout rootView;

  @NonNull
  public final SkinBg9ScaleFrameLayout ivFgSpectrumList;

  @NonNull
  public final SkinBg9ScaleFrameLayout layoutSpectrumList;

  /**
   * A nested binding rather than a view; the included layout's root and children are reached
   * through it.
   */
  @NonNull
  public final SpectrumProgressBarListBinding layoutSpectrumProgressBarList;

  /**
   * Holds the stub itself. Once ViewStub.inflate runs, the stub replaces itself in its parent with
   * the inflated layout, so this reference no longer points at a view in the hierarchy.
   */
  @NonNull
  public final ViewStub vsParameterWave;

  private LayoutMicrophoneSpectrumListBinding(@NonNull SkinBg9ScaleConstraintLayout rootView,
      @NonNull SkinBg9ScaleFrameLayout ivFgSpectrumList,
      @NonNull SkinBg9ScaleFrameLayout layoutSpectrumList,
      @NonNull SpectrumProgressBarListBinding layoutSpectrumProgressBarList,
      @NonNull ViewStub vsParameterWave) {
    this.rootView = rootView;
    this.ivFgSpectrumList = ivFgSpectrumList;
    this.layoutSpectrumList = layoutSpectrumList;
    this.layoutSpectrumProgressBarList = layoutSpectrumProgressBarList;
    this.vsParameterWave = vsParameterWave;
  }

  @Override
  @NonNull
  public SkinBg9ScaleConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrophoneSpectrumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrophoneSpectrumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached even when a parent is given; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_microphone_spectrum_list, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrophoneSpectrumListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below, which reports its id.
    int id;
    missingId: {
      id = R.id.iv_fg_spectrum_list;
      SkinBg9ScaleFrameLayout ivFgSpectrumList = (SkinBg9ScaleFrameLayout) rootView.findViewById(id);
      if (ivFgSpectrumList == null) {
        break missingId;
      }

      id = R.id.layout_spectrum_list;
      SkinBg9ScaleFrameLayout layoutSpectrumList = (SkinBg9ScaleFrameLayout) rootView.findViewById(id);
      if (layoutSpectrumList == null) {
        break missingId;
      }

      id = R.id.layout_spectrum_progress_bar_list;
      // Looked up as a plain View, since only the nested binding's bind uses it.
      View layoutSpectrumProgressBarList = rootView.findViewById(id);
      if (layoutSpectrumProgressBarList == null) {
        break missingId;
      }
      // The nested bind runs before the stub lookup, so any exception it throws ends this bind
      // before vs_parameter_wave is checked.
      SpectrumProgressBarListBinding binding_layoutSpectrumProgressBarList = SpectrumProgressBarListBinding.bind(layoutSpectrumProgressBarList);

      id = R.id.vs_parameter_wave;
      ViewStub vsParameterWave = (ViewStub) rootView.findViewById(id);
      if (vsParameterWave == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a
      // SkinBg9ScaleConstraintLayout, even after every child was found.
      return new LayoutMicrophoneSpectrumListBinding((SkinBg9ScaleConstraintLayout) rootView,
          ivFgSpectrumList, layoutSpectrumList, binding_layoutSpectrumProgressBarList,
          vsParameterWave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
