/*
 * Binds the dialog_lock_theme layout to typed view references. Either inflate method inflates that
 * layout and passes its root to bind, which looks up fifteen child views by id in a fixed order
 * and hands them, with the root, to the private constructor. Callers then read the public final
 * fields instead of repeating id lookups. A missing child id stops binding with a
 * NullPointerException naming that id, and a root that is not a ConstraintLayout fails at the
 * final cast.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obvevex.equalizer.sound.volume.R;

public final class DialogLockThemeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind received, so after
   * inflate it is the inflated layout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked, so it is never null on a bound instance.
   */
  @NonNull
  public final FrameLayout fgLockTheme;

  @NonNull
  public final ImageView ivInviteArrow;

  @NonNull
  public final ImageView ivInviteIcon;

  @NonNull
  public final ImageView ivLockThemeBg;

  @NonNull
  public final ImageView ivLockThemeClose;

  @NonNull
  public final ImageView ivThemeVip;

  @NonNull
  public final ConstraintLayout llInvite;

  @NonNull
  public final LottieAnimationView mCdAnim;

  @NonNull
  public final TextView tvGoForPro;

  @NonNull
  public final TextView tvInviteContent;

  @NonNull
  public final TextView tvInviteCount;

  @NonNull
  public final TextView tvThemeLock;

  @NonNull
  public final TextView tvUnlockThisTheme;

  @NonNull
  public final View viewAni;

  @NonNull
  public final View viewGoForPro;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself stores the references without checks.
   */
  private DialogLockThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fgLockTheme, @NonNull ImageView ivInviteArrow,
      @NonNull ImageView ivInviteIcon, @NonNull ImageView ivLockThemeBg,
      @NonNull ImageView ivLockThemeClose, @NonNull ImageView ivThemeVip,
      @NonNull ConstraintLayout llInvite, @NonNull LottieAnimationView mCdAnim,
      @NonNull TextView tvGoForPro, @NonNull TextView tvInviteContent,
      @NonNull TextView tvInviteCount, @NonNull TextView tvThemeLock,
      @NonNull TextView tvUnlockThisTheme, @NonNull View viewAni, @NonNull View viewGoForPro) {
    this.rootView = rootView;
    this.fgLockTheme = fgLockTheme;
    this.ivInviteArrow = ivInviteArrow;
    this.ivInviteIcon = ivInviteIcon;
    this.ivLockThemeBg = ivLockThemeBg;
    this.ivLockThemeClose = ivLockThemeClose;
    this.ivThemeVip = ivThemeVip;
    this.llInvite = llInvite;
    this.mCdAnim = mCdAnim;
    this.tvGoForPro = tvGoForPro;
    this.tvInviteContent = tvInviteContent;
    this.tvInviteCount = tvInviteCount;
    this.tvThemeLock = tvThemeLock;
    this.tvUnlockThisTheme = tvUnlockThisTheme;
    this.viewAni = viewAni;
    this.viewGoForPro = viewGoForPro;
  }

  /**
   * Declares ConstraintLayout rather than ViewBinding's View return type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to apply to and the
   * root stays detached; the caller must add getRoot() to a window or view itself.
   */
  @NonNull
  public static DialogLockThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return the parent
    // rather than the inflated layout, and bind would then search and cast the wrong view; passing
    // parent still lets the root's layout params be generated from it.
    View root = inflater.inflate(R.layout.dialog_lock_theme, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided that view is a ConstraintLayout and every
   * id below is found on it or among its descendants.
   */
  @NonNull
  public static DialogLockThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order, so when several ids are missing only the first in this order
    // is reported; for example, with iv_invite_icon and view_ani both absent, the message names
    // iv_invite_icon.
    missingId: {
      id = R.id.fg_lock_theme;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type, so a view with this id but another class fails with ClassCastException instead of
      // reaching the missing-id path.
      FrameLayout fgLockTheme = rootView.findViewById(id);
      if (fgLockTheme == null) {
        break missingId;
      }

      id = R.id.iv_invite_arrow;
      ImageView ivInviteArrow = rootView.findViewById(id);
      if (ivInviteArrow == null) {
        break missingId;
      }

      id = R.id.iv_invite_icon;
      ImageView ivInviteIcon = rootView.findViewById(id);
      if (ivInviteIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock_theme_bg;
      ImageView ivLockThemeBg = rootView.findViewById(id);
      if (ivLockThemeBg == null) {
        break missingId;
      }

      id = R.id.iv_lock_theme_close;
      ImageView ivLockThemeClose = rootView.findViewById(id);
      if (ivLockThemeClose == null) {
        break missingId;
      }

      id = R.id.iv_theme_vip;
      ImageView ivThemeVip = rootView.findViewById(id);
      if (ivThemeVip == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      ConstraintLayout llInvite = rootView.findViewById(id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.mCdAnim;
      LottieAnimationView mCdAnim = rootView.findViewById(id);
      if (mCdAnim == null) {
        break missingId;
      }

      id = R.id.tv_go_for_pro;
      TextView tvGoForPro = rootView.findViewById(id);
      if (tvGoForPro == null) {
        break missingId;
      }

      id = R.id.tv_invite_content;
      TextView tvInviteContent = rootView.findViewById(id);
      if (tvInviteContent == null) {
        break missingId;
      }

      id = R.id.tv_invite_count;
      TextView tvInviteCount = rootView.findViewById(id);
      if (tvInviteCount == null) {
        break missingId;
      }

      id = R.id.tv_theme_lock;
      TextView tvThemeLock = rootView.findViewById(id);
      if (tvThemeLock == null) {
        break missingId;
      }

      id = R.id.tv_unlock_this_theme;
      TextView tvUnlockThisTheme = rootView.findViewById(id);
      if (tvUnlockThisTheme == null) {
        break missingId;
      }

      id = R.id.view_ani;
      View viewAni = rootView.findViewById(id);
      if (viewAni == null) {
        break missingId;
      }

      id = R.id.view_go_for_pro;
      View viewGoForPro = rootView.findViewById(id);
      if (viewGoForPro == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast of rootView is the last check
      // and throws ClassCastException if the layout root is another type.
      return new DialogLockThemeBinding((ConstraintLayout) rootView, fgLockTheme, ivInviteArrow,
          ivInviteIcon, ivLockThemeBg, ivLockThemeClose, ivThemeVip, llInvite, mCdAnim, tvGoForPro,
          tvInviteContent, tvInviteCount, tvThemeLock, tvUnlockThisTheme, viewAni, viewGoForPro);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message identifies
    // the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
