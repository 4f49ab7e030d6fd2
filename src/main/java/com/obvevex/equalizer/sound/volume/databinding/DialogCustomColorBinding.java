/*
 * Binds the views of the dialog_custom_color layout to typed final fields, including the colour
 * picker library's BrightnessSlideBar, ColorPickerView and ColorShowView. Inflation produces the
 * root and passes it to bind. bind resolves ten children by id in a fixed order and stops at the
 * first missing one with a NullPointerException naming it. The private constructor runs only when
 * every lookup succeeds, so a returned binding holds no null field.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;
import com.example.colorpickerlibrary.view.BrightnessSlideBar;
import com.example.colorpickerlibrary.view.ColorPickerView;
import com.example.colorpickerlibrary.view.ColorShowView;

public final class DialogCustomColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrightnessSlideBar brightnessSlideBar;

  @NonNull
  public final ConstraintLayout clCustomColorBg;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ColorShowView colorShowView;

  @NonNull
  public final CardView cvAlpha;

  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final Space spaceLeftTop1;

  @NonNull
  public final Space spaceRightBottom;

  @NonNull
  public final TextView tvCustomCancel;

  @NonNull
  public final TextView tvCustomSelect;

  @NonNull
  public final View viewColorPickerBg;

  private DialogCustomColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrightnessSlideBar brightnessSlideBar,
      @NonNull ConstraintLayout clCustomColorBg, @NonNull ColorPickerView colorPickerView,
      @NonNull ColorShowView colorShowView, @NonNull CardView cvAlpha,
      @NonNull ConstraintLayout layoutBase, @NonNull Space spaceLeftTop1,
      @NonNull Space spaceRightBottom, @NonNull TextView tvCustomCancel,
      @NonNull TextView tvCustomSelect, @NonNull View viewColorPickerBg) {
    this.rootView = rootView;
    this.brightnessSlideBar = brightnessSlideBar;
    this.clCustomColorBg = clCustomColorBg;
    this.colorPickerView = colorPickerView;
    this.colorShowView = colorShowView;
    this.cvAlpha = cvAlpha;
    this.layoutBase = layoutBase;
    this.spaceLeftTop1 = spaceLeftTop1;
    this.spaceRightBottom = spaceRightBottom;
    this.tvCustomCancel = tvCustomCancel;
    this.tvCustomSelect = tvCustomSelect;
    this.viewColorPickerBg = viewColorPickerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that bind receives the layout root rather than the parent. A
    // given parent only shapes the root's layout params until the explicit addView.
    View root = inflater.inflate(R.layout.dialog_custom_color, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true. A null parent makes this call
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one shared exit. A break jumps past the return
    // to the error path, with id still holding the view just tried.
    missingId: {
      id = R.id.brightness_slide_bar;
      BrightnessSlideBar brightnessSlideBar = rootView.findViewById(id);
      if (brightnessSlideBar == null) {
        break missingId;
      }

      // clCustomColorBg is the cast root, not a lookup. The cast comes after the
      // brightness_slide_bar check, so a root of the wrong type fails with ClassCastException only
      // once that first child has been found.
      ConstraintLayout clCustomColorBg = (ConstraintLayout) rootView;

      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.color_show_view;
      ColorShowView colorShowView = rootView.findViewById(id);
      if (colorShowView == null) {
        break missingId;
      }

      id = R.id.cv_alpha;
      CardView cvAlpha = rootView.findViewById(id);
      if (cvAlpha == null) {
        break missingId;
      }

      // layoutBase is a separate ConstraintLayout among the descendants, not the root. A view with
      // this id of another type fails the implicit cast on assignment.
      id = R.id.layoutBase;
      ConstraintLayout layoutBase = rootView.findViewById(id);
      if (layoutBase == null) {
        break missingId;
      }

      id = R.id.space_leftTop1;
      Space spaceLeftTop1 = rootView.findViewById(id);
      if (spaceLeftTop1 == null) {
        break missingId;
      }

      id = R.id.space_rightBottom;
      Space spaceRightBottom = rootView.findViewById(id);
      if (spaceRightBottom == null) {
        break missingId;
      }

      id = R.id.tv_custom_cancel;
      TextView tvCustomCancel = rootView.findViewById(id);
      if (tvCustomCancel == null) {
        break missingId;
      }

      id = R.id.tv_custom_select;
      TextView tvCustomSelect = rootView.findViewById(id);
      if (tvCustomSelect == null) {
        break missingId;
      }

      id = R.id.view_color_picker_bg;
      View viewColorPickerBg = rootView.findViewById(id);
      if (viewColorPickerBg == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It is the same object already held as
      // clCustomColorBg.
      return new DialogCustomColorBinding((ConstraintLayout) rootView, brightnessSlideBar,
          clCustomColorBg, colorPickerView, colorShowView, cvAlpha, layoutBase, spaceLeftTop1,
          spaceRightBottom, tvCustomCancel, tvCustomSelect, viewColorPickerBg);
    }
    // Only a break reaches this line. It resolves id to its resource name, such as the
    // color_show_view entry, so the exception names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
