/*
 * Binds the layout_el_border_styles layout to typed references: its ConstraintLayout root plus a
 * RecyclerView, a TabLayout, a TextView and a plain View found by id. Both inflate overloads end
 * in bind. bind either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find, so every instance holds all four
 * children.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutElBorderStylesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBorderList;

  @NonNull
  public final TabLayout tlBorderStyles;

  @NonNull
  public final TextView tvBorderStyles;

  @NonNull
  public final View viewBorderStyleClose;

  private LayoutElBorderStylesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBorderList, @NonNull TabLayout tlBorderStyles,
      @NonNull TextView tvBorderStyles, @NonNull View viewBorderStyleClose) {
    this.rootView = rootView;
    this.rvBorderList = rvBorderList;
    this.tlBorderStyles = tlBorderStyles;
    this.tvBorderStyles = tvBorderStyles;
    this.viewBorderStyleClose = viewBorderStyleClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElBorderStylesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no parent layout params. attachToParent must
    // stay false because the other overload would call addView on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElBorderStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent only shape the root's layout params;
    // attaching is done by hand next, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_el_border_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElBorderStylesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.rv_border_list;
      RecyclerView rvBorderList = rootView.findViewById(id);
      if (rvBorderList == null) {
        break missingId;
      }

      id = R.id.tl_border_styles;
      TabLayout tlBorderStyles = rootView.findViewById(id);
      if (tlBorderStyles == null) {
        break missingId;
      }

      id = R.id.tv_border_styles;
      TextView tvBorderStyles = rootView.findViewById(id);
      if (tvBorderStyles == null) {
        break missingId;
      }

      id = R.id.view_border_style_close;
      View viewBorderStyleClose = rootView.findViewById(id);
      if (viewBorderStyleClose == null) {
        break missingId;
      }

      return new LayoutElBorderStylesBinding((ConstraintLayout) rootView, rvBorderList,
          tlBorderStyles, tvBorderStyles, viewBorderStyleClose);
    }
    // Ids are checked in alphabetical order of name. If both tl_border_styles and tv_border_styles
    // are absent, id still holds R.id.tl_border_styles, and the message ends with a name of the
    // form package:id/tl_border_styles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
