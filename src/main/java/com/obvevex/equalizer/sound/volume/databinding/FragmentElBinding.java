/*
 * Binds the fragment_el layout, whose root must be a ConstraintLayout, to typed fields. inflate
 * builds the tree, optionally adds it to a parent, and passes the root to bind. bind checks each
 * id in turn; six of them are included layouts, and their root views are wrapped immediately by
 * their own binding classes. The first id that cannot be found stops the sequence and raises an
 * exception naming it. Otherwise every view and nested binding is handed to the private
 * constructor in one positional call.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.basic.withoutbinding.view.StatusBarFitView;
import com.obvevex.equalizer.sound.volume.R;

/**
 * Fields are final and public except rootView, which is exposed through getRoot.
 */
public final class FragmentElBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDisplay;

  /**
   * btnDordavo is an ImageView, while btnDisplay is a TextView, so the two cannot share
   * click-handling code that relies on TextView methods.
   */
  @NonNull
  public final ImageView btnDordavo;

  /**
   * The five layout fields and layoutElNativeAd are binding objects for included layouts, each
   * wrapping the include's root view found by bind.
   */
  @NonNull
  public final LayoutElBorderSettingsBinding layoutElBorderSettings;

  @NonNull
  public final LayoutElBorderStylesBinding layoutElBorderStyles;

  @NonNull
  public final LayoutElColorBinding layoutElColor;

  @NonNull
  public final NativeAdMainElBinding layoutElNativeAd;

  @NonNull
  public final LayoutElNotchSettingsBinding layoutElNotchSettings;

  @NonNull
  public final LayoutElRunStylesBinding layoutElRunStyles;

  @NonNull
  public final Space spaceBottomTabLayout;

  @NonNull
  public final StatusBarFitView statusBarFitView;

  @NonNull
  public final TextView tvDisplayOverOtherApps;

  @NonNull
  public final TextView tvDordavo;

  /**
   * viewDisplay and viewDisplayClose are typed as plain View, so any widget with those ids
   * satisfies bind, and callers get only View methods.
   */
  @NonNull
  public final View viewDisplay;

  @NonNull
  public final View viewDisplayClose;

  /**
   * Private, with bind as its only caller, so each field is set from a value bind already checked.
   */
  private FragmentElBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDisplay,
      @NonNull ImageView btnDordavo, @NonNull LayoutElBorderSettingsBinding layoutElBorderSettings,
      @NonNull LayoutElBorderStylesBinding layoutElBorderStyles,
      @NonNull LayoutElColorBinding layoutElColor, @NonNull NativeAdMainElBinding layoutElNativeAd,
      @NonNull LayoutElNotchSettingsBinding layoutElNotchSettings,
      @NonNull LayoutElRunStylesBinding layoutElRunStyles, @NonNull Space spaceBottomTabLayout,
      @NonNull StatusBarFitView statusBarFitView, @NonNull TextView tvDisplayOverOtherApps,
      @NonNull TextView tvDordavo, @NonNull View viewDisplay,
      @NonNull View viewDisplayClose) {
    this.rootView = rootView;
    this.btnDisplay = btnDisplay;
    this.btnDordavo = btnDordavo;
    this.layoutElBorderSettings = layoutElBorderSettings;
    this.layoutElBorderStyles = layoutElBorderStyles;
    this.layoutElColor = layoutElColor;
    this.layoutElNativeAd = layoutElNativeAd;
    this.layoutElNotchSettings = layoutElNotchSettings;
    this.layoutElRunStyles = layoutElRunStyles;
    this.spaceBottomTabLayout = spaceBottomTabLayout;
    this.statusBarFitView = statusBarFitView;
    this.tvDisplayOverOtherApps = tvDisplayOverOtherApps;
    this.tvDordavo = tvDordavo;
    this.viewDisplay = viewDisplay;
    this.viewDisplayClose = viewDisplayClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but with attachToRoot false the returned
    // view is the fragment root itself.
    View root = inflater.inflate(R.layout.fragment_el, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, so control reaches the
    // exception with id holding the missing view's id.
    missingId: {
      // findViewById searches the root and all of its descendants, so these ids may sit at any
      // depth under the root.
      id = R.id.btn_display;
      TextView btnDisplay = rootView.findViewById(id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btn_dordavo;
      ImageView btnDordavo = rootView.findViewById(id);
      if (btnDordavo == null) {
        break missingId;
      }

      // The binding is created straight after the lookup, so a failure inside a nested bind stops
      // this method before the later ids are checked.
      id = R.id.layout_el_border_settings;
      View layoutElBorderSettings = rootView.findViewById(id);
      if (layoutElBorderSettings == null) {
        break missingId;
      }
      LayoutElBorderSettingsBinding bindlayoutElBorderSettings = LayoutElBorderSettingsBinding.bind(layoutElBorderSettings);

      id = R.id.layout_el_border_styles;
      View layoutElBorderStyles = rootView.findViewById(id);
      if (layoutElBorderStyles == null) {
        break missingId;
      }
      LayoutElBorderStylesBinding bindlayoutElBorderStyles = LayoutElBorderStylesBinding.bind(layoutElBorderStyles);

      id = R.id.layout_el_color;
      View layoutElColor = rootView.findViewById(id);
      if (layoutElColor == null) {
        break missingId;
      }
      LayoutElColorBinding bindlayoutElColor = LayoutElColorBinding.bind(layoutElColor);

      // The native ad include is bound like the settings includes, with NativeAdMainElBinding
      // wrapping its root view.
      id = R.id.layout_el_native_ad;
      View layoutElNativeAd = rootView.findViewById(id);
      if (layoutElNativeAd == null) {
        break missingId;
      }
      NativeAdMainElBinding bindlayoutElNativeAd = NativeAdMainElBinding.bind(layoutElNativeAd);

      id = R.id.layout_el_notch_settings;
      View layoutElNotchSettings = rootView.findViewById(id);
      if (layoutElNotchSettings == null) {
        break missingId;
      }
      LayoutElNotchSettingsBinding bindlayoutElNotchSettings = LayoutElNotchSettingsBinding.bind(layoutElNotchSettings);

      id = R.id.layout_el_run_styles;
      View layoutElRunStyles = rootView.findViewById(id);
      if (layoutElRunStyles == null) {
        break missingId;
      }
      LayoutElRunStylesBinding bindlayoutElRunStyles = LayoutElRunStylesBinding.bind(layoutElRunStyles);

      id = R.id.space_bottom_tab_layout;
      Space spaceBottomTabLayout = rootView.findViewById(id);
      if (spaceBottomTabLayout == null) {
        break missingId;
      }

      // The id is used exactly as declared in the layout resource, and a missing status bar view
      // stops the bind like any other.
      id = R.id.statusBarFitView;
      StatusBarFitView statusBarFitView = rootView.findViewById(id);
      if (statusBarFitView == null) {
        break missingId;
      }

      id = R.id.tv_display_over_other_apps;
      TextView tvDisplayOverOtherApps = rootView.findViewById(id);
      if (tvDisplayOverOtherApps == null) {
        break missingId;
      }

      id = R.id.tv_dordavo;
      TextView tvDordavo = rootView.findViewById(id);
      if (tvDordavo == null) {
        break missingId;
      }

      // Looked up as View, so only presence is checked here, not the widget type.
      id = R.id.view_display;
      View viewDisplay = rootView.findViewById(id);
      if (viewDisplay == null) {
        break missingId;
      }

      id = R.id.view_display_close;
      View viewDisplayClose = rootView.findViewById(id);
      if (viewDisplayClose == null) {
        break missingId;
      }

      // Arguments are positional. btnDisplay, tvDisplayOverOtherApps and tvDordavo are all
      // TextView, so swapping them compiles and wires the wrong view to a field. The root cast
      // runs here, after every lookup has succeeded.
      return new FragmentElBinding((ConstraintLayout) rootView, btnDisplay, btnDordavo,
          bindlayoutElBorderSettings, bindlayoutElBorderStyles, bindlayoutElColor, bindlayoutElNativeAd,
          bindlayoutElNotchSettings, bindlayoutElRunStyles, spaceBottomTabLayout, statusBarFitView,
          tvDisplayOverOtherApps, tvDordavo, viewDisplay, viewDisplayClose);
    }
    // At this point id is the last one attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name. A layout change that drops or renames any of
    // these ids fails here at bind time, not later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
