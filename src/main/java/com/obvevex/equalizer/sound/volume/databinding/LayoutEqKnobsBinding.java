/*
 * Gives typed access to the eleven required views of the layout_eq_knobs layout: two KnobSeekBars,
 * six SkinCompatSizeSpaces, two SkinCompatPlusTextViews and one ViewStub under a ConstraintLayout
 * root. Either inflate overload inflates the layout and routes its root through bind, which
 * callers may also call directly on a root inflated elsewhere. bind resolves the children by id in
 * a fixed order and creates a binding only when all are present, so every public field is non-null
 * at construction. A missing id stops the lookup and surfaces as a NullPointerException naming
 * that resource.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;
import com.obvevex.equalizer.sound.volume.ui.view.KnobSeekBar;
import com.obvevex.equalizer.sound.volume.ui.view.skin.SkinCompatPlusTextView;
import com.obvevex.equalizer.sound.volume.ui.view.skin.SkinCompatSizeSpace;

public final class LayoutEqKnobsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KnobSeekBar ksbBass;

  @NonNull
  public final KnobSeekBar ksbVirtualizer;

  @NonNull
  public final SkinCompatSizeSpace spaceAdvancedTop;

  @NonNull
  public final SkinCompatSizeSpace spaceBassEnd;

  @NonNull
  public final SkinCompatSizeSpace spaceBassSizeHorizontal;

  @NonNull
  public final SkinCompatSizeSpace spaceEqBassTitleMarginTop;

  @NonNull
  public final SkinCompatSizeSpace spaceVirtualizerSizeHorizontal;

  @NonNull
  public final SkinCompatSizeSpace spaceVirtualizerStart;

  @NonNull
  public final SkinCompatPlusTextView tvBass;

  @NonNull
  public final SkinCompatPlusTextView tvVirtualizer;

  /**
   * Holds the stub itself, not whatever it inflates; once the stub is inflated it is removed from
   * its parent, so this field then refers to a detached view.
   */
  @NonNull
  public final ViewStub vsEqAdvancedKnobs;

  /**
   * Takes the views in the same order bind resolves them; six parameters share the
   * SkinCompatSizeSpace type, so a swapped argument would compile without complaint.
   */
  private LayoutEqKnobsBinding(@NonNull ConstraintLayout rootView, @NonNull KnobSeekBar ksbBass,
      @NonNull KnobSeekBar ksbVirtualizer, @NonNull SkinCompatSizeSpace spaceAdvancedTop,
      @NonNull SkinCompatSizeSpace spaceBassEnd,
      @NonNull SkinCompatSizeSpace spaceBassSizeHorizontal,
      @NonNull SkinCompatSizeSpace spaceEqBassTitleMarginTop,
      @NonNull SkinCompatSizeSpace spaceVirtualizerSizeHorizontal,
      @NonNull SkinCompatSizeSpace spaceVirtualizerStart, @NonNull SkinCompatPlusTextView tvBass,
      @NonNull SkinCompatPlusTextView tvVirtualizer, @NonNull ViewStub vsEqAdvancedKnobs) {
    this.rootView = rootView;
    this.ksbBass = ksbBass;
    this.ksbVirtualizer = ksbVirtualizer;
    this.spaceAdvancedTop = spaceAdvancedTop;
    this.spaceBassEnd = spaceBassEnd;
    this.spaceBassSizeHorizontal = spaceBassSizeHorizontal;
    this.spaceEqBassTitleMarginTop = spaceEqBassTitleMarginTop;
    this.spaceVirtualizerSizeHorizontal = spaceVirtualizerSizeHorizontal;
    this.spaceVirtualizerStart = spaceVirtualizerStart;
    this.tvBass = tvBass;
    this.tvVirtualizer = tvVirtualizer;
    this.vsEqAdvancedKnobs = vsEqAdvancedKnobs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEqKnobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView; otherwise
   * parent only supplies layout params to the inflater.
   */
  @NonNull
  public static LayoutEqKnobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the call returns the layout's root itself, not parent, and
    // that root is what bind expects.
    View root = inflater.inflate(R.layout.layout_eq_knobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, else the cast at construction throws ClassCastException
   * after all lookups succeed.
   */
  @NonNull
  public static LayoutEqKnobsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findViewById searches the root's subtree; a view with this id but another type fails the
      // assignment with ClassCastException rather than giving null.
      id = R.id.ksb_bass;
      KnobSeekBar ksbBass = rootView.findViewById(id);
      if (ksbBass == null) {
        break missingId;
      }

      id = R.id.ksb_virtualizer;
      KnobSeekBar ksbVirtualizer = rootView.findViewById(id);
      if (ksbVirtualizer == null) {
        break missingId;
      }

      id = R.id.space_advanced_top;
      SkinCompatSizeSpace spaceAdvancedTop = rootView.findViewById(id);
      if (spaceAdvancedTop == null) {
        break missingId;
      }

      id = R.id.space_bass_end;
      SkinCompatSizeSpace spaceBassEnd = rootView.findViewById(id);
      if (spaceBassEnd == null) {
        break missingId;
      }

      id = R.id.space_bass_size_horizontal;
      SkinCompatSizeSpace spaceBassSizeHorizontal = rootView.findViewById(id);
      if (spaceBassSizeHorizontal == null) {
        break missingId;
      }

      id = R.id.space_eq_bass_title_margin_top;
      SkinCompatSizeSpace spaceEqBassTitleMarginTop = rootView.findViewById(id);
      if (spaceEqBassTitleMarginTop == null) {
        break missingId;
      }

      id = R.id.space_virtualizer_size_horizontal;
      SkinCompatSizeSpace spaceVirtualizerSizeHorizontal = rootView.findViewById(id);
      if (spaceVirtualizerSizeHorizontal == null) {
        break missingId;
      }

      id = R.id.space_virtualizer_start;
      SkinCompatSizeSpace spaceVirtualizerStart = rootView.findViewById(id);
      if (spaceVirtualizerStart == null) {
        break missingId;
      }

      id = R.id.tv_bass;
      SkinCompatPlusTextView tvBass = rootView.findViewById(id);
      if (tvBass == null) {
        break missingId;
      }

      id = R.id.tv_virtualizer;
      SkinCompatPlusTextView tvVirtualizer = rootView.findViewById(id);
      if (tvVirtualizer == null) {
        break missingId;
      }

      // The stub is looked up last; after it has been inflated it is no longer in the hierarchy,
      // so binding the same root again then fails here unless another view carries this id.
      id = R.id.vs_eq_advanced_knobs;
      ViewStub vsEqAdvancedKnobs = rootView.findViewById(id);
      if (vsEqAdvancedKnobs == null) {
        break missingId;
      }

      return new LayoutEqKnobsBinding((ConstraintLayout) rootView, ksbBass, ksbVirtualizer,
          spaceAdvancedTop, spaceBassEnd, spaceBassSizeHorizontal, spaceEqBassTitleMarginTop,
          spaceVirtualizerSizeHorizontal, spaceVirtualizerStart, tvBass, tvVirtualizer,
          vsEqAdvancedKnobs);
    }
    // Reached only after a break, with id set to the first missing view; getResourceName supplies
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
