/*
 * Holds typed references to the views of the exit native ad layout, whose root is a Google Mobile
 * Ads NativeAdView. Callers get an instance only through inflate, which builds the layout and then
 * calls bind, or by calling bind on a view that is already inflated. bind looks up each child by
 * id in a fixed order and stops at the first one it cannot find. The private constructor only
 * stores what bind found, so every public field is non-null for the life of the binding.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutExitNativeAdBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It is the same object as unifiedNativeAdView,
   * because bind casts the one root view for both.
   */
  @NonNull
  private final NativeAdView rootView;

  /**
   * A Barrier positions itself from the edges of the views it references. bind still requires it,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierContentBottom;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final CardView cvMvNativeAdMedia;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to every view the layout lists as a
   * member, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group groupAd;

  @NonNull
  public final Group groupAdStar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMediaBigInnerPut;

  @NonNull
  public final MediaView mvNativeAdMedia;

  @NonNull
  public final AppCompatRatingBar rbStarCount;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentStar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleStar;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field aliases getRoot().
   */
  @NonNull
  public final NativeAdView unifiedNativeAdView;

  @NonNull
  public final TextView viewAdSign;

  @NonNull
  public final TextView viewAdSignStar;

  private LayoutExitNativeAdBinding(@NonNull NativeAdView rootView,
      @NonNull Barrier barrierContentBottom, @NonNull CardView cvIcon,
      @NonNull CardView cvMvNativeAdMedia, @NonNull Group groupAd, @NonNull Group groupAdStar,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMediaBigInnerPut,
      @NonNull MediaView mvNativeAdMedia, @NonNull AppCompatRatingBar rbStarCount,
      @NonNull TextView tvAction, @NonNull TextView tvContent, @NonNull TextView tvContentStar,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleStar,
      @NonNull NativeAdView unifiedNativeAdView, @NonNull TextView viewAdSign,
      @NonNull TextView viewAdSignStar) {
    this.rootView = rootView;
    this.barrierContentBottom = barrierContentBottom;
    this.cvIcon = cvIcon;
    this.cvMvNativeAdMedia = cvMvNativeAdMedia;
    this.groupAd = groupAd;
    this.groupAdStar = groupAdStar;
    this.ivIcon = ivIcon;
    this.ivMediaBigInnerPut = ivMediaBigInnerPut;
    this.mvNativeAdMedia = mvNativeAdMedia;
    this.rbStarCount = rbStarCount;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvContentStar = tvContentStar;
    this.tvTitle = tvTitle;
    this.tvTitleStar = tvTitleStar;
    this.unifiedNativeAdView = unifiedNativeAdView;
    this.viewAdSign = viewAdSign;
    this.viewAdSignStar = viewAdSignStar;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExitNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExitNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from its XML, while the
    // fixed false keeps it detached. Attaching by hand below means bind always receives the
    // layout's own root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.layout_exit_native_ad, parent, false);
    // A true flag needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the NativeAdView root of this layout, because the root casts throw
   * ClassCastException otherwise. Each child cast also throws ClassCastException if a view with
   * the expected id has a different type.
   */
  @NonNull
  public static LayoutExitNativeAdBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below, which reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was missing.
      id = R.id.barrier_content_bottom;
      Barrier barrierContentBottom = (Barrier) rootView.findViewById(id);
      if (barrierContentBottom == null) {
        break missingId;
      }

      id = R.id.cv_icon;
      CardView cvIcon = (CardView) rootView.findViewById(id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.cv_mv_native_ad_media;
      CardView cvMvNativeAdMedia = (CardView) rootView.findViewById(id);
      if (cvMvNativeAdMedia == null) {
        break missingId;
      }

      id = R.id.groupAd;
      Group groupAd = (Group) rootView.findViewById(id);
      if (groupAd == null) {
        break missingId;
      }

      id = R.id.groupAdStar;
      Group groupAdStar = (Group) rootView.findViewById(id);
      if (groupAdStar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_media_big_inner_put;
      ImageView ivMediaBigInnerPut = (ImageView) rootView.findViewById(id);
      if (ivMediaBigInnerPut == null) {
        break missingId;
      }

      id = R.id.mv_native_ad_media;
      MediaView mvNativeAdMedia = (MediaView) rootView.findViewById(id);
      if (mvNativeAdMedia == null) {
        break missingId;
      }

      id = R.id.rbStarCount;
      AppCompatRatingBar rbStarCount = (AppCompatRatingBar) rootView.findViewById(id);
      if (rbStarCount == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = (TextView) rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentStar;
      TextView tvContentStar = (TextView) rootView.findViewById(id);
      if (tvContentStar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleStar;
      TextView tvTitleStar = (TextView) rootView.findViewById(id);
      if (tvTitleStar == null) {
        break missingId;
      }

      // The root doubles as the ad view, so it needs no lookup or null check. Because this cast
      // runs before the viewAdSign lookups, a root of the wrong type throws ClassCastException
      // even if viewAdSign is also missing.
      NativeAdView unifiedNativeAdView = (NativeAdView) rootView;

      id = R.id.viewAdSign;
      TextView viewAdSign = (TextView) rootView.findViewById(id);
      if (viewAdSign == null) {
        break missingId;
      }

      id = R.id.viewAdSignStar;
      TextView viewAdSignStar = (TextView) rootView.findViewById(id);
      if (viewAdSignStar == null) {
        break missingId;
      }

      return new LayoutExitNativeAdBinding((NativeAdView) rootView, barrierContentBottom, cvIcon,
          cvMvNativeAdMedia, groupAd, groupAdStar, ivIcon, ivMediaBigInnerPut, mvNativeAdMedia,
          rbStarCount, tvAction, tvContent, tvContentStar, tvTitle, tvTitleStar, unifiedNativeAdView,
          viewAdSign, viewAdSignStar);
    }
    // Example: if tvContentStar is absent, id still holds R.id.tvContentStar. getResourceName
    // turns it into its package:id/tvContentStar form, and the message is the fixed prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
