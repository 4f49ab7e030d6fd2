/*
 * Binds the views of the item_drum_pad layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind checks four ids in order and throws a NullPointerException naming
 * the first one missing; otherwise it calls the private constructor. clBg is not looked up by id
 * but is the root itself, so clBg and getRoot() return the same object.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class ItemCyneLixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alphaView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivDrum;

  @NonNull
  public final TextView tvDrumName1;

  @NonNull
  public final TextView tvDrumName2;

  private ItemCyneLixBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alphaView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView ivDrum, @NonNull TextView tvDrumName1,
      @NonNull TextView tvDrumName2) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.clBg = clBg;
    this.ivDrum = ivDrum;
    this.tvDrumName1 = tvDrumName1;
    this.tvDrumName2 = tvDrumName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCyneLixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCyneLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_drum_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCyneLixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alpha_view;
      ImageView alphaView = rootView.findViewById(id);
      if (alphaView == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. If the layout's root is not a ConstraintLayout,
      // this throws ClassCastException before iv_drum is checked.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.iv_drum;
      ImageView ivDrum = rootView.findViewById(id);
      if (ivDrum == null) {
        break missingId;
      }

      id = R.id.tv_drum_name1;
      TextView tvDrumName1 = rootView.findViewById(id);
      if (tvDrumName1 == null) {
        break missingId;
      }

      id = R.id.tv_drum_name2;
      TextView tvDrumName2 = rootView.findViewById(id);
      if (tvDrumName2 == null) {
        break missingId;
      }

      return new ItemCyneLixBinding((ConstraintLayout) rootView, alphaView, clBg, ivDrum,
          tvDrumName1, tvDrumName2);
    }
    // id holds the last value assigned before the break, for example tv_drum_name1 if that lookup
    // returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
