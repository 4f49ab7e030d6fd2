/*
 * Maps a resource id to its counterpart for the current skin; the getters pass every id through
 * getTargetResId before reading it.
 */
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;

import skin.ConfigManager;
import skin.support.widget.SkinCompatHelper;

/** Reads resources through the current skin: {@code x_<skin>} when the app has it, else {@code x}. */
public final class SkinCompatResources {
    private SkinCompatResources() {
    }

    public static int getTargetResId(Context context, int resId) {
        String skin = ConfigManager.instance == null ? "" : ConfigManager.instance.getSkinName();
        // No skin, no id, or a framework id: the id is returned unchanged.
        if (skin.isEmpty() || SkinCompatHelper.checkResourceId(resId) == 0) return resId;
        Resources res = context.getResources();
        try {
            // E.g. color accent under skin night looks up color accent_night in the same package;
            // getIdentifier gives 0 when it is absent, and the original id is used.
            int target = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skin,
                    res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            return target != 0 ? target : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }

    public static void getValue(Context context, int resId, TypedValue outValue, boolean resolveRefs) {
        context.getResources().getValue(getTargetResId(context, resId), outValue, resolveRefs);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, getTargetResId(context, resId));
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, getTargetResId(context, resId));
    }
}
