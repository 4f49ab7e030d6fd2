package skinprefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Where the chosen skin is kept: its name and "skin-strategy". */
public class SkinPreferences {
    public static SkinPreferences instance;

    private static final String KEY_SKIN_NAME = "skin-name";
    private static final String KEY_SKIN_STRATEGY = "skin-strategy";

    public final SharedPreferences prefs;

    public SkinPreferences(Context context) {
        prefs = context.getSharedPreferences("skin-prefs", Context.MODE_PRIVATE);
    }

    /** The saved skin name; "" for the default skin. */
    public String getSkinName() {
        return prefs.getString(KEY_SKIN_NAME, "");
    }

    public void save(String skinName, int strategy) {
        prefs.edit().putString(KEY_SKIN_NAME, skinName).putInt(KEY_SKIN_STRATEGY, strategy).commit();
    }
}
