/*
 * Binds the native_ad_main_el layout, whose view IDs match those of the other native ad binding.
 * The rating bar is typed as AppCompatRatingBar rather than a skin-aware class. Both inflate
 * overloads route to bind, which finds fifteen views under a FrameLayout root and throws if any is
 * missing. The finished object exposes each view as a final public field and the root through
 * getRoot.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdMainElBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clNativeAdBg;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final Group groupAd;

  @NonNull
  public final Group groupAdStar;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as AppCompatRatingBar, so the view found under rbStarCount in this layout must be of
   * that type or a subclass.
   */
  @NonNull
  public final AppCompatRatingBar rbStarCount;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentStar;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleStar;

  /**
   * The NativeAdView sits inside the FrameLayout root rather than being the root itself.
   */
  @NonNull
  public final NativeAdView unifiedNativeAdView;

  @NonNull
  public final TextView viewAdSign;

  @NonNull
  public final TextView viewAdSignStar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private NativeAdMainElBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clNativeAdBg, @NonNull CardView cvIcon, @NonNull Group groupAd,
      @NonNull Group groupAdStar, @NonNull ImageView ivIcon,
      @NonNull AppCompatRatingBar rbStarCount, @NonNull TextView tvAction,
      @NonNull TextView tvContent, @NonNull TextView tvContentStar, @NonNull TextView tvStarCount,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleStar,
      @NonNull NativeAdView unifiedNativeAdView, @NonNull TextView viewAdSign,
      @NonNull TextView viewAdSignStar) {
    this.rootView = rootView;
    this.clNativeAdBg = clNativeAdBg;
    this.cvIcon = cvIcon;
    this.groupAd = groupAd;
    this.groupAdStar = groupAdStar;
    this.ivIcon = ivIcon;
    this.rbStarCount = rbStarCount;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvContentStar = tvContentStar;
    this.tvStarCount = tvStarCount;
    this.tvTitle = tvTitle;
    this.tvTitleStar = tvTitleStar;
    this.unifiedNativeAdView = unifiedNativeAdView;
    this.viewAdSign = viewAdSign;
    this.viewAdSignStar = viewAdSignStar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdMainElBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdMainElBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. Attaching is done
    // separately through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.native_ad_main_el, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdMainElBinding bind(@NonNull View rootView) {
    // Each assignment to id runs before its lookup. A break from the labeled block therefore
    // reports the view that failed, checked in the order cl_native_ad_bg, cv_icon, groupAd and
    // onward to viewAdSignStar.
    int id;
    missingId: {
      id = R.id.cl_native_ad_bg;
      ConstraintLayout clNativeAdBg = rootView.findViewById(R.id.cl_native_ad_bg);
      if (clNativeAdBg == null) {
        break missingId;
      }

      id = R.id.cv_icon;
      CardView cvIcon = rootView.findViewById(R.id.cv_icon);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.groupAd;
      Group groupAd = rootView.findViewById(R.id.groupAd);
      if (groupAd == null) {
        break missingId;
      }

      id = R.id.groupAdStar;
      Group groupAdStar = rootView.findViewById(R.id.groupAdStar);
      if (groupAdStar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rbStarCount;
      AppCompatRatingBar rbStarCount = rootView.findViewById(R.id.rbStarCount);
      if (rbStarCount == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = rootView.findViewById(R.id.tvAction);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentStar;
      TextView tvContentStar = rootView.findViewById(R.id.tvContentStar);
      if (tvContentStar == null) {
        break missingId;
      }

      id = R.id.tvStarCount;
      TextView tvStarCount = rootView.findViewById(R.id.tvStarCount);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleStar;
      TextView tvTitleStar = rootView.findViewById(R.id.tvTitleStar);
      if (tvTitleStar == null) {
        break missingId;
      }

      id = R.id.unifiedNativeAdView;
      NativeAdView unifiedNativeAdView = rootView.findViewById(R.id.unifiedNativeAdView);
      if (unifiedNativeAdView == null) {
        break missingId;
      }

      id = R.id.viewAdSign;
      TextView viewAdSign = rootView.findViewById(R.id.viewAdSign);
      if (viewAdSign == null) {
        break missingId;
      }

      id = R.id.viewAdSignStar;
      TextView viewAdSignStar = rootView.findViewById(R.id.viewAdSignStar);
      if (viewAdSignStar == null) {
        break missingId;
      }

      // Reached only when no lookup failed. The root cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      return new NativeAdMainElBinding((FrameLayout) rootView, clNativeAdBg, cvIcon, groupAd,
          groupAdStar, ivIcon, rbStarCount, tvAction, tvContent, tvContentStar, tvStarCount,
          tvTitle, tvTitleStar, unifiedNativeAdView, viewAdSign, viewAdSignStar);
    }
    // getResourceName yields package:type/entry. For example, a missing unifiedNativeAdView
    // produces a message ending ":id/unifiedNativeAdView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
