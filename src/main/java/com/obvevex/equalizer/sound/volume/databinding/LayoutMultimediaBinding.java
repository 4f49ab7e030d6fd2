/*
 * Composes two included layouts into one binding on a ConstraintLayout root. bind finds the
 * included spectrum list and mini player views by id, passes each to that layout's own bind, and
 * keeps the resulting bindings as fields. Control thus flows down to
 * LayoutMicrophoneSpectrumListBinding.bind, which in turn binds its progress bar list, and then to
 * LayoutMiniPlayerBinding.bind.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class LayoutMultimediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its root is the included view found under R.id.layout_microphone_spectrum_list, so that view
   * must be a SkinBg9ScaleConstraintLayout or the nested bind throws ClassCastException.
   */
  @NonNull
  public final LayoutMicrophoneSpectrumListBinding layoutMicrophoneSpectrumList;

  /**
   * Child views are reached through this nested binding, for example layoutMiniPlayer.ivState. Its
   * layoutBase and getRoot() are both the included view itself.
   */
  @NonNull
  public final LayoutMiniPlayerBinding layoutMiniPlayer;

  private LayoutMultimediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMicrophoneSpectrumListBinding layoutMicrophoneSpectrumList,
      @NonNull LayoutMiniPlayerBinding layoutMiniPlayer) {
    this.rootView = rootView;
    this.layoutMicrophoneSpectrumList = layoutMicrophoneSpectrumList;
    this.layoutMiniPlayer = layoutMiniPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultimediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultimediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; the parent only provides layout params.
    View root = inflater.inflate(R.layout.layout_multimedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultimediaBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below, which reports its id.
    int id;
    missingId: {
      // id is updated before each include lookup, but a failure inside a nested bind throws from
      // that bind with the nested view's own id, not the include's id.
      id = R.id.layout_microphone_spectrum_list;
      View layoutMicrophoneSpectrumList = rootView.findViewById(id);
      if (layoutMicrophoneSpectrumList == null) {
        break missingId;
      }
      LayoutMicrophoneSpectrumListBinding binding_layoutMicrophoneSpectrumList = LayoutMicrophoneSpectrumListBinding.bind(layoutMicrophoneSpectrumList);

      id = R.id.layout_mini_player;
      View layoutMiniPlayer = rootView.findViewById(id);
      if (layoutMiniPlayer == null) {
        break missingId;
      }
      // Runs only after the spectrum list binding succeeded, so when both included layouts are
      // broken, the spectrum list error is the one reported.
      LayoutMiniPlayerBinding binding_layoutMiniPlayer = LayoutMiniPlayerBinding.bind(layoutMiniPlayer);

      return new LayoutMultimediaBinding((ConstraintLayout) rootView,
          binding_layoutMicrophoneSpectrumList, binding_layoutMiniPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
