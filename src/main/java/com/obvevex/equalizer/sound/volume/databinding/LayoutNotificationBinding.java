/*
 * Wraps the notification layout in an object holding typed references to its FrameLayout root and
 * nine child views: three images, three containers and three text views. inflate builds the view
 * tree from R.layout.layout_notification and hands it to bind. bind looks each view up by ID and
 * calls the private constructor only after every lookup has succeeded. Callers that already hold
 * an inflated tree can call bind directly. Every field is final and set once, so a binding stays
 * tied to the one tree it was built from.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivEqSwitch;

  @NonNull
  public final ImageView ivNotificationClose;

  @NonNull
  public final ImageView ivNotificationIcon;

  @NonNull
  public final LinearLayout layoutBass;

  @NonNull
  public final LinearLayout layoutEqPreset;

  @NonNull
  public final LinearLayout layoutVirtualizer;

  @NonNull
  public final TextView tvBass;

  @NonNull
  public final TextView tvEqPreset;

  @NonNull
  public final TextView tvVirtualizer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutNotificationBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivEqSwitch,
      @NonNull ImageView ivNotificationClose, @NonNull ImageView ivNotificationIcon,
      @NonNull LinearLayout layoutBass, @NonNull LinearLayout layoutEqPreset,
      @NonNull LinearLayout layoutVirtualizer, @NonNull TextView tvBass,
      @NonNull TextView tvEqPreset, @NonNull TextView tvVirtualizer) {
    this.rootView = rootView;
    this.ivEqSwitch = ivEqSwitch;
    this.ivNotificationClose = ivNotificationClose;
    this.ivNotificationIcon = ivNotificationIcon;
    this.layoutBass = layoutBass;
    this.layoutEqPreset = layoutEqPreset;
    this.layoutVirtualizer = layoutVirtualizer;
    this.tvBass = tvBass;
    this.tvEqPreset = tvEqPreset;
    this.tvVirtualizer = tvVirtualizer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view yet. The view is added below only when asked. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. When a lookup returns null and breaks out
    // of the labeled block, the code after the block can therefore name exactly that view. Checks
    // run in field order and stop at the first missing view.
    int id;
    missingId: {
      id = R.id.iv_eq_switch;
      ImageView ivEqSwitch = rootView.findViewById(R.id.iv_eq_switch);
      if (ivEqSwitch == null) {
        break missingId;
      }

      id = R.id.iv_notification_close;
      ImageView ivNotificationClose = rootView.findViewById(R.id.iv_notification_close);
      if (ivNotificationClose == null) {
        break missingId;
      }

      id = R.id.iv_notification_icon;
      ImageView ivNotificationIcon = rootView.findViewById(R.id.iv_notification_icon);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.layout_bass;
      LinearLayout layoutBass = rootView.findViewById(R.id.layout_bass);
      if (layoutBass == null) {
        break missingId;
      }

      id = R.id.layout_eq_preset;
      LinearLayout layoutEqPreset = rootView.findViewById(R.id.layout_eq_preset);
      if (layoutEqPreset == null) {
        break missingId;
      }

      id = R.id.layout_virtualizer;
      LinearLayout layoutVirtualizer = rootView.findViewById(R.id.layout_virtualizer);
      if (layoutVirtualizer == null) {
        break missingId;
      }

      id = R.id.tv_bass;
      TextView tvBass = rootView.findViewById(R.id.tv_bass);
      if (tvBass == null) {
        break missingId;
      }

      id = R.id.tv_eq_preset;
      TextView tvEqPreset = rootView.findViewById(R.id.tv_eq_preset);
      if (tvEqPreset == null) {
        break missingId;
      }

      id = R.id.tv_virtualizer;
      TextView tvVirtualizer = rootView.findViewById(R.id.tv_virtualizer);
      if (tvVirtualizer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast still throws ClassCastException if
      // rootView is not a FrameLayout.
      return new LayoutNotificationBinding((FrameLayout) rootView, ivEqSwitch, ivNotificationClose,
          ivNotificationIcon, layoutBass, layoutEqPreset, layoutVirtualizer, tvBass, tvEqPreset,
          tvVirtualizer);
    }
    // getResourceName turns the numeric ID into package:type/entry form. For example, if tv_bass
    // is absent, the message ends with ":id/tv_bass". Throwing here means no binding with a null
    // field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
