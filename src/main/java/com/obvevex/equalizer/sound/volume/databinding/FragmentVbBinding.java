/*
 * Binds the views of the fragment_vb layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required id in a fixed order and wraps the two included sub-layouts in their own
 * binding classes; only then does it build the object through the private constructor. If any id
 * is absent, bind stops at the first one and throws a NullPointerException naming it, so a binding
 * that is returned never holds a null field. Every field is final and set once, so one instance
 * stays tied to one inflated tree.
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
import com.obvevex.equalizer.sound.volume.ui.view.SpectrumProgressBar;
import com.obvevex.equalizer.sound.volume.ui.view.VbKnobSeekBar;
import com.obvevex.equalizer.sound.volume.ui.view.skin.SkinCompatSizeSpace;

public final class FragmentVbBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout; bind
   * gets it by casting the view it was given, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVb100;

  @NonNull
  public final ImageView ivVb125;

  @NonNull
  public final ImageView ivVb150;

  @NonNull
  public final ImageView ivVb175;

  @NonNull
  public final ImageView ivVb30;

  @NonNull
  public final ImageView ivVb60;

  @NonNull
  public final ImageView ivVbMax;

  @NonNull
  public final ImageView ivVbMute;

  @NonNull
  public final ImageView ivVbSpectrumLeft;

  @NonNull
  public final ImageView ivVbSpectrumRight;

  @NonNull
  public final VbKnobSeekBar ksbVb;

  @NonNull
  public final SkinCompatSizeSpace ksbVbSpace;

  /**
   * Holds the nested binding that LayoutMultimediaBinding.bind built from the view with id
   * layout_multimedia, not that view itself.
   */
  @NonNull
  public final LayoutMultimediaBinding layoutMultimedia;

  /**
   * Like layoutMultimedia, this is a nested binding, made by NativeAdMainBinding.bind from the
   * view with id layout_vb_native_ad.
   */
  @NonNull
  public final NativeAdMainBinding layoutVbNativeAd;

  @NonNull
  public final SpectrumProgressBar pbLeftSpectrum;

  @NonNull
  public final SpectrumProgressBar pbRightSpectrum;

  /**
   * Unlike the other space fields, which are SkinCompatSizeSpace, this one is an
   * android.widget.Space, and bind looks it up with that type.
   */
  @NonNull
  public final Space spaceBottomTabLayout;

  @NonNull
  public final SkinCompatSizeSpace spaceLeftSpectrum;

  @NonNull
  public final SkinCompatSizeSpace spacePbLeftSpectrum;

  @NonNull
  public final SkinCompatSizeSpace spacePbRightSpectrum;

  @NonNull
  public final SkinCompatSizeSpace spaceVb100;

  @NonNull
  public final SkinCompatSizeSpace spaceVb125;

  @NonNull
  public final SkinCompatSizeSpace spaceVb150;

  @NonNull
  public final SkinCompatSizeSpace spaceVb175;

  @NonNull
  public final SkinCompatSizeSpace spaceVb30;

  @NonNull
  public final SkinCompatSizeSpace spaceVb60;

  @NonNull
  public final SkinCompatSizeSpace spaceVbMax;

  @NonNull
  public final SkinCompatSizeSpace spaceVbMicrophoneTopSpectrum;

  @NonNull
  public final SkinCompatSizeSpace spaceVbMute;

  @NonNull
  public final SkinCompatSizeSpace spaceViewRightSpectrum;

  @NonNull
  public final StatusBarFitView statusBarFitView;

  @NonNull
  public final TextView tvVolumeBooster;

  /**
   * Typed as plain View, like viewRightSpectrum, so bind accepts any view class under this id;
   * callers must cast for anything beyond View methods.
   */
  @NonNull
  public final View viewLeftSpectrum;

  @NonNull
  public final View viewRightSpectrum;

  /**
   * Private and called only from bind after every lookup has succeeded, so each argument is
   * non-null. The argument order must match the order bind passes them in: many parameters share a
   * type, so a swap would still compile but put views in the wrong fields.
   */
  private FragmentVbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVb100,
      @NonNull ImageView ivVb125, @NonNull ImageView ivVb150, @NonNull ImageView ivVb175,
      @NonNull ImageView ivVb30, @NonNull ImageView ivVb60, @NonNull ImageView ivVbMax,
      @NonNull ImageView ivVbMute, @NonNull ImageView ivVbSpectrumLeft,
      @NonNull ImageView ivVbSpectrumRight, @NonNull VbKnobSeekBar ksbVb,
      @NonNull SkinCompatSizeSpace ksbVbSpace, @NonNull LayoutMultimediaBinding layoutMultimedia,
      @NonNull NativeAdMainBinding layoutVbNativeAd, @NonNull SpectrumProgressBar pbLeftSpectrum,
      @NonNull SpectrumProgressBar pbRightSpectrum, @NonNull Space spaceBottomTabLayout,
      @NonNull SkinCompatSizeSpace spaceLeftSpectrum,
      @NonNull SkinCompatSizeSpace spacePbLeftSpectrum,
      @NonNull SkinCompatSizeSpace spacePbRightSpectrum, @NonNull SkinCompatSizeSpace spaceVb100,
      @NonNull SkinCompatSizeSpace spaceVb125, @NonNull SkinCompatSizeSpace spaceVb150,
      @NonNull SkinCompatSizeSpace spaceVb175, @NonNull SkinCompatSizeSpace spaceVb30,
      @NonNull SkinCompatSizeSpace spaceVb60, @NonNull SkinCompatSizeSpace spaceVbMax,
      @NonNull SkinCompatSizeSpace spaceVbMicrophoneTopSpectrum,
      @NonNull SkinCompatSizeSpace spaceVbMute, @NonNull SkinCompatSizeSpace spaceViewRightSpectrum,
      @NonNull StatusBarFitView statusBarFitView, @NonNull TextView tvVolumeBooster,
      @NonNull View viewLeftSpectrum, @NonNull View viewRightSpectrum) {
    this.rootView = rootView;
    this.ivVb100 = ivVb100;
    this.ivVb125 = ivVb125;
    this.ivVb150 = ivVb150;
    this.ivVb175 = ivVb175;
    this.ivVb30 = ivVb30;
    this.ivVb60 = ivVb60;
    this.ivVbMax = ivVbMax;
    this.ivVbMute = ivVbMute;
    this.ivVbSpectrumLeft = ivVbSpectrumLeft;
    this.ivVbSpectrumRight = ivVbSpectrumRight;
    this.ksbVb = ksbVb;
    this.ksbVbSpace = ksbVbSpace;
    this.layoutMultimedia = layoutMultimedia;
    this.layoutVbNativeAd = layoutVbNativeAd;
    this.pbLeftSpectrum = pbLeftSpectrum;
    this.pbRightSpectrum = pbRightSpectrum;
    this.spaceBottomTabLayout = spaceBottomTabLayout;
    this.spaceLeftSpectrum = spaceLeftSpectrum;
    this.spacePbLeftSpectrum = spacePbLeftSpectrum;
    this.spacePbRightSpectrum = spacePbRightSpectrum;
    this.spaceVb100 = spaceVb100;
    this.spaceVb125 = spaceVb125;
    this.spaceVb150 = spaceVb150;
    this.spaceVb175 = spaceVb175;
    this.spaceVb30 = spaceVb30;
    this.spaceVb60 = spaceVb60;
    this.spaceVbMax = spaceVbMax;
    this.spaceVbMicrophoneTopSpectrum = spaceVbMicrophoneTopSpectrum;
    this.spaceVbMute = spaceVbMute;
    this.spaceViewRightSpectrum = spaceViewRightSpectrum;
    this.statusBarFitView = statusBarFitView;
    this.tvVolumeBooster = tvVolumeBooster;
    this.viewLeftSpectrum = viewLeftSpectrum;
    this.viewRightSpectrum = viewRightSpectrum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater generates no parent LayoutParams for the root and
   * attaches nothing; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentVbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutInflater can generate layout params for the root.
    // attachToRoot is false because true would make inflate return the parent instead of the
    // layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_vb, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true, parent must be
    // non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required id with findViewById, which searches rootView and all of its
   * descendants. rootView must be a ConstraintLayout; the cast happens only in the final
   * constructor call, after all lookups succeed, so a wrong root type fails there with a
   * ClassCastException rather than at the start.
   */
  @NonNull
  public static FragmentVbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it holds the id that failed. For
      // example, if both iv_vb_125 and ksb_vb are missing, the break comes at iv_vb_125, and the
      // exception names only that one.
      id = R.id.iv_vb_100;
      // findViewById is generic, so each assignment compiles without an explicit cast; a view of
      // another class under this id fails with ClassCastException at the assignment itself.
      ImageView ivVb100 = rootView.findViewById(id);
      if (ivVb100 == null) {
        break missingId;
      }

      id = R.id.iv_vb_125;
      ImageView ivVb125 = rootView.findViewById(id);
      if (ivVb125 == null) {
        break missingId;
      }

      id = R.id.iv_vb_150;
      ImageView ivVb150 = rootView.findViewById(id);
      if (ivVb150 == null) {
        break missingId;
      }

      id = R.id.iv_vb_175;
      ImageView ivVb175 = rootView.findViewById(id);
      if (ivVb175 == null) {
        break missingId;
      }

      id = R.id.iv_vb_30;
      ImageView ivVb30 = rootView.findViewById(id);
      if (ivVb30 == null) {
        break missingId;
      }

      id = R.id.iv_vb_60;
      ImageView ivVb60 = rootView.findViewById(id);
      if (ivVb60 == null) {
        break missingId;
      }

      id = R.id.iv_vb_max;
      ImageView ivVbMax = rootView.findViewById(id);
      if (ivVbMax == null) {
        break missingId;
      }

      id = R.id.iv_vb_mute;
      ImageView ivVbMute = rootView.findViewById(id);
      if (ivVbMute == null) {
        break missingId;
      }

      id = R.id.iv_vb_spectrum_left;
      ImageView ivVbSpectrumLeft = rootView.findViewById(id);
      if (ivVbSpectrumLeft == null) {
        break missingId;
      }

      id = R.id.iv_vb_spectrum_right;
      ImageView ivVbSpectrumRight = rootView.findViewById(id);
      if (ivVbSpectrumRight == null) {
        break missingId;
      }

      id = R.id.ksb_vb;
      VbKnobSeekBar ksbVb = rootView.findViewById(id);
      if (ksbVb == null) {
        break missingId;
      }

      id = R.id.ksb_vb_space;
      SkinCompatSizeSpace ksbVbSpace = rootView.findViewById(id);
      if (ksbVbSpace == null) {
        break missingId;
      }

      // The included layout is found as a plain View and null-checked first; only then is it
      // passed to LayoutMultimediaBinding.bind, and that result, not the view, goes to the
      // constructor.
      id = R.id.layout_multimedia;
      View layoutMultimedia = rootView.findViewById(id);
      if (layoutMultimedia == null) {
        break missingId;
      }
      // This call runs before the remaining ids are looked up, so the nested binding is built even
      // if a later id then turns out to be missing.
      LayoutMultimediaBinding binding_layoutMultimedia = LayoutMultimediaBinding.bind(layoutMultimedia);

      // Handled the same way as layout_multimedia, with NativeAdMainBinding wrapping the found
      // view.
      id = R.id.layout_vb_native_ad;
      View layoutVbNativeAd = rootView.findViewById(id);
      if (layoutVbNativeAd == null) {
        break missingId;
      }
      NativeAdMainBinding binding_layoutVbNativeAd = NativeAdMainBinding.bind(layoutVbNativeAd);

      id = R.id.pb_left_spectrum;
      SpectrumProgressBar pbLeftSpectrum = rootView.findViewById(id);
      if (pbLeftSpectrum == null) {
        break missingId;
      }

      id = R.id.pb_right_spectrum;
      SpectrumProgressBar pbRightSpectrum = rootView.findViewById(id);
      if (pbRightSpectrum == null) {
        break missingId;
      }

      id = R.id.space_bottom_tab_layout;
      Space spaceBottomTabLayout = rootView.findViewById(id);
      if (spaceBottomTabLayout == null) {
        break missingId;
      }

      id = R.id.space_left_spectrum;
      SkinCompatSizeSpace spaceLeftSpectrum = rootView.findViewById(id);
      if (spaceLeftSpectrum == null) {
        break missingId;
      }

      id = R.id.space_pb_left_spectrum;
      SkinCompatSizeSpace spacePbLeftSpectrum = rootView.findViewById(id);
      if (spacePbLeftSpectrum == null) {
        break missingId;
      }

      id = R.id.space_pb_right_spectrum;
      SkinCompatSizeSpace spacePbRightSpectrum = rootView.findViewById(id);
      if (spacePbRightSpectrum == null) {
        break missingId;
      }

      id = R.id.space_vb_100;
      SkinCompatSizeSpace spaceVb100 = rootView.findViewById(id);
      if (spaceVb100 == null) {
        break missingId;
      }

      id = R.id.space_vb_125;
      SkinCompatSizeSpace spaceVb125 = rootView.findViewById(id);
      if (spaceVb125 == null) {
        break missingId;
      }

      id = R.id.space_vb_150;
      SkinCompatSizeSpace spaceVb150 = rootView.findViewById(id);
      if (spaceVb150 == null) {
        break missingId;
      }

      id = R.id.space_vb_175;
      SkinCompatSizeSpace spaceVb175 = rootView.findViewById(id);
      if (spaceVb175 == null) {
        break missingId;
      }

      id = R.id.space_vb_30;
      SkinCompatSizeSpace spaceVb30 = rootView.findViewById(id);
      if (spaceVb30 == null) {
        break missingId;
      }

      id = R.id.space_vb_60;
      SkinCompatSizeSpace spaceVb60 = rootView.findViewById(id);
      if (spaceVb60 == null) {
        break missingId;
      }

      id = R.id.space_vb_max;
      SkinCompatSizeSpace spaceVbMax = rootView.findViewById(id);
      if (spaceVbMax == null) {
        break missingId;
      }

      id = R.id.space_vb_microphone_top_spectrum;
      SkinCompatSizeSpace spaceVbMicrophoneTopSpectrum = rootView.findViewById(id);
      if (spaceVbMicrophoneTopSpectrum == null) {
        break missingId;
      }

      id = R.id.space_vb_mute;
      SkinCompatSizeSpace spaceVbMute = rootView.findViewById(id);
      if (spaceVbMute == null) {
        break missingId;
      }

      id = R.id.space_view_right_spectrum;
      SkinCompatSizeSpace spaceViewRightSpectrum = rootView.findViewById(id);
      if (spaceViewRightSpectrum == null) {
        break missingId;
      }

      id = R.id.statusBarFitView;
      StatusBarFitView statusBarFitView = rootView.findViewById(id);
      if (statusBarFitView == null) {
        break missingId;
      }

      id = R.id.tv_volume_booster;
      TextView tvVolumeBooster = rootView.findViewById(id);
      if (tvVolumeBooster == null) {
        break missingId;
      }

      id = R.id.view_left_spectrum;
      View viewLeftSpectrum = rootView.findViewById(id);
      if (viewLeftSpectrum == null) {
        break missingId;
      }

      id = R.id.view_right_spectrum;
      View viewRightSpectrum = rootView.findViewById(id);
      if (viewRightSpectrum == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the arguments follow the
      // constructor's parameter order exactly.
      return new FragmentVbBinding((ConstraintLayout) rootView, ivVb100, ivVb125, ivVb150, ivVb175,
          ivVb30, ivVb60, ivVbMax, ivVbMute, ivVbSpectrumLeft, ivVbSpectrumRight, ksbVb, ksbVbSpace,
          binding_layoutMultimedia, binding_layoutVbNativeAd, pbLeftSpectrum, pbRightSpectrum,
          spaceBottomTabLayout, spaceLeftSpectrum, spacePbLeftSpectrum, spacePbRightSpectrum,
          spaceVb100, spaceVb125, spaceVb150, spaceVb175, spaceVb30, spaceVb60, spaceVbMax,
          spaceVbMicrophoneTopSpectrum, spaceVbMute, spaceViewRightSpectrum, statusBarFitView,
          tvVolumeBooster, viewLeftSpectrum, viewRightSpectrum);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into the full resource name, in package:type/entry form, which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
