/*
 * Wraps the views of the dialog_record_audio_permission_request layout in one object, so callers
 * reach them as typed fields instead of looking each one up. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds seven child views by ID in a fixed order and hands
 * them, with the root cast to ConstraintLayout, to the private constructor. bind is the only
 * caller of the constructor, so every field of a returned instance is non-null; if any view is
 * missing, bind throws a NullPointerException instead of returning.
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

public final class DialogRecordAudioPermissionRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivCloseAction;

  @NonNull
  public final View layoutBgContent;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOkAction;

  @NonNull
  public final TextView tvTitle;

  private DialogRecordAudioPermissionRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgTop, @NonNull ImageView ivCloseAction, @NonNull View layoutBgContent,
      @NonNull Space spaceBottom, @NonNull TextView tvContent, @NonNull TextView tvOkAction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBgTop = ivBgTop;
    this.ivCloseAction = ivCloseAction;
    this.layoutBgContent = layoutBgContent;
    this.spaceBottom = spaceBottom;
    this.tvContent = tvContent;
    this.tvOkAction = tvOkAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordAudioPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller gets a detached root and must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordAudioPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, although a given parent still lets it build layout
    // params that suit that parent. Attaching by hand below means bind always receives the
    // layout's own root, never the parent.
    View root = inflater.inflate(R.layout.dialog_record_audio_permission_request, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordAudioPermissionRequestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_bg_top;
      ImageView ivBgTop = rootView.findViewById(id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_close_action;
      ImageView ivCloseAction = rootView.findViewById(id);
      if (ivCloseAction == null) {
        break missingId;
      }

      id = R.id.layout_bg_content;
      View layoutBgContent = rootView.findViewById(id);
      if (layoutBgContent == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok_action;
      TextView tvOkAction = rootView.findViewById(id);
      if (tvOkAction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line runs only when all seven lookups succeed. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogRecordAudioPermissionRequestBinding((ConstraintLayout) rootView, ivBgTop,
          ivCloseAction, layoutBgContent, spaceBottom, tvContent, tvOkAction, tvTitle);
    }
    // Example: if iv_close_action is absent, the block ends after the second lookup with id still
    // set to R.id.iv_close_action. getResourceName then gives the full name, of the form
    // package:id/iv_close_action, and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
