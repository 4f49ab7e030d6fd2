/*
 * Finds each child view of the activity_important_permissions layout by its id and keeps it in a
 * typed, final field, so callers reach views through this object instead of calling findViewById
 * again. Callers start with either inflate overload, which inflates the layout and passes the root
 * to bind, or call bind directly on a root that is already inflated. bind checks the ids in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names it, so a returned instance has every field filled. The root must be a ConstraintLayout,
 * and getRoot hands that same object back to the caller.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.basic.withoutbinding.view.StatusBarFitView;
import com.obvevex.equalizer.sound.volume.R;

/**
 * Implementing ViewBinding obliges the class to offer getRoot; the rest of its members are the
 * view fields and the three static factory methods.
 */
public final class ActivityImportantPermissionsBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the very view given to bind,
   * cast to ConstraintLayout, not a copy or a wrapper.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five Barrier fields, like every public field below, are final and set once by the private
   * constructor, and bind only builds an instance after each lookup has returned a non-null view,
   * which is what the NonNull marks rely on.
   */
  @NonNull
  public final Barrier barrierIgnore;

  @NonNull
  public final Barrier barrierMicrophone;

  @NonNull
  public final Barrier barrierNotification;

  @NonNull
  public final Barrier barrierNotificationAccess;

  @NonNull
  public final Barrier barrierShowNotification;

  /**
   * Image fields follow the same naming rule as the rest: the camelCase field name mirrors the
   * snake_case id, so iv_back becomes ivBack; renaming an id in the layout also requires renaming
   * the matching lookup in bind.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIgnoreAllowCheck;

  @NonNull
  public final ImageView ivMicrophoneCheck;

  @NonNull
  public final ImageView ivNotificationAccessCheck;

  @NonNull
  public final ImageView ivNotificationAllowCheck;

  @NonNull
  public final ImageView ivPermissionPsBg;

  @NonNull
  public final ImageView ivShowNotificationCheck;

  /**
   * android.widget.Space draws nothing and only takes up room, so these fields are useful mainly
   * for reading or changing size, margins or visibility.
   */
  @NonNull
  public final Space spaceFirstAnswer;

  @NonNull
  public final Space spaceIgnoreBatteryOptimization;

  @NonNull
  public final Space spaceMicrophone;

  @NonNull
  public final Space spaceNotificationBar;

  @NonNull
  public final Space spacePermission;

  @NonNull
  public final Space spaceSecondAnswer;

  @NonNull
  public final Space spaceThirdAnswer;

  @NonNull
  public final Space spaceUsedToAccurately;

  /**
   * StatusBarFitView comes from a library package outside this one; bind finds it by
   * R.id.statusBarFitView, the only id here written in camelCase rather than snake_case, so the
   * field and the id share the same spelling.
   */
  @NonNull
  public final StatusBarFitView statusBarFitView;

  /**
   * TextView fields; bind assigns each lookup to a TextView variable, so a layout element with one
   * of these ids that is not a TextView fails with a ClassCastException inside bind rather than
   * returning null.
   */
  @NonNull
  public final TextView tvFirstAnswer;

  @NonNull
  public final TextView tvFirstQuestion;

  @NonNull
  public final TextView tvHowDoIAdjust;

  @NonNull
  public final TextView tvHowToDisplayTheMusicSpectrum;

  @NonNull
  public final TextView tvHowToPreventUnexpectedShutdowns;

  @NonNull
  public final TextView tvIgnoreAllow;

  @NonNull
  public final TextView tvIgnoreBatteryOptimization;

  @NonNull
  public final TextView tvIgnoreBatteryOptimizationDetail;

  @NonNull
  public final TextView tvMicrophone;

  @NonNull
  public final TextView tvMicrophoneAllow;

  @NonNull
  public final TextView tvMicrophoneDetail;

  @NonNull
  public final TextView tvNotificationAccess;

  @NonNull
  public final TextView tvNotificationAccessAllow;

  @NonNull
  public final TextView tvNotificationAllow;

  @NonNull
  public final TextView tvNotificationBar;

  @NonNull
  public final TextView tvNotificationBarDetail;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvSecondAnswer;

  @NonNull
  public final TextView tvSecondQuestion;

  @NonNull
  public final TextView tvShowNotificationAllow;

  @NonNull
  public final TextView tvShowNotificationBar;

  @NonNull
  public final TextView tvShowNotificationBarDetail;

  @NonNull
  public final TextView tvThirdAnswer;

  @NonNull
  public final TextView tvThirdQuestion;

  @NonNull
  public final TextView tvUsedToAccuratelyObtainSongTitles;

  @NonNull
  public final TextView tvWhySometimesTheTitle;

  /**
   * Typed only as View, so any element type in the layout satisfies bind for these ids, and a
   * caller needing a subclass method must cast the field itself.
   */
  @NonNull
  public final View viewFirstQuestion;

  @NonNull
  public final View viewIgnoreBatteryOptimization;

  @NonNull
  public final View viewMicrophone;

  @NonNull
  public final View viewNotificationAccess;

  @NonNull
  public final View viewNotificationBar;

  @NonNull
  public final View viewSecondQuestion;

  @NonNull
  public final View viewShowNotificationBar;

  @NonNull
  public final View viewThirdQuestion;

  /**
   * Private, so bind is the only way to get an instance and the all-non-null guarantee cannot be
   * bypassed. Parameters are positional and many share a type; swapping two TextView arguments in
   * bind's call would still compile but would silently attach the wrong view to each field, so the
   * order here and in bind must stay aligned.
   */
  private ActivityImportantPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierIgnore, @NonNull Barrier barrierMicrophone,
      @NonNull Barrier barrierNotification, @NonNull Barrier barrierNotificationAccess,
      @NonNull Barrier barrierShowNotification, @NonNull ImageView ivBack,
      @NonNull ImageView ivIgnoreAllowCheck, @NonNull ImageView ivMicrophoneCheck,
      @NonNull ImageView ivNotificationAccessCheck, @NonNull ImageView ivNotificationAllowCheck,
      @NonNull ImageView ivPermissionPsBg, @NonNull ImageView ivShowNotificationCheck,
      @NonNull Space spaceFirstAnswer, @NonNull Space spaceIgnoreBatteryOptimization,
      @NonNull Space spaceMicrophone, @NonNull Space spaceNotificationBar,
      @NonNull Space spacePermission, @NonNull Space spaceSecondAnswer,
      @NonNull Space spaceThirdAnswer, @NonNull Space spaceUsedToAccurately,
      @NonNull StatusBarFitView statusBarFitView, @NonNull TextView tvFirstAnswer,
      @NonNull TextView tvFirstQuestion, @NonNull TextView tvHowDoIAdjust,
      @NonNull TextView tvHowToDisplayTheMusicSpectrum,
      @NonNull TextView tvHowToPreventUnexpectedShutdowns, @NonNull TextView tvIgnoreAllow,
      @NonNull TextView tvIgnoreBatteryOptimization,
      @NonNull TextView tvIgnoreBatteryOptimizationDetail, @NonNull TextView tvMicrophone,
      @NonNull TextView tvMicrophoneAllow, @NonNull TextView tvMicrophoneDetail,
      @NonNull TextView tvNotificationAccess, @NonNull TextView tvNotificationAccessAllow,
      @NonNull TextView tvNotificationAllow, @NonNull TextView tvNotificationBar,
      @NonNull TextView tvNotificationBarDetail, @NonNull TextView tvOthers,
      @NonNull TextView tvSecondAnswer, @NonNull TextView tvSecondQuestion,
      @NonNull TextView tvShowNotificationAllow, @NonNull TextView tvShowNotificationBar,
      @NonNull TextView tvShowNotificationBarDetail, @NonNull TextView tvThirdAnswer,
      @NonNull TextView tvThirdQuestion, @NonNull TextView tvUsedToAccuratelyObtainSongTitles,
      @NonNull TextView tvWhySometimesTheTitle, @NonNull View viewFirstQuestion,
      @NonNull View viewIgnoreBatteryOptimization, @NonNull View viewMicrophone,
      @NonNull View viewNotificationAccess, @NonNull View viewNotificationBar,
      @NonNull View viewSecondQuestion, @NonNull View viewShowNotificationBar,
      @NonNull View viewThirdQuestion) {
    // The constructor only stores references. The binding therefore keeps every view reachable for
    // as long as the binding itself is held.
    this.rootView = rootView;
    this.barrierIgnore = barrierIgnore;
    this.barrierMicrophone = barrierMicrophone;
    this.barrierNotification = barrierNotification;
    this.barrierNotificationAccess = barrierNotificationAccess;
    this.barrierShowNotification = barrierShowNotification;
    this.ivBack = ivBack;
    this.ivIgnoreAllowCheck = ivIgnoreAllowCheck;
    this.ivMicrophoneCheck = ivMicrophoneCheck;
    this.ivNotificationAccessCheck = ivNotificationAccessCheck;
    this.ivNotificationAllowCheck = ivNotificationAllowCheck;
    this.ivPermissionPsBg = ivPermissionPsBg;
    this.ivShowNotificationCheck = ivShowNotificationCheck;
    this.spaceFirstAnswer = spaceFirstAnswer;
    this.spaceIgnoreBatteryOptimization = spaceIgnoreBatteryOptimization;
    this.spaceMicrophone = spaceMicrophone;
    this.spaceNotificationBar = spaceNotificationBar;
    this.spacePermission = spacePermission;
    this.spaceSecondAnswer = spaceSecondAnswer;
    this.spaceThirdAnswer = spaceThirdAnswer;
    this.spaceUsedToAccurately = spaceUsedToAccurately;
    this.statusBarFitView = statusBarFitView;
    this.tvFirstAnswer = tvFirstAnswer;
    this.tvFirstQuestion = tvFirstQuestion;
    this.tvHowDoIAdjust = tvHowDoIAdjust;
    this.tvHowToDisplayTheMusicSpectrum = tvHowToDisplayTheMusicSpectrum;
    this.tvHowToPreventUnexpectedShutdowns = tvHowToPreventUnexpectedShutdowns;
    this.tvIgnoreAllow = tvIgnoreAllow;
    this.tvIgnoreBatteryOptimization = tvIgnoreBatteryOptimization;
    this.tvIgnoreBatteryOptimizationDetail = tvIgnoreBatteryOptimizationDetail;
    this.tvMicrophone = tvMicrophone;
    this.tvMicrophoneAllow = tvMicrophoneAllow;
    this.tvMicrophoneDetail = tvMicrophoneDetail;
    this.tvNotificationAccess = tvNotificationAccess;
    this.tvNotificationAccessAllow = tvNotificationAccessAllow;
    this.tvNotificationAllow = tvNotificationAllow;
    this.tvNotificationBar = tvNotificationBar;
    this.tvNotificationBarDetail = tvNotificationBarDetail;
    this.tvOthers = tvOthers;
    this.tvSecondAnswer = tvSecondAnswer;
    this.tvSecondQuestion = tvSecondQuestion;
    this.tvShowNotificationAllow = tvShowNotificationAllow;
    this.tvShowNotificationBar = tvShowNotificationBar;
    this.tvShowNotificationBarDetail = tvShowNotificationBarDetail;
    this.tvThirdAnswer = tvThirdAnswer;
    this.tvThirdQuestion = tvThirdQuestion;
    this.tvUsedToAccuratelyObtainSongTitles = tvUsedToAccuratelyObtainSongTitles;
    this.tvWhySometimesTheTitle = tvWhySometimesTheTitle;
    this.viewFirstQuestion = viewFirstQuestion;
    this.viewIgnoreBatteryOptimization = viewIgnoreBatteryOptimization;
    this.viewMicrophone = viewMicrophone;
    this.viewNotificationAccess = viewNotificationAccess;
    this.viewNotificationBar = viewNotificationBar;
    this.viewSecondQuestion = viewSecondQuestion;
    this.viewShowNotificationBar = viewShowNotificationBar;
    this.viewThirdQuestion = viewThirdQuestion;
  }

  /**
   * Returns the root stored by the constructor, typed as ConstraintLayout because bind casts to
   * that type before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached anywhere and gets no layout
   * parameters generated from a parent; its width and height attributes take effect only once a
   * container supplies parameters when the root is added.
   */
  @NonNull
  public static ActivityImportantPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches the root to parent only when asked, and binds the root, so a
   * missing id surfaces here as the exception thrown by bind.
   */
  @NonNull
  public static ActivityImportantPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build layout parameters for the root from the
    // layout's attributes, while false keeps it from attaching; attaching is then done explicitly
    // below, so the returned root is always the layout's own top view and never the parent.
    View root = inflater.inflate(R.layout.activity_important_permissions, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a lookup failure leaves the root already added to
    // parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Needs a root that holds every required id somewhere in its tree and is itself a
   * ConstraintLayout. On success it returns a fully populated binding; otherwise it throws, and no
   * partial binding is ever returned.
   */
  @NonNull
  public static ActivityImportantPermissionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // The labeled block replaces one error branch per view: every null lookup breaks out of it,
    // skipping the return, so the code after the block runs only when some view was not found, and
    // id still holds the id that failed.
    missingId: {
      id = R.id.barrier_ignore;
      // findViewById checks the root itself and then its descendants depth first, returning the
      // first match, so if an id occurs twice in the tree only the first occurrence is bound.
      Barrier barrierIgnore = rootView.findViewById(id);
      if (barrierIgnore == null) {
        break missingId;
      }

      id = R.id.barrier_microphone;
      Barrier barrierMicrophone = rootView.findViewById(id);
      if (barrierMicrophone == null) {
        break missingId;
      }

      id = R.id.barrier_notification;
      Barrier barrierNotification = rootView.findViewById(id);
      if (barrierNotification == null) {
        break missingId;
      }

      id = R.id.barrier_notification_access;
      Barrier barrierNotificationAccess = rootView.findViewById(id);
      if (barrierNotificationAccess == null) {
        break missingId;
      }

      id = R.id.barrier_show_notification;
      Barrier barrierShowNotification = rootView.findViewById(id);
      if (barrierShowNotification == null) {
        break missingId;
      }

      // Only the first missing id is reported: if iv_back and tv_others were both absent, the
      // break happens here with id equal to R.id.iv_back, the later lookups never run, and the
      // message names iv_back alone.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ignore_allow_check;
      ImageView ivIgnoreAllowCheck = rootView.findViewById(id);
      if (ivIgnoreAllowCheck == null) {
        break missingId;
      }

      id = R.id.iv_microphone_check;
      ImageView ivMicrophoneCheck = rootView.findViewById(id);
      if (ivMicrophoneCheck == null) {
        break missingId;
      }

      id = R.id.iv_notification_access_check;
      ImageView ivNotificationAccessCheck = rootView.findViewById(id);
      if (ivNotificationAccessCheck == null) {
        break missingId;
      }

      id = R.id.iv_notification_allow_check;
      ImageView ivNotificationAllowCheck = rootView.findViewById(id);
      if (ivNotificationAllowCheck == null) {
        break missingId;
      }

      id = R.id.iv_permission_ps_bg;
      ImageView ivPermissionPsBg = rootView.findViewById(id);
      if (ivPermissionPsBg == null) {
        break missingId;
      }

      id = R.id.iv_show_notification_check;
      ImageView ivShowNotificationCheck = rootView.findViewById(id);
      if (ivShowNotificationCheck == null) {
        break missingId;
      }

      id = R.id.space_first_answer;
      Space spaceFirstAnswer = rootView.findViewById(id);
      if (spaceFirstAnswer == null) {
        break missingId;
      }

      id = R.id.space_ignore_battery_optimization;
      Space spaceIgnoreBatteryOptimization = rootView.findViewById(id);
      if (spaceIgnoreBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.space_microphone;
      Space spaceMicrophone = rootView.findViewById(id);
      if (spaceMicrophone == null) {
        break missingId;
      }

      id = R.id.space_notification_bar;
      Space spaceNotificationBar = rootView.findViewById(id);
      if (spaceNotificationBar == null) {
        break missingId;
      }

      id = R.id.space_permission;
      Space spacePermission = rootView.findViewById(id);
      if (spacePermission == null) {
        break missingId;
      }

      id = R.id.space_second_answer;
      Space spaceSecondAnswer = rootView.findViewById(id);
      if (spaceSecondAnswer == null) {
        break missingId;
      }

      id = R.id.space_third_answer;
      Space spaceThirdAnswer = rootView.findViewById(id);
      if (spaceThirdAnswer == null) {
        break missingId;
      }

      id = R.id.space_used_to_accurately;
      Space spaceUsedToAccurately = rootView.findViewById(id);
      if (spaceUsedToAccurately == null) {
        break missingId;
      }

      // The lookup goes through the generic findViewById, so a view with this id whose class is
      // not StatusBarFitView fails on the assignment with a ClassCastException instead of breaking
      // out of the block.
      id = R.id.statusBarFitView;
      StatusBarFitView statusBarFitView = rootView.findViewById(id);
      if (statusBarFitView == null) {
        break missingId;
      }

      id = R.id.tv_first_answer;
      TextView tvFirstAnswer = rootView.findViewById(id);
      if (tvFirstAnswer == null) {
        break missingId;
      }

      id = R.id.tv_first_question;
      TextView tvFirstQuestion = rootView.findViewById(id);
      if (tvFirstQuestion == null) {
        break missingId;
      }

      id = R.id.tv_how_do_i_adjust;
      TextView tvHowDoIAdjust = rootView.findViewById(id);
      if (tvHowDoIAdjust == null) {
        break missingId;
      }

      id = R.id.tv_how_to_display_the_music_spectrum;
      TextView tvHowToDisplayTheMusicSpectrum = rootView.findViewById(id);
      if (tvHowToDisplayTheMusicSpectrum == null) {
        break missingId;
      }

      id = R.id.tv_how_to_prevent_unexpected_shutdowns;
      TextView tvHowToPreventUnexpectedShutdowns = rootView.findViewById(id);
      if (tvHowToPreventUnexpectedShutdowns == null) {
        break missingId;
      }

      id = R.id.tv_ignore_allow;
      TextView tvIgnoreAllow = rootView.findViewById(id);
      if (tvIgnoreAllow == null) {
        break missingId;
      }

      id = R.id.tv_ignore_battery_optimization;
      TextView tvIgnoreBatteryOptimization = rootView.findViewById(id);
      if (tvIgnoreBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.tv_ignore_battery_optimization_detail;
      TextView tvIgnoreBatteryOptimizationDetail = rootView.findViewById(id);
      if (tvIgnoreBatteryOptimizationDetail == null) {
        break missingId;
      }

      id = R.id.tv_microphone;
      TextView tvMicrophone = rootView.findViewById(id);
      if (tvMicrophone == null) {
        break missingId;
      }

      id = R.id.tv_microphone_allow;
      TextView tvMicrophoneAllow = rootView.findViewById(id);
      if (tvMicrophoneAllow == null) {
        break missingId;
      }

      id = R.id.tv_microphone_detail;
      TextView tvMicrophoneDetail = rootView.findViewById(id);
      if (tvMicrophoneDetail == null) {
        break missingId;
      }

      id = R.id.tv_notification_access;
      TextView tvNotificationAccess = rootView.findViewById(id);
      if (tvNotificationAccess == null) {
        break missingId;
      }

      id = R.id.tv_notification_access_allow;
      TextView tvNotificationAccessAllow = rootView.findViewById(id);
      if (tvNotificationAccessAllow == null) {
        break missingId;
      }

      id = R.id.tv_notification_allow;
      TextView tvNotificationAllow = rootView.findViewById(id);
      if (tvNotificationAllow == null) {
        break missingId;
      }

      id = R.id.tv_notification_bar;
      TextView tvNotificationBar = rootView.findViewById(id);
      if (tvNotificationBar == null) {
        break missingId;
      }

      id = R.id.tv_notification_bar_detail;
      TextView tvNotificationBarDetail = rootView.findViewById(id);
      if (tvNotificationBarDetail == null) {
        break missingId;
      }

      id = R.id.tv_others;
      TextView tvOthers = rootView.findViewById(id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tv_second_answer;
      TextView tvSecondAnswer = rootView.findViewById(id);
      if (tvSecondAnswer == null) {
        break missingId;
      }

      id = R.id.tv_second_question;
      TextView tvSecondQuestion = rootView.findViewById(id);
      if (tvSecondQuestion == null) {
        break missingId;
      }

      id = R.id.tv_show_notification_allow;
      TextView tvShowNotificationAllow = rootView.findViewById(id);
      if (tvShowNotificationAllow == null) {
        break missingId;
      }

      id = R.id.tv_show_notification_bar;
      TextView tvShowNotificationBar = rootView.findViewById(id);
      if (tvShowNotificationBar == null) {
        break missingId;
      }

      id = R.id.tv_show_notification_bar_detail;
      TextView tvShowNotificationBarDetail = rootView.findViewById(id);
      if (tvShowNotificationBarDetail == null) {
        break missingId;
      }

      id = R.id.tv_third_answer;
      TextView tvThirdAnswer = rootView.findViewById(id);
      if (tvThirdAnswer == null) {
        break missingId;
      }

      id = R.id.tv_third_question;
      TextView tvThirdQuestion = rootView.findViewById(id);
      if (tvThirdQuestion == null) {
        break missingId;
      }

      id = R.id.tv_used_to_accurately_obtain_song_titles;
      TextView tvUsedToAccuratelyObtainSongTitles = rootView.findViewById(id);
      if (tvUsedToAccuratelyObtainSongTitles == null) {
        break missingId;
      }

      id = R.id.tv_why_sometimes_the_title;
      TextView tvWhySometimesTheTitle = rootView.findViewById(id);
      if (tvWhySometimesTheTitle == null) {
        break missingId;
      }

      // From here on the variables are plain View, so these lookups can fail only by returning
      // null, never by a type mismatch.
      id = R.id.view_first_question;
      View viewFirstQuestion = rootView.findViewById(id);
      if (viewFirstQuestion == null) {
        break missingId;
      }

      id = R.id.view_ignore_battery_optimization;
      View viewIgnoreBatteryOptimization = rootView.findViewById(id);
      if (viewIgnoreBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.view_microphone;
      View viewMicrophone = rootView.findViewById(id);
      if (viewMicrophone == null) {
        break missingId;
      }

      id = R.id.view_notification_access;
      View viewNotificationAccess = rootView.findViewById(id);
      if (viewNotificationAccess == null) {
        break missingId;
      }

      id = R.id.view_notification_bar;
      View viewNotificationBar = rootView.findViewById(id);
      if (viewNotificationBar == null) {
        break missingId;
      }

      id = R.id.view_second_question;
      View viewSecondQuestion = rootView.findViewById(id);
      if (viewSecondQuestion == null) {
        break missingId;
      }

      id = R.id.view_show_notification_bar;
      View viewShowNotificationBar = rootView.findViewById(id);
      if (viewShowNotificationBar == null) {
        break missingId;
      }

      id = R.id.view_third_question;
      View viewThirdQuestion = rootView.findViewById(id);
      if (viewThirdQuestion == null) {
        break missingId;
      }

      // This is the block's only exit that returns. The cast runs only after every lookup has
      // succeeded, so a root of the wrong type throws a ClassCastException here even though all
      // ids were present.
      return new ActivityImportantPermissionsBinding((ConstraintLayout) rootView, barrierIgnore,
          barrierMicrophone, barrierNotification, barrierNotificationAccess,
          barrierShowNotification, ivBack, ivIgnoreAllowCheck, ivMicrophoneCheck,
          ivNotificationAccessCheck, ivNotificationAllowCheck, ivPermissionPsBg,
          ivShowNotificationCheck, spaceFirstAnswer, spaceIgnoreBatteryOptimization,
          spaceMicrophone, spaceNotificationBar, spacePermission, spaceSecondAnswer,
          spaceThirdAnswer, spaceUsedToAccurately, statusBarFitView, tvFirstAnswer,
          tvFirstQuestion, tvHowDoIAdjust, tvHowToDisplayTheMusicSpectrum,
          tvHowToPreventUnexpectedShutdowns, tvIgnoreAllow, tvIgnoreBatteryOptimization,
          tvIgnoreBatteryOptimizationDetail, tvMicrophone, tvMicrophoneAllow, tvMicrophoneDetail,
          tvNotificationAccess, tvNotificationAccessAllow, tvNotificationAllow, tvNotificationBar,
          tvNotificationBarDetail, tvOthers, tvSecondAnswer, tvSecondQuestion,
          tvShowNotificationAllow, tvShowNotificationBar, tvShowNotificationBarDetail,
          tvThirdAnswer, tvThirdQuestion, tvUsedToAccuratelyObtainSongTitles,
          tvWhySometimesTheTitle, viewFirstQuestion, viewIgnoreBatteryOptimization, viewMicrophone,
          viewNotificationAccess, viewNotificationBar, viewSecondQuestion,
          viewShowNotificationBar, viewThirdQuestion);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name; it throws
    // Resources.NotFoundException if the id does not exist in the root's resources, which would
    // replace the message built below.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tv_others the message reads Missing required view with ID: followed by the
    // package name, then :id/tv_others, so the thrown exception names the exact layout id that
    // needs restoring.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
