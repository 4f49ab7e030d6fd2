/*
 * Holds direct references to the views of the fragment_long_vb layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already-inflated root to bind. Both paths end in bind, which finds every
 * required child by id in a fixed order and hands them to the private constructor. If any child is
 * absent, bind stops at the first one and throws with that id's resource name, so no instance ever
 * exists with a missing view. Two children are found as plain views and then wrapped by their own
 * binding classes' bind methods.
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

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot; every public field is final and is set once, in the private constructor.
 */
public final class FragmentLongVbBinding implements ViewBinding {
  /**
   * Holds the exact view bind received, cast to ConstraintLayout; all other fields were found
   * within it.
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

  @NonNull
  public final SkinCompatSizeSpace ksbVbSpaceBottom;

  @NonNull
  public final SkinCompatSizeSpace ksbVbSpaceTop;

  /**
   * A binding object for a nested child rather than the child view itself, so that child's
   * descendants are reached through this object's own fields.
   */
  @NonNull
  public final LayoutMultimediaBinding layoutMultimedia;

  @NonNull
  public final NativeAdMainBinding layoutVbNativeAd;

  @NonNull
  public final SpectrumProgressBar pbLeftSpectrum;

  @NonNull
  public final SpectrumProgressBar pbRightSpectrum;

  /**
   * The only field typed as android.widget.Space; the other spacer fields are SkinCompatSizeSpace,
   * so code treating them alike must not assume one type.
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
  public final SkinCompatSizeSpace spaceVbBottom;

  @NonNull
  public final SkinCompatSizeSpace spaceVbBtnBottom;

  @NonNull
  public final SkinCompatSizeSpace spaceVbBtnTop;

  @NonNull
  public final SkinCompatSizeSpace spaceVbMax;

  @NonNull
  public final SkinCompatSizeSpace spaceVbMute;

  @NonNull
  public final SkinCompatSizeSpace spaceViewRightSpectrum;

  @NonNull
  public final StatusBarFitView statusBarFitView;

  @NonNull
  public final TextView tvVolumeBooster;

  /**
   * Typed as plain View, so a caller needing a subclass method must cast it.
   */
  @NonNull
  public final View viewLeftSpectrum;

  @NonNull
  public final View viewRightSpectrum;

