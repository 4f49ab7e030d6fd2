/*
 * Listens to the color picker in the custom color dialog and copies every new color into the
 * preview view and into the dialog's selected color.
 */
package app.ui.popup;

import com.obvevex.equalizer.sound.volume.databinding.DialogCustomColorBinding;
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.CustomColorDialog;

import kotlin.jvm.internal.Intrinsics;

import colorpicker.ColorChangeListener;

public final class ColorPickerListener implements ColorChangeListener {

    public final DialogCustomColorBinding binding;

    public final CustomColorDialog dialog;

    public ColorPickerListener(DialogCustomColorBinding dialogCustomColorBinding, CustomColorDialog customColorDialog) {
        this.binding = dialogCustomColorBinding;
        this.dialog = customColorDialog;
    }

    @Override
    public final void onColorChanged(int color, boolean fromUser) {
        DialogCustomColorBinding binding = this.binding;
        CustomColorDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        Intrinsics.checkNotNullParameter(dialog, "");
        binding.colorShowView.setColor(color);
        dialog.setSelectedColor(color);
    }
}
