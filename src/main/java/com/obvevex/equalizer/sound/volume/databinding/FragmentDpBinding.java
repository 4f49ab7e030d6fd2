/*
 * Binds the fragment_dp layout, whose root must be a ConstraintLayout, to typed fields. inflate
 * builds the tree and optionally adds it to a parent, then bind looks up each required view by id.
 * For the three included layouts, bind finds the include's root view and wraps it at once with
 * that layout's own binding class. The first view that is not found ends the lookups with an
 * exception naming its id. Otherwise the private constructor stores the plain views and the nested
 * bindings together.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.basic.withoutbinding.view.StatusBarFitView;
import com.obvevex.equalizer.sound.volume.R;

/**
 * Three fields hold nested binding objects rather than views, so the views inside those included
 * layouts are reached through them.
 */
public final class FragmentDpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by LayoutCyneLixSpectrumListBinding.bind on the view found at drum_music_spectrum, so it
   * shares that subtree rather than copying it.
   */
  @NonNull
  public final LayoutCyneLixSpectrumListBinding drumMusicSpectrum;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LayoutMiniPlayerInDpBinding layoutMiniPlayerInDp;

  @NonNull
  public final NativeAdMainBinding layoutNativeAd;

  @NonNull
  public final NestedScrollView nsvEqContent;

  @NonNull
  public final RecyclerView rvDrumList;

  @NonNull
  public final RecyclerView rvShortcutList;

  @NonNull
  public final Space spaceBottomTabLayout;

  @NonNull
  public final Space spaceTopBar;

  @NonNull
  public final StatusBarFitView statusBarFitView;

  /**
   * Only bind calls this private constructor, and it does so after all ten lookups have succeeded.
   */
  private FragmentDpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCyneLixSpectrumListBinding drumMusicSpectrum, @NonNull ImageView ivSwitch,
      @NonNull LayoutMiniPlayerInDpBinding layoutMiniPlayerInDp,
      @NonNull NativeAdMainBinding layoutNativeAd, @NonNull NestedScrollView nsvEqContent,
      @NonNull RecyclerView rvDrumList, @NonNull RecyclerView rvShortcutList,
      @NonNull Space spaceBottomTabLayout, @NonNull Space spaceTopBar,
      @NonNull StatusBarFitView statusBarFitView) {
    this.rootView = rootView;
    this.drumMusicSpectrum = drumMusicSpectrum;
    this.ivSwitch = ivSwitch;
    this.layoutMiniPlayerInDp = layoutMiniPlayerInDp;
    this.layoutNativeAd = layoutNativeAd;
    this.nsvEqContent = nsvEqContent;
    this.rvDrumList = rvDrumList;
    this.rvShortcutList = rvShortcutList;
    this.spaceBottomTabLayout = spaceBottomTabLayout;
    this.spaceTopBar = spaceTopBar;
    this.statusBarFitView = statusBarFitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached root whose layout_ attributes are not yet
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the fragment root. Attaching, if
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_dp, parent, false);
    // A true attachToParent with a null parent fails at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break below jumps to the exception after this block, with id set to the id that was not
    // found.
    missingId: {
      id = R.id.drum_music_spectrum;
      View drumMusicSpectrum = rootView.findViewById(id);
      if (drumMusicSpectrum == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup, so if it throws, the remaining lookups in
      // this method never run.
      LayoutCyneLixSpectrumListBinding binddrum_music_spectrum = LayoutCyneLixSpectrumListBinding.bind(drumMusicSpectrum);

      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layout_mini_player_in_dp;
      View layoutMiniPlayerInDp = rootView.findViewById(id);
      if (layoutMiniPlayerInDp == null) {
        break missingId;
      }
      // Same pattern: find the include's root view, then wrap it with its own binding before
      // moving on.
      LayoutMiniPlayerInDpBinding bindlayoutMiniPlayerInDp = LayoutMiniPlayerInDpBinding.bind(layoutMiniPlayerInDp);

      id = R.id.layout_native_ad;
      View layoutNativeAd = rootView.findViewById(id);
      if (layoutNativeAd == null) {
        break missingId;
      }
      NativeAdMainBinding bindlayoutNativeAd = NativeAdMainBinding.bind(layoutNativeAd);

      // The NestedScrollView and both RecyclerViews are plain lookups, so their types come only
      // from the declared locals.
      id = R.id.nsv_eq_content;
      NestedScrollView nsvEqContent = rootView.findViewById(id);
      if (nsvEqContent == null) {
        break missingId;
      }

      id = R.id.rv_drum_list;
      RecyclerView rvDrumList = rootView.findViewById(id);
      if (rvDrumList == null) {
        break missingId;
      }

      id = R.id.rv_shortcut_list;
      RecyclerView rvShortcutList = rootView.findViewById(id);
      if (rvShortcutList == null) {
        break missingId;
      }

      id = R.id.space_bottom_tab_layout;
      Space spaceBottomTabLayout = rootView.findViewById(id);
      if (spaceBottomTabLayout == null) {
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

      // The ConstraintLayout cast happens only here. A root of another type fails with
      // ClassCastException after all ten lookups have passed.
      return new FragmentDpBinding((ConstraintLayout) rootView, binddrum_music_spectrum, ivSwitch,
          bindlayoutMiniPlayerInDp, bindlayoutNativeAd, nsvEqContent, rvDrumList, rvShortcutList,
          spaceBottomTabLayout, spaceTopBar, statusBarFitView);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
