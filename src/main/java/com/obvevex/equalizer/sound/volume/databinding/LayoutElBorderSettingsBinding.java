/*
 * Binds the border settings panel: its icons, seek bars, labels and a close view are looked up by
 * id once and held in final public fields. inflate creates the tree and passes it to bind, and
 * bind calls the private constructor only after every lookup succeeds. A caller therefore either
 * gets an instance with all references non-null or a NullPointerException naming the first id that
 * could not be found.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class LayoutElBorderSettingsBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; bind has already cast it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivElBottomScreen;

  @NonNull
  public final ImageView ivElSpeed;

  @NonNull
  public final ImageView ivElTopScreen;

  @NonNull
  public final ImageView ivElWidth;

  @NonNull
  public final SeekBar sbElBottomScreen;

  /**
   * Typed as AppCompatSeekBar while the other seek bars are plain SeekBar. The layout must use
   * AppCompatSeekBar or a subclass for sb_el_speed, or bind throws ClassCastException at the
   * lookup.
   */
  @NonNull
  public final AppCompatSeekBar sbElSpeed;

  @NonNull
  public final SeekBar sbElTopScreen;

  @NonNull
  public final SeekBar sbElWidth;

  @NonNull
  public final TextView tvBorderSettings;

  @NonNull
  public final TextView tvElBottomScreen;

  @NonNull
  public final TextView tvElTopScreen;

  @NonNull
  public final TextView tvElWidth;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Plain View, so the layout may use any view type under this id.
   */
  @NonNull
  public final View viewBorderSettingClose;

  /**
   * Private, so instances come only from bind. The SeekBar and TextView parameters share types, so
   * the argument order in bind must match this list exactly or fields receive the wrong views
   * without a compile error.
   */
  private LayoutElBorderSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivElBottomScreen, @NonNull ImageView ivElSpeed,
      @NonNull ImageView ivElTopScreen, @NonNull ImageView ivElWidth,
      @NonNull SeekBar sbElBottomScreen, @NonNull AppCompatSeekBar sbElSpeed,
      @NonNull SeekBar sbElTopScreen, @NonNull SeekBar sbElWidth,
      @NonNull TextView tvBorderSettings, @NonNull TextView tvElBottomScreen,
      @NonNull TextView tvElTopScreen, @NonNull TextView tvElWidth, @NonNull TextView tvSpeed,
      @NonNull View viewBorderSettingClose) {
    this.rootView = rootView;
    this.ivElBottomScreen = ivElBottomScreen;
    this.ivElSpeed = ivElSpeed;
    this.ivElTopScreen = ivElTopScreen;
    this.ivElWidth = ivElWidth;
    this.sbElBottomScreen = sbElBottomScreen;
    this.sbElSpeed = sbElSpeed;
    this.sbElTopScreen = sbElTopScreen;
    this.sbElWidth = sbElWidth;
    this.tvBorderSettings = tvBorderSettings;
    this.tvElBottomScreen = tvElBottomScreen;
    this.tvElTopScreen = tvElTopScreen;
    this.tvElWidth = tvElWidth;
    this.tvSpeed = tvSpeed;
    this.viewBorderSettingClose = viewBorderSettingClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElBorderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElBorderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done separately
    // below, and bind always gets the inflated root.
    View root = inflater.inflate(R.layout.layout_el_border_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElBorderSettingsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, so these views may sit at any
      // depth.
      id = R.id.iv_el_bottom_screen;
      ImageView ivElBottomScreen = rootView.findViewById(id);
      if (ivElBottomScreen == null) {
        break missingId;
      }

      id = R.id.iv_el_speed;
      ImageView ivElSpeed = rootView.findViewById(id);
      if (ivElSpeed == null) {
        break missingId;
      }

      id = R.id.iv_el_top_screen;
      ImageView ivElTopScreen = rootView.findViewById(id);
      if (ivElTopScreen == null) {
        break missingId;
      }

      id = R.id.iv_el_width;
      ImageView ivElWidth = rootView.findViewById(id);
      if (ivElWidth == null) {
        break missingId;
      }

      // Seek bars are checked after all four icons. If an icon and a seek bar are both missing,
      // only the icon's id is reported.
      id = R.id.sb_el_bottom_screen;
      SeekBar sbElBottomScreen = rootView.findViewById(id);
      if (sbElBottomScreen == null) {
        break missingId;
      }

      id = R.id.sb_el_speed;
      // The generic result is cast to AppCompatSeekBar at this assignment, so a plain SeekBar
      // under this id fails here with ClassCastException, not with the missing-view message.
      AppCompatSeekBar sbElSpeed = rootView.findViewById(id);
      if (sbElSpeed == null) {
        break missingId;
      }

      id = R.id.sb_el_top_screen;
      SeekBar sbElTopScreen = rootView.findViewById(id);
      if (sbElTopScreen == null) {
        break missingId;
      }

      id = R.id.sb_el_width;
      SeekBar sbElWidth = rootView.findViewById(id);
      if (sbElWidth == null) {
        break missingId;
      }

      id = R.id.tv_border_settings;
      TextView tvBorderSettings = rootView.findViewById(id);
      if (tvBorderSettings == null) {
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

      id = R.id.tv_el_width;
      TextView tvElWidth = rootView.findViewById(id);
      if (tvElWidth == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, control reaches the return and never the throw below.
      id = R.id.view_border_setting_close;
      View viewBorderSettingClose = rootView.findViewById(id);
      if (viewBorderSettingClose == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; otherwise this
      // throws ClassCastException after all child lookups have passed.
      return new LayoutElBorderSettingsBinding((ConstraintLayout) rootView, ivElBottomScreen,
          ivElSpeed, ivElTopScreen, ivElWidth, sbElBottomScreen, sbElSpeed, sbElTopScreen,
          sbElWidth, tvBorderSettings, tvElBottomScreen, tvElTopScreen, tvElWidth, tvSpeed,
          viewBorderSettingClose);
    }
    // The int id becomes a readable name in package:type/name form, for example ending in
    // id/sb_el_width, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
