/*
 * Binds the dialog_delete_eq_preset layout's title, cancel and delete text views to typed final
 * fields under a ConstraintLayout root. Either inflate overload builds the tree and calls bind.
 * bind resolves tvCancel, tvDelete and tvTitle in that order and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class DialogDeleteEqPresetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  private DialogDeleteEqPresetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteEqPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteEqPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout root. The caller's attachToParent choice is
    // applied afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_eq_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteEqPresetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The break from any failed lookup skips the return and lands on the error path, with id still
    // set to the view that was missing.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three children are found. A root of
      // another type then throws ClassCastException.
      return new DialogDeleteEqPresetBinding((ConstraintLayout) rootView, tvCancel, tvDelete,
          tvTitle);
    }
    // This line is reached only through a break. It names the missing view, for example the
    // tv_title entry when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