  /**
   * Private so bind is the only way to build an instance, which means every argument has already
   * passed a null check. Argument order must match the call in bind exactly; many parameters share
   * a type, so swapping two would still compile and silently wire the wrong view to a field.
   */
  private FragmentLongVbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVb100,
      @NonNull ImageView ivVb125, @NonNull ImageView ivVb150, @NonNull ImageView ivVb175,
      @NonNull ImageView ivVb30, @NonNull ImageView ivVb60, @NonNull ImageView ivVbMax,
      @NonNull ImageView ivVbMute, @NonNull ImageView ivVbSpectrumLeft,
      @NonNull ImageView ivVbSpectrumRight, @NonNull VbKnobSeekBar ksbVb,
      @NonNull SkinCompatSizeSpace ksbVbSpace, @NonNull SkinCompatSizeSpace ksbVbSpaceBottom,
      @NonNull SkinCompatSizeSpace ksbVbSpaceTop, @NonNull LayoutMultimediaBinding layoutMultimedia,
      @NonNull NativeAdMainBinding layoutVbNativeAd, @NonNull SpectrumProgressBar pbLeftSpectrum,
      @NonNull SpectrumProgressBar pbRightSpectrum, @NonNull Space spaceBottomTabLayout,
      @NonNull SkinCompatSizeSpace spaceLeftSpectrum,
      @NonNull SkinCompatSizeSpace spacePbLeftSpectrum,
      @NonNull SkinCompatSizeSpace spacePbRightSpectrum, @NonNull SkinCompatSizeSpace spaceVb100,
      @NonNull SkinCompatSizeSpace spaceVb125, @NonNull SkinCompatSizeSpace spaceVb150,
      @NonNull SkinCompatSizeSpace spaceVb175, @NonNull SkinCompatSizeSpace spaceVb30,
      @NonNull SkinCompatSizeSpace spaceVb60, @NonNull SkinCompatSizeSpace spaceVbBottom,
      @NonNull SkinCompatSizeSpace spaceVbBtnBottom, @NonNull SkinCompatSizeSpace spaceVbBtnTop,
      @NonNull SkinCompatSizeSpace spaceVbMax, @NonNull SkinCompatSizeSpace spaceVbMute,
      @NonNull SkinCompatSizeSpace spaceViewRightSpectrum,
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
    this.ksbVbSpaceBottom = ksbVbSpaceBottom;
    this.ksbVbSpaceTop = ksbVbSpaceTop;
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
    this.spaceVbBottom = spaceVbBottom;
    this.spaceVbBtnBottom = spaceVbBtnBottom;
    this.spaceVbBtnTop = spaceVbBtnTop;
    this.spaceVbMax = spaceVbMax;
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
    // Returns the ConstraintLayout that bind was given; it is the top of the hierarchy every field
    // was found in.
    return rootView;
  }

  @NonNull
  public static FragmentLongVbBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout parameters are not resolved against any
    // container and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLongVbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when attachToParent is true. Passing parent still lets the
    // inflater build layout params for the root, while attaching separately below keeps the
    // returned view the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.fragment_long_vb, parent, false);
    // With attachToParent true, parent must be non-null; a null parent fails here at addView with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind behaves the same whether or not the root was attached, since it only searches within
    // the root.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose hierarchy contains every required id. The view itself
   * must be a ConstraintLayout, or the cast at the end throws ClassCastException even after all
   * lookups succeed.
   */
  @NonNull
  public static FragmentLongVbBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break; only a
    // run in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.iv_vb_100;
      // findViewById searches the root and its descendants and returns null when no view has the
      // id. The typed assignment also requires the found view to have the declared class, or a
      // ClassCastException is thrown here.
      ImageView ivVb100 = rootView.findViewById(id);
      if (ivVb100 == null) {
        break missingId;
      }

      id = R.id.iv_vb_125;
      ImageView ivVb125 = rootView.findViewById(id);
      // Example: if iv_vb_100 is found but iv_vb_125 is not, id holds R.id.iv_vb_125 when this
      // break runs, so the error names iv_vb_125 and none of the later views are looked up.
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

      id = R.id.ksb_vb_space_bottom;
      SkinCompatSizeSpace ksbVbSpaceBottom = rootView.findViewById(id);
      if (ksbVbSpaceBottom == null) {
        break missingId;
      }

      id = R.id.ksb_vb_space_top;
      SkinCompatSizeSpace ksbVbSpaceTop = rootView.findViewById(id);
      if (ksbVbSpaceTop == null) {
        break missingId;
      }

      id = R.id.layout_multimedia;
      // Looked up as a plain View because it is handed to LayoutMultimediaBinding.bind, which
      // resolves that child's own views.
      View layoutMultimedia = rootView.findViewById(id);
      if (layoutMultimedia == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      LayoutMultimediaBinding binding_layoutMultimedia = LayoutMultimediaBinding.bind(layoutMultimedia);

      id = R.id.layout_vb_native_ad;
      View layoutVbNativeAd = rootView.findViewById(id);
      if (layoutVbNativeAd == null) {
        break missingId;
      }
      // Same pattern as the multimedia child: the nested binding is built only once its root view
      // is known to exist.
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

      id = R.id.space_vb_bottom;
      SkinCompatSizeSpace spaceVbBottom = rootView.findViewById(id);
      if (spaceVbBottom == null) {
        break missingId;
      }

      id = R.id.space_vb_btn_bottom;
      SkinCompatSizeSpace spaceVbBtnBottom = rootView.findViewById(id);
      if (spaceVbBtnBottom == null) {
        break missingId;
      }

      id = R.id.space_vb_btn_top;
      SkinCompatSizeSpace spaceVbBtnTop = rootView.findViewById(id);
      if (spaceVbBtnTop == null) {
        break missingId;
      }

      id = R.id.space_vb_max;
      SkinCompatSizeSpace spaceVbMax = rootView.findViewById(id);
      if (spaceVbMax == null) {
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

      // This id is camel case, unlike the others, so an error for it reads statusBarFitView rather
      // than an underscored name.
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

      // A plain View lookup accepts any view class with this id, so unlike the typed lookups it
      // cannot throw ClassCastException.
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

      // Reached only when all lookups succeed; the two nested bindings are passed in place of
      // their root views.
      return new FragmentLongVbBinding((ConstraintLayout) rootView, ivVb100, ivVb125, ivVb150,
          ivVb175, ivVb30, ivVb60, ivVbMax, ivVbMute, ivVbSpectrumLeft, ivVbSpectrumRight, ksbVb,
          ksbVbSpace, ksbVbSpaceBottom, ksbVbSpaceTop, binding_layoutMultimedia,
          binding_layoutVbNativeAd, pbLeftSpectrum, pbRightSpectrum, spaceBottomTabLayout,
          spaceLeftSpectrum, spacePbLeftSpectrum, spacePbRightSpectrum, spaceVb100, spaceVb125,
          spaceVb150, spaceVb175, spaceVb30, spaceVb60, spaceVbBottom, spaceVbBtnBottom,
          spaceVbBtnTop, spaceVbMax, spaceVbMute, spaceViewRightSpectrum, statusBarFitView,
          tvVolumeBooster, viewLeftSpectrum, viewRightSpectrum);
    }
    // id still holds the id of the first missing view. getResourceName turns it into a name of the
    // form package:id/entry, for example ending in :id/iv_vb_125 in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking a required view fails at bind time rather than later,
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
