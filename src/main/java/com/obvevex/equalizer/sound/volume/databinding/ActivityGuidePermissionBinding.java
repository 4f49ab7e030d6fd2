/*
 * Binds the activity_guide_permission layout to typed view fields. An inflate overload builds the
 * view tree and passes its root to bind. bind finds each required child by id in a fixed order,
 * stops at the first absent one, and otherwise passes them all to the private constructor. The
 * root ConstraintLayout is exposed twice, through getRoot and through the clRoot field.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class ActivityGuidePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Holds the same object as rootView; bind assigns the cast root rather than searching the tree
   * for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip;

  private ActivityGuidePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull CardView cvIcon, @NonNull ImageView ivBg, @NonNull ImageView ivSwitch,
      @NonNull TextView tvAppName, @NonNull TextView tvOk, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.cvIcon = cvIcon;
    this.ivBg = ivBg;
    this.ivSwitch = ivSwitch;
    this.tvAppName = tvAppName;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the XML root are not turned into layout
    // params, because LayoutInflater has no parent to generate them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is this layout's root, then attaches it by
    // hand. Passing attachToParent true with a null parent makes the addView call throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_guide_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidePermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      // No lookup or null check is needed here: the root is the view passed in, so clRoot can
      // never be missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cv_icon;
      CardView cvIcon = rootView.findViewById(R.id.cv_icon);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(R.id.iv_switch);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(R.id.tv_app_name);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityGuidePermissionBinding((ConstraintLayout) rootView, clContent, clRoot,
          cvIcon, ivBg, ivSwitch, tvAppName, tvOk, tvTip);
    }
    // Turns the recorded id into its full package:type/entry resource name, so the message names
    // the view that was absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
