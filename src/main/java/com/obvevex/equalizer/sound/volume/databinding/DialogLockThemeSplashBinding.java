/*
 * Binds the dialog_lock_theme_splash layout to typed view references. The inflate methods inflate
 * it and pass the root to bind, which resolves fifteen child views by id in a fixed order and
 * hands them, with the root, to the private constructor. Callers then use the public final fields,
 * which are resolved only once. Compared with the lock-theme binding above, fg_lock_theme must be
 * a LinearLayout here, and the lookups include iv_theme_splash_close and view_fg. Any missing id
 * raises a NullPointerException naming it, and a root of another class fails at the cast.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obvevex.equalizer.sound.volume.R;

public final class DialogLockThemeSplashBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the object bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout, so the view with id fg_lock_theme in this layout must be a
   * LinearLayout or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout fgLockTheme;

  @NonNull
  public final ImageView ivInviteArrow;

  @NonNull
  public final ImageView ivInviteIcon;

  @NonNull
  public final ImageView ivLockThemeBg;

  @NonNull
  public final ImageView ivThemeSplashClose;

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
  public final View viewFg;

  @NonNull
  public final View viewGoForPro;

  /**
   * Only bind calls this, and only after every view has been found, so all fields are non-null on
   * any instance that exists.
   */
  private DialogLockThemeSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fgLockTheme, @NonNull ImageView ivInviteArrow,
      @NonNull ImageView ivInviteIcon, @NonNull ImageView ivLockThemeBg,
      @NonNull ImageView ivThemeSplashClose, @NonNull ImageView ivThemeVip,
      @NonNull ConstraintLayout llInvite, @NonNull LottieAnimationView mCdAnim,
      @NonNull TextView tvGoForPro, @NonNull TextView tvInviteContent,
      @NonNull TextView tvInviteCount, @NonNull TextView tvThemeLock,
      @NonNull TextView tvUnlockThisTheme, @NonNull View viewFg, @NonNull View viewGoForPro) {
    this.rootView = rootView;
    this.fgLockTheme = fgLockTheme;
    this.ivInviteArrow = ivInviteArrow;
    this.ivInviteIcon = ivInviteIcon;
    this.ivLockThemeBg = ivLockThemeBg;
    this.ivThemeSplashClose = ivThemeSplashClose;
    this.ivThemeVip = ivThemeVip;
    this.llInvite = llInvite;
    this.mCdAnim = mCdAnim;
    this.tvGoForPro = tvGoForPro;
    this.tvInviteContent = tvInviteContent;
    this.tvInviteCount = tvInviteCount;
    this.tvThemeLock = tvThemeLock;
    this.tvUnlockThisTheme = tvUnlockThisTheme;
    this.viewFg = viewFg;
    this.viewGoForPro = viewGoForPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root is created without a container's layout
   * params and is left detached.
   */
  @NonNull
  public static DialogLockThemeSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockThemeSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root itself; with
    // true the parent would come back, and bind would treat the parent as the root.
    View root = inflater.inflate(R.layout.dialog_lock_theme_splash, parent, false);
    // addView is called on parent directly, so a null parent with attachToParent true ends in a
    // NullPointerException before binding starts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate, as long as the
   * root is a ConstraintLayout and all fifteen ids are found on it or beneath it.
   */
  @NonNull
  public static DialogLockThemeSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of the lookups below decides which id is reported when several are absent: with
    // view_fg and tv_invite_count both missing, tv_invite_count is reported because it is looked
    // up first.
    missingId: {
      id = R.id.fg_lock_theme;
      LinearLayout fgLockTheme = rootView.findViewById(id);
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

      id = R.id.iv_theme_splash_close;
      ImageView ivThemeSplashClose = rootView.findViewById(id);
      if (ivThemeSplashClose == null) {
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

      id = R.id.view_fg;
      // Typed as plain View, so a view of any class with id view_fg satisfies this lookup.
      View viewFg = rootView.findViewById(id);
      if (viewFg == null) {
        break missingId;
      }

      id = R.id.view_go_for_pro;
      View viewGoForPro = rootView.findViewById(id);
      if (viewGoForPro == null) {
        break missingId;
      }

      // Reached only after all lookups have passed; the ConstraintLayout cast is the final check
      // on the root.
      return new DialogLockThemeSplashBinding((ConstraintLayout) rootView, fgLockTheme, ivInviteArrow,
          ivInviteIcon, ivLockThemeBg, ivThemeSplashClose, ivThemeVip, llInvite, mCdAnim,
          tvGoForPro, tvInviteContent, tvInviteCount, tvThemeLock, tvUnlockThisTheme, viewFg,
          viewGoForPro);
    }
    // id still holds the value set just before the failed lookup, and getResourceName maps it to a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
