/*
 * Binds layout_banner_ad, a ConstraintLayout root containing two further ConstraintLayouts, a
 * CardView, two ImageViews, a RatingBar and three TextViews. inflate creates the tree, and bind
 * looks up all nine children by ID in a fixed order. It builds the binding only when every child
 * is present and otherwise throws with the resource name of the first missing ID.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class LayoutBannerAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdAdIcon;

  /**
   * Both clAdapterBannerAd and clNativeBannerAd must exist in the layout, and bind throws if
   * either is absent, separately from the root, which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clAdapterBannerAd;

  @NonNull
  public final ConstraintLayout clNativeBannerAd;

  @NonNull
  public final ImageView ivAdIcon;

  @NonNull
  public final ImageView ivIdLabel;

  @NonNull
  public final RatingBar rbAd;

  @NonNull
  public final TextView tvAdContent;

  @NonNull
  public final TextView tvAdDownload;

  @NonNull
  public final TextView tvAdTitle;

  /**
   * Private, so instances exist only through bind, after all nine lookups have succeeded.
   */
  private LayoutBannerAdBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdAdIcon,
      @NonNull ConstraintLayout clAdapterBannerAd, @NonNull ConstraintLayout clNativeBannerAd,
      @NonNull ImageView ivAdIcon, @NonNull ImageView ivIdLabel, @NonNull RatingBar rbAd,
      @NonNull TextView tvAdContent, @NonNull TextView tvAdDownload, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.cdAdIcon = cdAdIcon;
    this.clAdapterBannerAd = clAdapterBannerAd;
    this.clNativeBannerAd = clNativeBannerAd;
    this.ivAdIcon = ivAdIcon;
    this.ivIdLabel = ivIdLabel;
    this.rbAd = rbAd;
    this.tvAdContent = tvAdContent;
    this.tvAdDownload = tvAdDownload;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false lets the parent supply layout params without adding the view; the explicit
    // addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerAdBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so the code after the labeled block can name the
    // one that returned null.
    int id;
    missingId: {
      id = R.id.cd_ad_icon;
      CardView cdAdIcon = rootView.findViewById(id);
      if (cdAdIcon == null) {
        break missingId;
      }

      id = R.id.cl_adapter_banner_ad;
      // findViewById searches the whole subtree from rootView, so these containers may be nested
      // anywhere under the root; the ConstraintLayout type makes the assignment throw
      // ClassCastException if a different kind of view has this ID.
      ConstraintLayout clAdapterBannerAd = rootView.findViewById(id);
      if (clAdapterBannerAd == null) {
        break missingId;
      }

      id = R.id.cl_native_banner_ad;
      ConstraintLayout clNativeBannerAd = rootView.findViewById(id);
      if (clNativeBannerAd == null) {
        break missingId;
      }

      id = R.id.iv_ad_icon;
      ImageView ivAdIcon = rootView.findViewById(id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.iv_id_label;
      ImageView ivIdLabel = rootView.findViewById(id);
      if (ivIdLabel == null) {
        break missingId;
      }

      id = R.id.rb_ad;
      RatingBar rbAd = rootView.findViewById(id);
      if (rbAd == null) {
        break missingId;
      }

      id = R.id.tv_ad_content;
      TextView tvAdContent = rootView.findViewById(id);
      if (tvAdContent == null) {
        break missingId;
      }

      id = R.id.tv_ad_download;
      TextView tvAdDownload = rootView.findViewById(id);
      if (tvAdDownload == null) {
        break missingId;
      }

      // This is the last lookup: if only tv_ad_title were missing, the eight earlier lookups would
      // pass and the message would name tv_ad_title.
      id = R.id.tv_ad_title;
      TextView tvAdTitle = rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      return new LayoutBannerAdBinding((ConstraintLayout) rootView, cdAdIcon, clAdapterBannerAd,
          clNativeBannerAd, ivAdIcon, ivIdLabel, rbAd, tvAdContent, tvAdDownload, tvAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
