/*
 * Wraps the inflated subscription-screen layout, rooted at a FrameLayout, and keeps typed
 * references to the twenty-three child views the screen uses. Both inflate overloads load the
 * layout and pass the root to bind. bind looks up every child by id in a fixed order and only then
 * calls the private constructor, which copies each reference into a final field. If any lookup
 * returns null, the remaining lookups are skipped and a NullPointerException names that id, so a
 * partially filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.basic.withoutbinding.view.StatusBarFitView;
import com.obvevex.equalizer.sound.volume.R;

public final class ActivitySubscribeBinding implements ViewBinding {
  /**
   * Not looked up by id; bind casts the view it was given to FrameLayout and stores it here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field in this class, it is non-null because bind builds the object only
   * after all twenty-three lookups have returned a view.
   */
  @NonNull
  public final ConstraintLayout clSubscribeAd;

  @NonNull
  public final ImageView ivSubTime;

  @NonNull
  public final ImageView ivSubscribeAd;

  @NonNull
  public final ImageView ivSubscribeClose;

  @NonNull
  public final ImageView ivSubscribeTheme;

  @NonNull
  public final RecyclerView rvListSubscribe;

  @NonNull
  public final Space spaceSubscribe;

  @NonNull
  public final StatusBarFitView statusBarFitView;

  @NonNull
  public final TextView tvFirstIndex;

  @NonNull
  public final TextView tvPremiumVersion;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSecondIndex;

  @NonNull
  public final TextView tvSubTime;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSubscribeAd;

  @NonNull
  public final TextView tvSubscribeTheme;

  @NonNull
  public final TextView tvSubscriptionDetail;

  @NonNull
  public final TextView tvSubscriptionDetailFirst;

  @NonNull
  public final TextView tvSubscriptionDetailSecond;

  @NonNull
  public final TextView tvSubscriptionDetailThird;

  @NonNull
  public final TextView tvThirdIndex;

  /**
   * Typed as plain View, so an element with this id can be of any view class without making the
   * assignment in bind fail.
   */
  @NonNull
  public final View viewSubscribeTimeBg;

  @NonNull
  public final ViewPager2 vpSubscriptionBanner;

  /**
   * The argument order must match the call in bind. Many neighbouring parameters share the type
   * TextView or ImageView, so swapped arguments would still compile and would attach the wrong
   * view to a field.
   */
  private ActivitySubscribeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSubscribeAd, @NonNull ImageView ivSubTime,
      @NonNull ImageView ivSubscribeAd, @NonNull ImageView ivSubscribeClose,
      @NonNull ImageView ivSubscribeTheme, @NonNull RecyclerView rvListSubscribe,
      @NonNull Space spaceSubscribe, @NonNull StatusBarFitView statusBarFitView,
      @NonNull TextView tvFirstIndex, @NonNull TextView tvPremiumVersion,
      @NonNull TextView tvRestore, @NonNull TextView tvSecondIndex, @NonNull TextView tvSubTime,
      @NonNull TextView tvSubscribe, @NonNull TextView tvSubscribeAd,
      @NonNull TextView tvSubscribeTheme, @NonNull TextView tvSubscriptionDetail,
      @NonNull TextView tvSubscriptionDetailFirst, @NonNull TextView tvSubscriptionDetailSecond,
      @NonNull TextView tvSubscriptionDetailThird, @NonNull TextView tvThirdIndex,
      @NonNull View viewSubscribeTimeBg, @NonNull ViewPager2 vpSubscriptionBanner) {
    this.rootView = rootView;
    this.clSubscribeAd = clSubscribeAd;
    this.ivSubTime = ivSubTime;
    this.ivSubscribeAd = ivSubscribeAd;
    this.ivSubscribeClose = ivSubscribeClose;
    this.ivSubscribeTheme = ivSubscribeTheme;
    this.rvListSubscribe = rvListSubscribe;
    this.spaceSubscribe = spaceSubscribe;
    this.statusBarFitView = statusBarFitView;
    this.tvFirstIndex = tvFirstIndex;
    this.tvPremiumVersion = tvPremiumVersion;
    this.tvRestore = tvRestore;
    this.tvSecondIndex = tvSecondIndex;
    this.tvSubTime = tvSubTime;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribeAd = tvSubscribeAd;
    this.tvSubscribeTheme = tvSubscribeTheme;
    this.tvSubscriptionDetail = tvSubscriptionDetail;
    this.tvSubscriptionDetailFirst = tvSubscriptionDetailFirst;
    this.tvSubscriptionDetailSecond = tvSubscriptionDetailSecond;
    this.tvSubscriptionDetailThird = tvSubscriptionDetailThird;
    this.tvThirdIndex = tvThirdIndex;
    this.viewSubscribeTimeBg = viewSubscribeTimeBg;
    this.vpSubscriptionBanner = vpSubscriptionBanner;
  }

  /**
   * Narrows the return type from View to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached; placing
   * getRoot() in a hierarchy is left to the caller.
   */
  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return the parent instead of the layout's root, which
    // bind could not use. Inflating unattached and adding the view afterwards keeps root pointing
    // at the layout's own root.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups run in field order, and the first null ends the block. Later views are not
    // checked, so only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.cl_subscribe_ad;
      // findViewById searches rootView itself and all its descendants, and its generic result is
      // cast to the declared type. An element with this id but of another class therefore fails
      // with ClassCastException instead of taking the missing-view path.
      ConstraintLayout clSubscribeAd = rootView.findViewById(id);
      if (clSubscribeAd == null) {
        break missingId;
      }

      id = R.id.iv_sub_time;
      ImageView ivSubTime = rootView.findViewById(id);
      if (ivSubTime == null) {
        break missingId;
      }

      id = R.id.iv_subscribe_ad;
      ImageView ivSubscribeAd = rootView.findViewById(id);
      if (ivSubscribeAd == null) {
        break missingId;
      }

      id = R.id.iv_subscribe_close;
      ImageView ivSubscribeClose = rootView.findViewById(id);
      if (ivSubscribeClose == null) {
        break missingId;
      }

      id = R.id.iv_subscribe_theme;
      ImageView ivSubscribeTheme = rootView.findViewById(id);
      if (ivSubscribeTheme == null) {
        break missingId;
      }

      id = R.id.rv_list_subscribe;
      RecyclerView rvListSubscribe = rootView.findViewById(id);
      if (rvListSubscribe == null) {
        break missingId;
      }

      id = R.id.space_subscribe;
      Space spaceSubscribe = rootView.findViewById(id);
      if (spaceSubscribe == null) {
        break missingId;
      }

      id = R.id.statusBarFitView;
      StatusBarFitView statusBarFitView = rootView.findViewById(id);
      if (statusBarFitView == null) {
        break missingId;
      }

      id = R.id.tv_first_index;
      TextView tvFirstIndex = rootView.findViewById(id);
      if (tvFirstIndex == null) {
        break missingId;
      }

      id = R.id.tv_premium_version;
      TextView tvPremiumVersion = rootView.findViewById(id);
      if (tvPremiumVersion == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = rootView.findViewById(id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_second_index;
      TextView tvSecondIndex = rootView.findViewById(id);
      if (tvSecondIndex == null) {
        break missingId;
      }

      id = R.id.tv_sub_time;
      TextView tvSubTime = rootView.findViewById(id);
      if (tvSubTime == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_ad;
      TextView tvSubscribeAd = rootView.findViewById(id);
      if (tvSubscribeAd == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_theme;
      TextView tvSubscribeTheme = rootView.findViewById(id);
      if (tvSubscribeTheme == null) {
        break missingId;
      }

      id = R.id.tv_subscription_detail;
      TextView tvSubscriptionDetail = rootView.findViewById(id);
      if (tvSubscriptionDetail == null) {
        break missingId;
      }

      id = R.id.tv_subscription_detail_first;
      TextView tvSubscriptionDetailFirst = rootView.findViewById(id);
      if (tvSubscriptionDetailFirst == null) {
        break missingId;
      }

      id = R.id.tv_subscription_detail_second;
      TextView tvSubscriptionDetailSecond = rootView.findViewById(id);
      if (tvSubscriptionDetailSecond == null) {
        break missingId;
      }

      id = R.id.tv_subscription_detail_third;
      TextView tvSubscriptionDetailThird = rootView.findViewById(id);
      if (tvSubscriptionDetailThird == null) {
        break missingId;
      }

      id = R.id.tv_third_index;
      TextView tvThirdIndex = rootView.findViewById(id);
      if (tvThirdIndex == null) {
        break missingId;
      }

      id = R.id.view_subscribe_time_bg;
      View viewSubscribeTimeBg = rootView.findViewById(id);
      if (viewSubscribeTimeBg == null) {
        break missingId;
      }

      id = R.id.vp_subscription_banner;
      ViewPager2 vpSubscriptionBanner = rootView.findViewById(id);
      if (vpSubscriptionBanner == null) {
        break missingId;
      }

      // The FrameLayout cast comes after every lookup, so a root of another type is detected only
      // once all children have been found.
      return new ActivitySubscribeBinding((FrameLayout) rootView, clSubscribeAd, ivSubTime,
          ivSubscribeAd, ivSubscribeClose, ivSubscribeTheme, rvListSubscribe, spaceSubscribe,
          statusBarFitView, tvFirstIndex, tvPremiumVersion, tvRestore, tvSecondIndex, tvSubTime,
          tvSubscribe, tvSubscribeAd, tvSubscribeTheme, tvSubscriptionDetail,
          tvSubscriptionDetailFirst, tvSubscriptionDetailSecond, tvSubscriptionDetailThird,
          tvThirdIndex, viewSubscribeTimeBg, vpSubscriptionBanner);
    }
    // Reached only through a break. For example, if tv_restore is the only absent view, the ten
    // lookups before it succeed, id holds R.id.tv_restore, and the message ends with its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
