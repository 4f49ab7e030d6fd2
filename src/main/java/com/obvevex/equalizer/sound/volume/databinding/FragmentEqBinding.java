/*
 * Looks up every view of the fragment_eq layout once and holds each in a typed final field, so the
 * owning screen reaches its controls without repeated id lookups. Control runs from either inflate
 * overload into bind, which searches the inflated tree id by id inside one labeled block and only
 * then calls the private constructor. If any lookup fails, bind jumps past the block and throws
 * with the resource name of the first id it could not find. The knobs, multimedia and native ad
 * regions come from included layouts, so they are held as their own binding objects rather than as
 * views.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.basic.withoutbinding.view.StatusBarFitView;
import com.obvevex.equalizer.sound.volume.R;
import com.obvevex.equalizer.sound.volume.ui.view.scaleview.ScaleSkinBg9ScaleFrameLayout;
import com.obvevex.equalizer.sound.volume.ui.view.scaleview.ScaleSkinImageView;
import com.obvevex.equalizer.sound.volume.ui.view.skin.SkinCompatPlusTextView;
import com.obvevex.equalizer.sound.volume.ui.view.skin.SkinCompatSizeSpace;

public final class FragmentEqBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgScrollableLayout;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final FrameLayout flEqParameterList;

  @NonNull
  public final ImageView ivCenterBelowPlayer;

  @NonNull
  public final ImageView ivEqSwitch;

  @NonNull
  public final ImageView ivFgActivityBottom;

  @NonNull
  public final ScaleSkinImageView ivReset;

  @NonNull
  public final ScaleSkinImageView ivSave;

  @NonNull
  public final ScaleSkinBg9ScaleFrameLayout layoutEqPreset;

  /**
   * This field and the next two hold binding objects, not views. A caller reaches the knob,
   * multimedia or ad controls through a second field access, for example layoutKnobs followed by a
   * field of LayoutEqKnobsBinding.
   */
  @NonNull
  public final LayoutEqKnobsBinding layoutKnobs;

  @NonNull
  public final LayoutMultimediaBinding layoutMultimedia;

  @NonNull
  public final NativeAdMainBinding layoutNativeAd;

  @NonNull
  public final NestedScrollView nsvEqContent;

  @NonNull
  public final RecyclerView rvEqParameterList;

  /**
   * The five index-named spaces and the bar spaces below are plain Space views. The
   * SkinCompatSizeSpace fields further down are a separate type, so the two groups cannot be
   * swapped without changing the field types.
   */
  @NonNull
  public final Space space0;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final Space spaceBottomTabLayout;

  @NonNull
  public final SkinCompatSizeSpace spaceCenterEqParametersMultimedia;

  @NonNull
  public final SkinCompatSizeSpace spaceCenterPresetSave;

  @NonNull
  public final SkinCompatSizeSpace spaceEqPreset;

  @NonNull
  public final SkinCompatSizeSpace spaceEqSwitch;

  @NonNull
  public final SkinCompatSizeSpace spaceReset;

  @NonNull
  public final SkinCompatSizeSpace spaceSave;

  @NonNull
  public final Space spaceTopBar;

  @NonNull
  public final StatusBarFitView statusBarFitView;

  @NonNull
  public final SkinCompatPlusTextView tvEqPreset;

  @NonNull
  public final TextView tvEqTip;

  private FragmentEqBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgScrollableLayout,
      @NonNull ImageView bgTop, @NonNull FrameLayout flEqParameterList,
      @NonNull ImageView ivCenterBelowPlayer, @NonNull ImageView ivEqSwitch,
      @NonNull ImageView ivFgActivityBottom, @NonNull ScaleSkinImageView ivReset,
      @NonNull ScaleSkinImageView ivSave, @NonNull ScaleSkinBg9ScaleFrameLayout layoutEqPreset,
      @NonNull LayoutEqKnobsBinding layoutKnobs, @NonNull LayoutMultimediaBinding layoutMultimedia,
      @NonNull NativeAdMainBinding layoutNativeAd, @NonNull NestedScrollView nsvEqContent,
      @NonNull RecyclerView rvEqParameterList, @NonNull Space space0, @NonNull Space space1,
      @NonNull Space space2, @NonNull Space space3, @NonNull Space space4,
      @NonNull Space spaceBottomTabLayout,
      @NonNull SkinCompatSizeSpace spaceCenterEqParametersMultimedia,
      @NonNull SkinCompatSizeSpace spaceCenterPresetSave,
      @NonNull SkinCompatSizeSpace spaceEqPreset, @NonNull SkinCompatSizeSpace spaceEqSwitch,
      @NonNull SkinCompatSizeSpace spaceReset, @NonNull SkinCompatSizeSpace spaceSave,
      @NonNull Space spaceTopBar, @NonNull StatusBarFitView statusBarFitView,
      @NonNull SkinCompatPlusTextView tvEqPreset, @NonNull TextView tvEqTip) {
    // Assignment order has no effect here because every field is final and no field depends on
    // another.
    this.rootView = rootView;
    this.bgScrollableLayout = bgScrollableLayout;
    this.bgTop = bgTop;
    this.flEqParameterList = flEqParameterList;
    this.ivCenterBelowPlayer = ivCenterBelowPlayer;
    this.ivEqSwitch = ivEqSwitch;
    this.ivFgActivityBottom = ivFgActivityBottom;
    this.ivReset = ivReset;
    this.ivSave = ivSave;
    this.layoutEqPreset = layoutEqPreset;
    this.layoutKnobs = layoutKnobs;
    this.layoutMultimedia = layoutMultimedia;
    this.layoutNativeAd = layoutNativeAd;
    this.nsvEqContent = nsvEqContent;
    this.rvEqParameterList = rvEqParameterList;
    this.space0 = space0;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.spaceBottomTabLayout = spaceBottomTabLayout;
    this.spaceCenterEqParametersMultimedia = spaceCenterEqParametersMultimedia;
    this.spaceCenterPresetSave = spaceCenterPresetSave;
    this.spaceEqPreset = spaceEqPreset;
    this.spaceEqSwitch = spaceEqSwitch;
    this.spaceReset = spaceReset;
    this.spaceSave = spaceSave;
    this.spaceTopBar = spaceTopBar;
    this.statusBarFitView = statusBarFitView;
    this.tvEqPreset = tvEqPreset;
    this.tvEqTip = tvEqTip;
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast. The return type is narrower
   * than the interface's View, so callers get ConstraintLayout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the views with no parent. The root's layout params are then not resolved against any
   * container, and the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent.addView throws a
   * NullPointerException after inflation has already run.
   */
  @NonNull
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. LayoutInflater returns
    // the parent rather than the layout root when attachToRoot is true, and bind needs the layout
    // root. Passing parent still lets the root get layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_eq, parent, false);
    // Attaches manually after inflating so the result of the inflate call stays the layout's own
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a view missing from R.layout.fragment_eq is reported in
    // the same way as in a direct bind call.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all the required ids, not only one just inflated. Each
   * lookup uses findViewById on rootView, so a matching id anywhere below it counts, and the first
   * match in search order is taken.
   */
  @NonNull
  public static FragmentEqBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a break it still names the id that failed, which
    // the error message below depends on.
    int id;
    // Each failed lookup breaks out of this block, so the code after it runs only on failure. A
    // successful pass returns from inside the block. Lookups stop at the first missing id, and
    // later ids are not checked.
    missingId: {
      // Lookups run in this fixed sequence. If two ids are missing, the error names whichever
      // comes first here; for example, a layout lacking both iv_save and tv_eq_tip reports
      // iv_save.
      id = R.id.bg_scrollable_layout;
      ImageView bgScrollableLayout = rootView.findViewById(id);
      if (bgScrollableLayout == null) {
        break missingId;
      }

      id = R.id.bg_top;
      ImageView bgTop = rootView.findViewById(id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.fl_eq_parameter_list;
      FrameLayout flEqParameterList = rootView.findViewById(id);
      if (flEqParameterList == null) {
        break missingId;
      }

      id = R.id.iv_center_below_player;
      ImageView ivCenterBelowPlayer = rootView.findViewById(id);
      if (ivCenterBelowPlayer == null) {
        break missingId;
      }

      id = R.id.iv_eq_switch;
      ImageView ivEqSwitch = rootView.findViewById(id);
      if (ivEqSwitch == null) {
        break missingId;
      }

      id = R.id.iv_fg_activity_bottom;
      ImageView ivFgActivityBottom = rootView.findViewById(id);
      if (ivFgActivityBottom == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ScaleSkinImageView ivReset = rootView.findViewById(id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ScaleSkinImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.layout_eq_preset;
      ScaleSkinBg9ScaleFrameLayout layoutEqPreset = rootView.findViewById(id);
      if (layoutEqPreset == null) {
        break missingId;
      }

      id = R.id.layout_knobs;
      // Typed as View because only its presence is checked here. Its children are resolved by the
      // nested binding's own bind call below.
      View layoutKnobs = rootView.findViewById(id);
      if (layoutKnobs == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Any failure
      // inside it propagates out of this method unchanged.
      LayoutEqKnobsBinding binding_layoutKnobs = LayoutEqKnobsBinding.bind(layoutKnobs);

      id = R.id.layout_multimedia;
      View layoutMultimedia = rootView.findViewById(id);
      if (layoutMultimedia == null) {
        break missingId;
      }
      LayoutMultimediaBinding binding_layoutMultimedia = LayoutMultimediaBinding.bind(layoutMultimedia);

      id = R.id.layout_native_ad;
      View layoutNativeAd = rootView.findViewById(id);
      if (layoutNativeAd == null) {
        break missingId;
      }
      NativeAdMainBinding binding_layoutNativeAd = NativeAdMainBinding.bind(layoutNativeAd);

      id = R.id.nsv_eq_content;
      NestedScrollView nsvEqContent = rootView.findViewById(id);
      if (nsvEqContent == null) {
        break missingId;
      }

      id = R.id.rv_eq_parameter_list;
      RecyclerView rvEqParameterList = rootView.findViewById(id);
      if (rvEqParameterList == null) {
        break missingId;
      }

      id = R.id.space0;
      Space space0 = rootView.findViewById(id);
      if (space0 == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space4;
      Space space4 = rootView.findViewById(id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.space_bottom_tab_layout;
      Space spaceBottomTabLayout = rootView.findViewById(id);
      if (spaceBottomTabLayout == null) {
        break missingId;
      }

      id = R.id.space_center_eqParameters_multimedia;
      SkinCompatSizeSpace spaceCenterEqParametersMultimedia = rootView.findViewById(id);
      if (spaceCenterEqParametersMultimedia == null) {
        break missingId;
      }

      id = R.id.space_center_preset_save;
      SkinCompatSizeSpace spaceCenterPresetSave = rootView.findViewById(id);
      if (spaceCenterPresetSave == null) {
        break missingId;
      }

      id = R.id.space_eq_preset;
      SkinCompatSizeSpace spaceEqPreset = rootView.findViewById(id);
      if (spaceEqPreset == null) {
        break missingId;
      }

      id = R.id.space_eq_switch;
      SkinCompatSizeSpace spaceEqSwitch = rootView.findViewById(id);
      if (spaceEqSwitch == null) {
        break missingId;
      }

      id = R.id.space_reset;
      SkinCompatSizeSpace spaceReset = rootView.findViewById(id);
      if (spaceReset == null) {
        break missingId;
      }

      id = R.id.space_save;
      SkinCompatSizeSpace spaceSave = rootView.findViewById(id);
      if (spaceSave == null) {
        break missingId;
      }

      id = R.id.space_top_bar;
      Space spaceTopBar = rootView.findViewById(id);
      if (spaceTopBar == null) {
        break missingId;
      }

      id = R.id.statusBarFitView;
      StatusBarFitView statusBarFitView = rootView.findViewById(id);
      if (statusBarFitView == null) {
        break missingId;
      }

      id = R.id.tv_eq_preset;
      SkinCompatPlusTextView tvEqPreset = rootView.findViewById(id);
      if (tvEqPreset == null) {
        break missingId;
      }

      id = R.id.tv_eq_tip;
      TextView tvEqTip = rootView.findViewById(id);
      if (tvEqTip == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. Any other view type
      // raises ClassCastException here, even after every child lookup has succeeded.
      return new FragmentEqBinding((ConstraintLayout) rootView, bgScrollableLayout, bgTop,
          flEqParameterList, ivCenterBelowPlayer, ivEqSwitch, ivFgActivityBottom, ivReset, ivSave,
          layoutEqPreset, binding_layoutKnobs, binding_layoutMultimedia, binding_layoutNativeAd,
          nsvEqContent, rvEqParameterList, space0, space1, space2, space3, space4,
          spaceBottomTabLayout, spaceCenterEqParametersMultimedia, spaceCenterPresetSave,
          spaceEqPreset, spaceEqSwitch, spaceReset, spaceSave, spaceTopBar, statusBarFitView,
          tvEqPreset, tvEqTip);
    }
    // Turns the numeric id into its full resource name, such as package:id/entry, so the message
    // identifies the view in the layout source.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null. Callers of bind or inflate therefore
    // either get a fully populated binding or an exception, never one with some fields missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
