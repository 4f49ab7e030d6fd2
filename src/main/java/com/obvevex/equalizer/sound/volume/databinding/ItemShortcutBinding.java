/*
 * Wraps the item_shortcut layout and exposes a LinearLayout and a TextView under a
 * ConstraintLayout root. The inflate overloads inflate the layout and call bind. bind looks up
 * both children by id, building the binding only when both exist and otherwise throwing with the
 * missing id's name.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class ItemShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout shortcutsBg;

  @NonNull
  public final TextView shortcutsText;

  private ItemShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout shortcutsBg, @NonNull TextView shortcutsText) {
    this.rootView = rootView;
    this.shortcutsBg = shortcutsBg;
    this.shortcutsText = shortcutsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params. The addView below does the attaching, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so a break leaves it at the first missing child:
    // shortcuts_bg is checked before shortcuts_text.
    missingId: {
      id = R.id.shortcuts_bg;
      LinearLayout shortcutsBg = rootView.findViewById(id);
      if (shortcutsBg == null) {
        break missingId;
      }

      id = R.id.shortcuts_text;
      TextView shortcutsText = rootView.findViewById(id);
      if (shortcutsText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found; any other root
      // type throws ClassCastException.
      return new ItemShortcutBinding((ConstraintLayout) rootView, shortcutsBg, shortcutsText);
    }
    // Turns the failing id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
