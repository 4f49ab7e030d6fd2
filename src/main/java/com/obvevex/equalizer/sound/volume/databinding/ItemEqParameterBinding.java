/*
 * Wraps the item_eq_parameter layout and exposes four child views under a ConstraintLayout root: a
 * Space, a LinearSeekBar, a SkinCompatSizeSpace and a SkinCompatPlusTextView. inflate builds the
 * view tree and passes it to bind. bind finds each child by id and fails with a
 * NullPointerException naming the first id it cannot find. The root is not exposed as a child
 * field, only through getRoot.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;
import com.obvevex.equalizer.sound.volume.ui.view.LinearSeekBar;
import com.obvevex.equalizer.sound.volume.ui.view.skin.SkinCompatPlusTextView;
import com.obvevex.equalizer.sound.volume.ui.view.skin.SkinCompatSizeSpace;

public final class ItemEqParameterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space lineEqParameterBottom;

  @NonNull
  public final LinearSeekBar lsbEqParameter;

  @NonNull
  public final SkinCompatSizeSpace spaceEqParameter;

  @NonNull
  public final SkinCompatPlusTextView tvTitle;

  private ItemEqParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space lineEqParameterBottom, @NonNull LinearSeekBar lsbEqParameter,
      @NonNull SkinCompatSizeSpace spaceEqParameter, @NonNull SkinCompatPlusTextView tvTitle) {
    this.rootView = rootView;
    this.lineEqParameterBottom = lineEqParameterBottom;
    this.lsbEqParameter = lsbEqParameter;
    this.spaceEqParameter = spaceEqParameter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params. Attaching happens separately
    // in the addView below, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_eq_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqParameterBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, which is what the error message reports after a
    // break.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first null one ends the search, so later children
      // are never checked.
      id = R.id.line_eq_parameter_bottom;
      Space lineEqParameterBottom = rootView.findViewById(id);
      if (lineEqParameterBottom == null) {
        break missingId;
      }

      id = R.id.lsb_eq_parameter;
      LinearSeekBar lsbEqParameter = rootView.findViewById(id);
      if (lsbEqParameter == null) {
        break missingId;
      }

      id = R.id.space_eq_parameter;
      SkinCompatSizeSpace spaceEqParameter = rootView.findViewById(id);
      if (spaceEqParameter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SkinCompatPlusTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root of the wrong type
      // therefore shows up as ClassCastException only when every child is present.
      return new ItemEqParameterBinding((ConstraintLayout) rootView, lineEqParameterBottom,
          lsbEqParameter, spaceEqParameter, tvTitle);
    }
    // Turns the failing id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
