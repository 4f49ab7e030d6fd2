/*
 * Binds the layout_el_color layout, whose ConstraintLayout root must contain seventeen views found
 * by id: one Button, two RecyclerViews, seven TextViews and seven plain Views. Callers inflate
 * through one of the two inflate overloads or wrap an existing tree with bind. Every path builds
 * the binding only in bind, which fills the private constructor once all lookups succeed. The
 * fields are public and final, so callers read the child views straight from the binding instead
 * of searching the tree again.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class LayoutElColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCustomizeColor;

  @NonNull
  public final RecyclerView rvColorList;

  @NonNull
  public final RecyclerView rvCustomizeColorList;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvCustomizeColor;

  @NonNull
  public final TextView tvExclusiveColor;

  @NonNull
  public final TextView tvFifthColor;

  @NonNull
  public final TextView tvFourthColor;

  @NonNull
  public final TextView tvSecondColor;

  @NonNull
  public final TextView tvThirdColor;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewCloseBg;

  @NonNull
  public final View viewColorList;

  @NonNull
  public final View viewFifthColor;

  @NonNull
  public final View viewFourthColor;

  @NonNull
  public final View viewSecondColor;

  @NonNull
  public final View viewThirdColor;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments without
   * checking them and relies on bind to have rejected any null lookup.
   */
  private LayoutElColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCustomizeColor, @NonNull RecyclerView rvColorList,
      @NonNull RecyclerView rvCustomizeColorList, @NonNull TextView tvColor,
      @NonNull TextView tvCustomizeColor, @NonNull TextView tvExclusiveColor,
      @NonNull TextView tvFifthColor, @NonNull TextView tvFourthColor,
      @NonNull TextView tvSecondColor, @NonNull TextView tvThirdColor, @NonNull View viewBg,
      @NonNull View viewCloseBg, @NonNull View viewColorList, @NonNull View viewFifthColor,
      @NonNull View viewFourthColor, @NonNull View viewSecondColor, @NonNull View viewThirdColor) {
    this.rootView = rootView;
    this.btnCustomizeColor = btnCustomizeColor;
    this.rvColorList = rvColorList;
    this.rvCustomizeColorList = rvCustomizeColorList;
    this.tvColor = tvColor;
    this.tvCustomizeColor = tvCustomizeColor;
    this.tvExclusiveColor = tvExclusiveColor;
    this.tvFifthColor = tvFifthColor;
    this.tvFourthColor = tvFourthColor;
    this.tvSecondColor = tvSecondColor;
    this.tvThirdColor = tvThirdColor;
    this.viewBg = viewBg;
    this.viewCloseBg = viewCloseBg;
    this.viewColorList = viewColorList;
    this.viewFifthColor = viewFifthColor;
    this.viewFourthColor = viewFourthColor;
    this.viewSecondColor = viewSecondColor;
    this.viewThirdColor = viewThirdColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the root view that bind received; it is the view callers place on screen, and
    // every field here was found inside it.
    return rootView;
  }

  @NonNull
  public static LayoutElColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent the root gets no parent layout params. attachToParent
    // has to be false because the three-argument overload calls addView on the parent when it is
    // true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can build layout params of the parent's type. attachToRoot
    // is false so that the root is added separately below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_el_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElColorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name and reassign id before each findViewById, so
      // on a break id names the view that just failed rather than an earlier one.
      id = R.id.btn_customize_color;
      // findViewById searches the root and its descendants and returns the first match. If the
      // view under this id is not a Button, the implicit cast throws ClassCastException instead of
      // reaching the missing-view report.
      Button btnCustomizeColor = rootView.findViewById(id);
      if (btnCustomizeColor == null) {
        break missingId;
      }

      id = R.id.rv_color_list;
      RecyclerView rvColorList = rootView.findViewById(id);
      if (rvColorList == null) {
        break missingId;
      }

      id = R.id.rv_customize_color_list;
      RecyclerView rvCustomizeColorList = rootView.findViewById(id);
      if (rvCustomizeColorList == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_customize_color;
      TextView tvCustomizeColor = rootView.findViewById(id);
      if (tvCustomizeColor == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_color;
      TextView tvExclusiveColor = rootView.findViewById(id);
      if (tvExclusiveColor == null) {
        break missingId;
      }

      id = R.id.tv_fifth_color;
      TextView tvFifthColor = rootView.findViewById(id);
      if (tvFifthColor == null) {
        break missingId;
      }

      id = R.id.tv_fourth_color;
      TextView tvFourthColor = rootView.findViewById(id);
      if (tvFourthColor == null) {
        break missingId;
      }

      id = R.id.tv_second_color;
      TextView tvSecondColor = rootView.findViewById(id);
      if (tvSecondColor == null) {
        break missingId;
      }

      id = R.id.tv_third_color;
      TextView tvThirdColor = rootView.findViewById(id);
      if (tvThirdColor == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_close_bg;
      View viewCloseBg = rootView.findViewById(id);
      if (viewCloseBg == null) {
        break missingId;
      }

      id = R.id.view_color_list;
      View viewColorList = rootView.findViewById(id);
      if (viewColorList == null) {
        break missingId;
      }

      id = R.id.view_fifth_color;
      View viewFifthColor = rootView.findViewById(id);
      if (viewFifthColor == null) {
        break missingId;
      }

      id = R.id.view_fourth_color;
      View viewFourthColor = rootView.findViewById(id);
      if (viewFourthColor == null) {
        break missingId;
      }

      id = R.id.view_second_color;
      View viewSecondColor = rootView.findViewById(id);
      if (viewSecondColor == null) {
        break missingId;
      }

      id = R.id.view_third_color;
      View viewThirdColor = rootView.findViewById(id);
      if (viewThirdColor == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; every child has been
      // found by this point, so a wrong root type is the only failure left.
      return new LayoutElColorBinding((ConstraintLayout) rootView, btnCustomizeColor, rvColorList,
          rvCustomizeColorList, tvColor, tvCustomizeColor, tvExclusiveColor, tvFifthColor,
          tvFourthColor, tvSecondColor, tvThirdColor, viewBg, viewCloseBg, viewColorList,
          viewFifthColor, viewFourthColor, viewSecondColor, viewThirdColor);
    }
    // Example: if tv_fourth_color and view_bg are both absent, the first seven lookups succeed and
    // the break happens with id set to R.id.tv_fourth_color. Only that one is reported, as a
    // resource name of the form package:id/tv_fourth_color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
