/*
 * Wraps the views of the dialog_select_audio layout into typed fields. inflate creates the view
 * tree and passes its root to bind, which fetches six child views by ID in a fixed order. Only
 * when all six are found does bind call the private constructor, with the root cast to
 * ConstraintLayout; otherwise it throws a NullPointerException naming the first ID it could not
 * find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class DialogSelectAudioBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts to ConstraintLayout, so any other root type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelectAudioBg;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvMicPermissionTitle;

  @NonNull
  public final TextView tvOkAction;

  @NonNull
  public final View viewSelectAudioBg;

  private DialogSelectAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSelectAudioBg, @NonNull Space spaceBottom,
      @NonNull TextView tvMicPermissionTitle, @NonNull TextView tvOkAction,
      @NonNull View viewSelectAudioBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSelectAudioBg = ivSelectAudioBg;
    this.spaceBottom = spaceBottom;
    this.tvMicPermissionTitle = tvMicPermissionTitle;
    this.tvOkAction = tvOkAction;
    this.viewSelectAudioBg = viewSelectAudioBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned root
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root itself, which bind needs.
    // The parent, when given, still shapes the generated layout params.
    View root = inflater.inflate(R.layout.dialog_select_audio, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAudioBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_select_audio_bg;
      ImageView ivSelectAudioBg = rootView.findViewById(id);
      if (ivSelectAudioBg == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_mic_permission_title;
      TextView tvMicPermissionTitle = rootView.findViewById(id);
      if (tvMicPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok_action;
      TextView tvOkAction = rootView.findViewById(id);
      if (tvOkAction == null) {
        break missingId;
      }

      id = R.id.view_select_audio_bg;
      View viewSelectAudioBg = rootView.findViewById(id);
      if (viewSelectAudioBg == null) {
        break missingId;
      }

      // Only reached once every lookup has returned a view, so all constructor arguments are
      // non-null. The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogSelectAudioBinding((ConstraintLayout) rootView, ivClose, ivSelectAudioBg,
          spaceBottom, tvMicPermissionTitle, tvOkAction, viewSelectAudioBg);
    }
    // Example: if tv_ok_action is missing, the fifth lookup fails and id holds R.id.tv_ok_action.
    // view_select_audio_bg is then never checked, so the message, ending in
    // package:id/tv_ok_action, names only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
