/*
 * Holds typed references to the views of the native_ad_main layout: a FrameLayout root, a
 * NativeAdView, two ConstraintLayout Groups, and paired plain and Star variants of the title,
 * content and ad-sign text views. inflate produces the tree and forwards it to bind. bind looks up
 * fifteen views by ID and builds the binding only when all of them exist. The rating bar here is a
 * SkinCompatRatingBar from the skin.support library.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import skin.support.widget.SkinCompatRatingBar;

public final class NativeAdMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clNativeAdBg;

  @NonNull
  public final CardView cvIcon;

  /**
   * A ConstraintLayout Group, so a visibility set on it applies to every view it references.
   * groupAdStar is a second, independent Group.
   */
  @NonNull
  public final Group groupAd;

  @NonNull
  public final Group groupAdStar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SkinCompatRatingBar rbStarCount;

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
   * A NativeAdView found by ID inside the tree. It is not the root, which stays the FrameLayout
   * returned by getRoot.
   */
  @NonNull
  public final NativeAdView unifiedNativeAdView;

  @NonNull
  public final TextView viewAdSign;

  @NonNull
  public final TextView viewAdSignStar;

  private NativeAdMainBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clNativeAdBg, @NonNull CardView cvIcon, @NonNull Group groupAd,
      @NonNull Group groupAdStar, @NonNull ImageView ivIcon,
      @NonNull SkinCompatRatingBar rbStarCount, @NonNull TextView tvAction,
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
  public static NativeAdMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. addView runs only on request, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.native_ad_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdMainBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it identifies the first of the fifteen
    // views that could not be found. Later IDs are never checked.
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
      SkinCompatRatingBar rbStarCount = rootView.findViewById(R.id.rbStarCount);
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

      // All fifteen views were found. The cast requires the root to be a FrameLayout and throws
      // ClassCastException otherwise.
      return new NativeAdMainBinding((FrameLayout) rootView, clNativeAdBg, cvIcon, groupAd,
          groupAdStar, ivIcon, rbStarCount, tvAction, tvContent, tvContentStar, tvStarCount,
          tvTitle, tvTitleStar, unifiedNativeAdView, viewAdSign, viewAdSignStar);
    }
    // Builds a readable name from the failing ID. For example, a missing tvContentStar gives a
    // message ending in ":id/tvContentStar" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
