/*
 * Wraps the views of the dialog_what_news layout in one object holding eight typed child views and
 * the root. Either inflate overload inflates the layout and passes the result to bind. bind
 * fetches each child by ID in a fixed order and gives up at the first absent one, throwing a
 * NullPointerException with its resource name. Only a complete set reaches the private
 * constructor, with the root cast to ConstraintLayout, so every public field of a returned
 * instance is non-null.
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

public final class DialogWhatNewsBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. Its type is ConstraintLayout because bind casts
   * the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWhatNewsBg;

  @NonNull
  public final ImageView ivWhatNewsClose;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvWhatNew;

  @NonNull
  public final TextView tvWhatNewDetail;

  @NonNull
  public final View viewWhatNewsBg;

  /**
   * Only bind calls this, after all eight lookups have succeeded.
   */
  private DialogWhatNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWhatNewsBg,
      @NonNull ImageView ivWhatNewsClose, @NonNull Space spaceBottom, @NonNull Space spaceTop,
      @NonNull TextView tvExplore, @NonNull TextView tvWhatNew, @NonNull TextView tvWhatNewDetail,
      @NonNull View viewWhatNewsBg) {
    this.rootView = rootView;
    this.ivWhatNewsBg = ivWhatNewsBg;
    this.ivWhatNewsClose = ivWhatNewsClose;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.tvExplore = tvExplore;
    this.tvWhatNew = tvWhatNew;
    this.tvWhatNewDetail = tvWhatNewDetail;
    this.viewWhatNewsBg = viewWhatNewsBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root and must add it to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the inflated root that bind needs. A
    // non-null parent still lets it create layout params for that parent type.
    View root = inflater.inflate(R.layout.dialog_what_news, parent, false);
    // parent must not be null when attaching, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatNewsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_what_news_bg;
      // Each lookup sets id first, so a failed lookup leaves id pointing at the view that was not
      // found.
      ImageView ivWhatNewsBg = rootView.findViewById(id);
      if (ivWhatNewsBg == null) {
        break missingId;
      }

      id = R.id.iv_what_news_close;
      ImageView ivWhatNewsClose = rootView.findViewById(id);
      if (ivWhatNewsClose == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_explore;
      TextView tvExplore = rootView.findViewById(id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tv_what_new;
      TextView tvWhatNew = rootView.findViewById(id);
      if (tvWhatNew == null) {
        break missingId;
      }

      id = R.id.tv_what_new_detail;
      TextView tvWhatNewDetail = rootView.findViewById(id);
      if (tvWhatNewDetail == null) {
        break missingId;
      }

      id = R.id.view_what_news_bg;
      View viewWhatNewsBg = rootView.findViewById(id);
      if (viewWhatNewsBg == null) {
        break missingId;
      }

      // Runs once all eight views are present. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogWhatNewsBinding((ConstraintLayout) rootView, ivWhatNewsBg, ivWhatNewsClose,
          spaceBottom, spaceTop, tvExplore, tvWhatNew, tvWhatNewDetail, viewWhatNewsBg);
    }
    // Example: if tv_explore is missing, the first four lookups succeed and the fifth stops the
    // block with id set to R.id.tv_explore. The message ends with package:id/tv_explore, and
    // tv_what_new, tv_what_new_detail and view_what_news_bg are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
