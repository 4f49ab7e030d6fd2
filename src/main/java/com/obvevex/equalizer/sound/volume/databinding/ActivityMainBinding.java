/*
 * Wraps the inflated main-screen layout, whose root is a DrawerLayout, and keeps typed references
 * to its child views so callers do not have to look them up again. Both inflate overloads load the
 * layout and pass the root to bind. bind finds every required child by id in a fixed order and
 * only then builds the object through the private constructor. The first id that cannot be found
 * stops the lookups and is reported by resource name in a NullPointerException, so any binding
 * that is returned has every field set.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView;
import com.basic.withoutbinding.view.StatusBarFitView;
import com.obvevex.equalizer.sound.volume.R;
import com.obvevex.equalizer.sound.volume.ui.view.scaleview.ScaleSkinImageView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the same object as dlDrawer, because bind casts the one root view and passes it for
   * both parameters.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout dlDrawer;

  @NonNull
  public final ScaleSkinImageView ivDraw;

  /**
   * Holds a nested binding rather than a view; bind builds it with LayoutBannerAdBinding.bind from
   * the view with id layout_banner_ad.
   */
  @NonNull
  public final LayoutBannerAdBinding layoutBannerAd;

  @NonNull
  public final MarqueeCircleWithShapeView marqueeCircleWithShapeView;

  @NonNull
  public final Space spaceTopBar;

  @NonNull
  public final StatusBarFitView statusBarFitView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewStub vsDrawer;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout dlDrawer,
      @NonNull ScaleSkinImageView ivDraw, @NonNull LayoutBannerAdBinding layoutBannerAd,
      @NonNull MarqueeCircleWithShapeView marqueeCircleWithShapeView, @NonNull Space spaceTopBar,
      @NonNull StatusBarFitView statusBarFitView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull ViewStub vsDrawer) {
    this.rootView = rootView;
    this.dlDrawer = dlDrawer;
    this.ivDraw = ivDraw;
    this.layoutBannerAd = layoutBannerAd;
    this.marqueeCircleWithShapeView = marqueeCircleWithShapeView;
    this.spaceTopBar = spaceTopBar;
    this.statusBarFitView = statusBarFitView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.vsDrawer = vsDrawer;
  }

  /**
   * Narrows the return type from the plain View declared by ViewBinding to DrawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so root stays the layout's own root; a
   * non-null parent still lets the inflater build layout params for it. When attachToParent is
   * true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException and not with the missing-view error.
      DrawerLayout dlDrawer = (DrawerLayout) rootView;
      id = R.id.iv_draw;
      ScaleSkinImageView ivDraw = rootView.findViewById(id);
      if (ivDraw == null) {
        break missingId;
      }

      id = R.id.layout_banner_ad;
      View layoutBannerAd = rootView.findViewById(id);
      if (layoutBannerAd == null) {
        break missingId;
      }
      // Reached only once the view has been found, so the nested bind never receives null.
      LayoutBannerAdBinding binding_layoutBannerAd = LayoutBannerAdBinding.bind(layoutBannerAd);

      id = R.id.marquee_circle_with_shape_view;
      MarqueeCircleWithShapeView marqueeCircleWithShapeView = rootView.findViewById(id);
      if (marqueeCircleWithShapeView == null) {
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

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vs_drawer;
      ViewStub vsDrawer = rootView.findViewById(id);
      if (vsDrawer == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, dlDrawer, ivDraw, binding_layoutBannerAd,
          marqueeCircleWithShapeView, spaceTopBar, statusBarFitView, tabLayout, viewPager,
          vsDrawer);
    }
    // Reached only through a break, so id holds the first id that was not found. For example, if
    // iv_draw is found but layout_banner_ad is not, id is R.id.layout_banner_ad and
    // getResourceName returns its package:type/entry name. The local name missingId does not clash
    // with the label, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
