/*
 * Gives typed access to the eleven required views of the layout_el_screen_settings layout: five
 * ImageViews, four SeekBars and two TextViews under a ConstraintLayout root. Both inflate
 * overloads inflate that layout and hand its root to bind, and callers with an already inflated
 * root can call bind directly. bind looks up each child by id in a fixed order and builds an
 * instance only when all eleven are found, so every public field of a returned binding is
 * non-null. The first id that cannot be found stops the lookup and is reported in a
 * NullPointerException.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class LayoutElScreenSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivElBottomScreen;

  @NonNull
  public final ImageView ivElBottomWidth;

  @NonNull
  public final ImageView ivElScreenHeight;

  @NonNull
  public final ImageView ivElTopScreen;

  @NonNull
  public final ImageView ivElTopWidth;

  @NonNull
  public final SeekBar sbElBottomWidth;

  @NonNull
  public final SeekBar sbElScreenWidth;

  @NonNull
  public final SeekBar sbElTopScreen;

  @NonNull
  public final SeekBar sbElTopWidth;

  @NonNull
  public final TextView tvElBottomScreen;

  @NonNull
  public final TextView tvElTopScreen;

  /**
   * Stores the views exactly as bind passes them and checks nothing, so the non-null guarantee of
   * the fields rests entirely on bind.
   */
  private LayoutElScreenSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivElBottomScreen, @NonNull ImageView ivElBottomWidth,
      @NonNull ImageView ivElScreenHeight, @NonNull ImageView ivElTopScreen,
      @NonNull ImageView ivElTopWidth, @NonNull SeekBar sbElBottomWidth,
      @NonNull SeekBar sbElScreenWidth, @NonNull SeekBar sbElTopScreen,
      @NonNull SeekBar sbElTopWidth, @NonNull TextView tvElBottomScreen,
      @NonNull TextView tvElTopScreen) {
    this.rootView = rootView;
    this.ivElBottomScreen = ivElBottomScreen;
    this.ivElBottomWidth = ivElBottomWidth;
    this.ivElScreenHeight = ivElScreenHeight;
    this.ivElTopScreen = ivElTopScreen;
    this.ivElTopWidth = ivElTopWidth;
    this.sbElBottomWidth = sbElBottomWidth;
    this.sbElScreenWidth = sbElScreenWidth;
    this.sbElTopScreen = sbElTopScreen;
    this.sbElTopWidth = sbElTopWidth;
    this.tvElBottomScreen = tvElBottomScreen;
    this.tvElTopScreen = tvElTopScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is attached
   * nowhere, so adding it to a hierarchy is left to the caller.
   */
  @NonNull
  public static LayoutElScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at addView;
   * otherwise parent only supplies layout params to the inflater.
   */
  @NonNull
  public static LayoutElScreenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.layout_el_screen_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout; a root that is not a ConstraintLayout
   * passes the lookups but fails the cast at construction with ClassCastException.
   */
  @NonNull
  public static LayoutElScreenSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if sb_el_top_screen and tv_el_top_screen were both
      // missing, the message would name sb_el_top_screen, the one checked first.
      id = R.id.iv_el_bottom_screen;
      // findViewById searches the root and its descendants; a view found under this id but of
      // another type fails the assignment with ClassCastException instead of yielding null.
      ImageView ivElBottomScreen = rootView.findViewById(id);
      if (ivElBottomScreen == null) {
        break missingId;
      }

      id = R.id.iv_el_bottom_width;
      ImageView ivElBottomWidth = rootView.findViewById(id);
      if (ivElBottomWidth == null) {
        break missingId;
      }

      id = R.id.iv_el_screen_height;
      ImageView ivElScreenHeight = rootView.findViewById(id);
      if (ivElScreenHeight == null) {
        break missingId;
      }

      id = R.id.iv_el_top_screen;
      ImageView ivElTopScreen = rootView.findViewById(id);
      if (ivElTopScreen == null) {
        break missingId;
      }

      id = R.id.iv_el_top_width;
      ImageView ivElTopWidth = rootView.findViewById(id);
      if (ivElTopWidth == null) {
        break missingId;
      }

      id = R.id.sb_el_bottom_width;
      SeekBar sbElBottomWidth = rootView.findViewById(id);
      if (sbElBottomWidth == null) {
        break missingId;
      }

      id = R.id.sb_el_screen_width;
      SeekBar sbElScreenWidth = rootView.findViewById(id);
      if (sbElScreenWidth == null) {
        break missingId;
      }

      id = R.id.sb_el_top_screen;
      SeekBar sbElTopScreen = rootView.findViewById(id);
      if (sbElTopScreen == null) {
        break missingId;
      }

      id = R.id.sb_el_top_width;
      SeekBar sbElTopWidth = rootView.findViewById(id);
      if (sbElTopWidth == null) {
        break missingId;
      }

      id = R.id.tv_el_bottom_screen;
      TextView tvElBottomScreen = rootView.findViewById(id);
      if (tvElBottomScreen == null) {
        break missingId;
      }

      id = R.id.tv_el_top_screen;
      TextView tvElTopScreen = rootView.findViewById(id);
      if (tvElTopScreen == null) {
        break missingId;
      }

      return new LayoutElScreenSettingsBinding((ConstraintLayout) rootView, ivElBottomScreen,
          ivElBottomWidth, ivElScreenHeight, ivElTopScreen, ivElTopWidth, sbElBottomWidth,
          sbElScreenWidth, sbElTopScreen, sbElTopWidth, tvElBottomScreen, tvElTopScreen);
    }
    // Reached only through a break, with id still holding the first id that was not found;
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
