/*
 * Binds the activity_eq_preset_list layout to typed view fields. An inflate overload builds the
 * view tree and passes its root to bind. bind looks up the back image, the preset RecyclerView and
 * the StatusBarFitView by id and hands them to the private constructor. getRoot then returns the
 * top ConstraintLayout.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.basic.withoutbinding.view.StatusBarFitView;
import com.obvevex.equalizer.sound.volume.R;

/**
 * Preset列表页布局绑定类
 */
public final class ActivityEqPresetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPresetList;

  @NonNull
  public final StatusBarFitView sbfv;

  /**
   * Private so that every instance comes from bind, after each child view has been found non-null.
   */
  private ActivityEqPresetListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvPresetList, @NonNull StatusBarFitView sbfv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvPresetList = rvPresetList;
    this.sbfv = sbfv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEqPresetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqPresetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because attaching would make LayoutInflater return the parent
    // instead of this layout's root. The parent is still passed so that the root's XML layout
    // params are generated for it.
    View root = inflater.inflate(R.layout.activity_eq_preset_list, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEqPresetListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_preset_list;
      RecyclerView rvPresetList = rootView.findViewById(R.id.rv_preset_list);
      if (rvPresetList == null) {
        break missingId;
      }

      id = R.id.sbfv;
      StatusBarFitView sbfv = rootView.findViewById(R.id.sbfv);
      if (sbfv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root view
      // throws ClassCastException.
      return new ActivityEqPresetListBinding((ConstraintLayout) rootView, ivBack, rvPresetList,
          sbfv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
