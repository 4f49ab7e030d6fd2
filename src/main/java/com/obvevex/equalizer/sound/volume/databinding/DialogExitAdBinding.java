/*
 * Binds the dialog_exit_ad layout, whose included native-ad layout is wrapped in its own
 * LayoutExitNativeAdBinding alongside the title, cancel and exit text views. inflate builds the
 * tree and passes its root to bind. bind finds the include, binds it, then resolves the three text
 * views, throwing a NullPointerException that names the first id missing.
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

public final class DialogExitAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutExitNativeAdBinding layoutExitNativeAd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvExitTitle;

  private DialogExitAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutExitNativeAdBinding layoutExitNativeAd, @NonNull TextView tvCancel,
      @NonNull TextView tvExit, @NonNull TextView tvExitTitle) {
    this.rootView = rootView;
    this.layoutExitNativeAd = layoutExitNativeAd;
    this.tvCancel = tvCancel;
    this.tvExit = tvExit;
    this.tvExitTitle = tvExitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root. A requested attach is done afterwards with
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_exit_native_ad;
      // Only the include's own root is checked here. Whatever LayoutExitNativeAdBinding.bind does
      // with that root's children happens in the next call, before tv_cancel is looked up.
      View layoutExitNativeAd = rootView.findViewById(id);
      if (layoutExitNativeAd == null) {
        break missingId;
      }
      LayoutExitNativeAdBinding binding_layoutExitNativeAd = LayoutExitNativeAdBinding.bind(layoutExitNativeAd);

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_exit_title;
      TextView tvExitTitle = rootView.findViewById(id);
      if (tvExitTitle == null) {
        break missingId;
      }

      // The field receives the nested binding, not the include's raw View. Callers reach the ad
      // views through it.
      return new DialogExitAdBinding((ConstraintLayout) rootView, binding_layoutExitNativeAd,
          tvCancel, tvExit, tvExitTitle);
    }
    // Reached only by a break. id names the last lookup tried, which is the include or one of the
    // three text views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
