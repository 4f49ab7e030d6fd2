/*
 * Binds the drawer layout by looking up each of its child views by id once and holding them in
 * final public fields, so callers reach them without repeated searches. Both inflate overloads end
 * in bind, and bind ends in the private constructor, which is the only way to obtain an instance.
 * That gives every field a non-null value or no instance at all. bind checks ids in a fixed order,
 * and the first absent view stops the search and raises a NullPointerException naming that id.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class LayoutDrawerBinding implements ViewBinding {
  /**
   * Holds the object bind received; getRoot returns it unchanged rather than a copy or a new
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdIcon;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivDrawerBg;

  @NonNull
  public final ImageView ivDrawerText;

  @NonNull
  public final ImageView ivDrawerVip;

  @NonNull
  public final ImageView ivImportantPermission;

  @NonNull
  public final ImageView ivNumericCurve;

  @NonNull
  public final ImageView ivNumericCurveSelector;

  @NonNull
  public final ImageView ivPolicy;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSubscription;

  @NonNull
  public final ImageView ivSubscriptionGo;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final ImageView ivVibration;

  @NonNull
  public final ImageView ivVibrationSelector;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llDefault;

  /**
   * Typed as ConstraintLayout rather than LinearLayout. The layout must declare this id on a
   * ConstraintLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llImportantPermission;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llNumericCurve;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Also a ConstraintLayout despite sharing the ll prefix with the LinearLayout fields; the same
   * type requirement applies in bind.
   */
  @NonNull
  public final ConstraintLayout llSubscription;

  @NonNull
  public final LinearLayout llTheme;

  @NonNull
  public final LinearLayout llVibration;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvImportantPermission;

  @NonNull
  public final TextView tvNumericCurve;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvVibration;

  /**
   * Declared as plain View, so the layout may use any View subclass for this id and bind accepts
   * it without a cast failure.
   */
  @NonNull
  public final View viewDrawer;

  @NonNull
  public final View viewRedCircle;

  /**
   * Private, so only bind can build an instance, and it calls this only after every lookup
   * returned non-null. The argument order must match the call in bind exactly, because several
   * parameters share a type and a swap would compile silently.
   */
  private LayoutDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdIcon,
      @NonNull ImageView ivDefault, @NonNull ImageView ivDrawerBg, @NonNull ImageView ivDrawerText,
      @NonNull ImageView ivDrawerVip, @NonNull ImageView ivImportantPermission,
      @NonNull ImageView ivNumericCurve, @NonNull ImageView ivNumericCurveSelector,
      @NonNull ImageView ivPolicy, @NonNull ImageView ivShare, @NonNull ImageView ivSubscription,
      @NonNull ImageView ivSubscriptionGo, @NonNull ImageView ivTheme,
      @NonNull ImageView ivVibration, @NonNull ImageView ivVibrationSelector,
      @NonNull LinearLayout llAd, @NonNull LinearLayout llDefault,
      @NonNull ConstraintLayout llImportantPermission, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llNumericCurve, @NonNull LinearLayout llPolicy,
      @NonNull LinearLayout llShare, @NonNull ConstraintLayout llSubscription,
      @NonNull LinearLayout llTheme, @NonNull LinearLayout llVibration, @NonNull TextView tvDefault,
      @NonNull TextView tvImportantPermission, @NonNull TextView tvNumericCurve,
      @NonNull TextView tvPolicy, @NonNull TextView tvShare, @NonNull TextView tvSubscription,
      @NonNull TextView tvTheme, @NonNull TextView tvVibration, @NonNull View viewDrawer,
      @NonNull View viewRedCircle) {
    this.rootView = rootView;
    this.ivAdIcon = ivAdIcon;
    this.ivDefault = ivDefault;
    this.ivDrawerBg = ivDrawerBg;
    this.ivDrawerText = ivDrawerText;
    this.ivDrawerVip = ivDrawerVip;
    this.ivImportantPermission = ivImportantPermission;
    this.ivNumericCurve = ivNumericCurve;
    this.ivNumericCurveSelector = ivNumericCurveSelector;
    this.ivPolicy = ivPolicy;
    this.ivShare = ivShare;
    this.ivSubscription = ivSubscription;
    this.ivSubscriptionGo = ivSubscriptionGo;
    this.ivTheme = ivTheme;
    this.ivVibration = ivVibration;
    this.ivVibrationSelector = ivVibrationSelector;
    this.llAd = llAd;
    this.llDefault = llDefault;
    this.llImportantPermission = llImportantPermission;
    this.llMore = llMore;
    this.llNumericCurve = llNumericCurve;
    this.llPolicy = llPolicy;
    this.llShare = llShare;
    this.llSubscription = llSubscription;
    this.llTheme = llTheme;
    this.llVibration = llVibration;
    this.tvDefault = tvDefault;
    this.tvImportantPermission = tvImportantPermission;
    this.tvNumericCurve = tvNumericCurve;
    this.tvPolicy = tvPolicy;
    this.tvShare = tvShare;
    this.tvSubscription = tvSubscription;
    this.tvTheme = tvTheme;
    this.tvVibration = tvVibration;
    this.viewDrawer = viewDrawer;
    this.viewRedCircle = viewRedCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that was passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand instead of being passed through: the inflater gets the
    // parent only to compute layout params, and addView attaches the root when asked. Either way
    // bind receives the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Leaving this labelled block early skips the return and falls through to the throw. Reaching
    // its end is impossible without returning.
    missingId: {
      // findViewById searches rootView and its descendants, so a matching id nested anywhere in
      // the tree satisfies the check, not only a direct child.
      id = R.id.iv_ad_icon;
      ImageView ivAdIcon = rootView.findViewById(id);
      if (ivAdIcon == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and the first null ends the search. If iv_ad_icon is
      // found but both iv_default and tv_theme are missing, id is left at iv_default and tv_theme
      // is never checked, so only one missing id is reported per call.
      id = R.id.iv_default;
      ImageView ivDefault = rootView.findViewById(id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_drawer_bg;
      ImageView ivDrawerBg = rootView.findViewById(id);
      if (ivDrawerBg == null) {
        break missingId;
      }

      id = R.id.iv_drawer_text;
      ImageView ivDrawerText = rootView.findViewById(id);
      if (ivDrawerText == null) {
        break missingId;
      }

      id = R.id.iv_drawer_vip;
      ImageView ivDrawerVip = rootView.findViewById(id);
      if (ivDrawerVip == null) {
        break missingId;
      }

      id = R.id.iv_important_permission;
      ImageView ivImportantPermission = rootView.findViewById(id);
      if (ivImportantPermission == null) {
        break missingId;
      }

      id = R.id.iv_numeric_curve;
      ImageView ivNumericCurve = rootView.findViewById(id);
      if (ivNumericCurve == null) {
        break missingId;
      }

      id = R.id.iv_numeric_curve_selector;
      ImageView ivNumericCurveSelector = rootView.findViewById(id);
      if (ivNumericCurveSelector == null) {
        break missingId;
      }

      id = R.id.iv_policy;
      ImageView ivPolicy = rootView.findViewById(id);
      if (ivPolicy == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_subscription;
      ImageView ivSubscription = rootView.findViewById(id);
      if (ivSubscription == null) {
        break missingId;
      }

      id = R.id.iv_subscription_go;
      ImageView ivSubscriptionGo = rootView.findViewById(id);
      if (ivSubscriptionGo == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = rootView.findViewById(id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.iv_vibration;
      ImageView ivVibration = rootView.findViewById(id);
      if (ivVibration == null) {
        break missingId;
      }

      id = R.id.iv_vibration_selector;
      ImageView ivVibrationSelector = rootView.findViewById(id);
      if (ivVibrationSelector == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = rootView.findViewById(id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.ll_important_permission;
      // The generic findViewById result is cast to ConstraintLayout at this assignment. A view of
      // another type under this id fails with ClassCastException here, not with the missing-view
      // error below.
      ConstraintLayout llImportantPermission = rootView.findViewById(id);
      if (llImportantPermission == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_numeric_curve;
      LinearLayout llNumericCurve = rootView.findViewById(id);
      if (llNumericCurve == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      LinearLayout llPolicy = rootView.findViewById(id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_subscription;
      // Same ConstraintLayout cast as for ll_important_permission: a wrong view type under this id
      // fails at this assignment.
      ConstraintLayout llSubscription = rootView.findViewById(id);
      if (llSubscription == null) {
        break missingId;
      }

      id = R.id.ll_theme;
      LinearLayout llTheme = rootView.findViewById(id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.ll_vibration;
      LinearLayout llVibration = rootView.findViewById(id);
      if (llVibration == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_important_permission;
      TextView tvImportantPermission = rootView.findViewById(id);
      if (tvImportantPermission == null) {
        break missingId;
      }

      id = R.id.tv_numeric_curve;
      TextView tvNumericCurve = rootView.findViewById(id);
      if (tvNumericCurve == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = rootView.findViewById(id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = rootView.findViewById(id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_vibration;
      TextView tvVibration = rootView.findViewById(id);
      if (tvVibration == null) {
        break missingId;
      }

      id = R.id.view_drawer;
      // Any View type passes here, because the local is declared as View.
      View viewDrawer = rootView.findViewById(id);
      if (viewDrawer == null) {
        break missingId;
      }

      id = R.id.view_red_circle;
      View viewRedCircle = rootView.findViewById(id);
      if (viewRedCircle == null) {
        break missingId;
      }

      // Runs only when every lookup above succeeded. The root cast requires the layout's top
      // element to be a ConstraintLayout, or this throws ClassCastException even though every
      // child was found.
      return new LayoutDrawerBinding((ConstraintLayout) rootView, ivAdIcon, ivDefault, ivDrawerBg,
          ivDrawerText, ivDrawerVip, ivImportantPermission, ivNumericCurve, ivNumericCurveSelector,
          ivPolicy, ivShare, ivSubscription, ivSubscriptionGo, ivTheme, ivVibration,
          ivVibrationSelector, llAd, llDefault, llImportantPermission, llMore, llNumericCurve,
          llPolicy, llShare, llSubscription, llTheme, llVibration, tvDefault,
          tvImportantPermission, tvNumericCurve, tvPolicy, tvShare, tvSubscription, tvTheme,
          tvVibration, viewDrawer, viewRedCircle);
    }
    // getResourceName turns the int id back into its package:type/name form, so a missing iv_theme
    // is reported with a name ending in id/iv_theme rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the error type for a missing required view, so callers catching
    // other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
