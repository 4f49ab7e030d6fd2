package skin;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skinapp.SkinLifecycle;
import skincore.SkinRefreshable;
import skinprefs.SkinPreferences;

/**
 * The skin manager. A skin is a name; its resources are the app's own resources under that name as a
 * suffix (colour {@code x} becomes {@code x_<skin>} where that exists, else stays {@code x}). The empty
 * name is the default skin. Loading a skin saves it and tells every skin-aware view to re-apply.
 */
public class ConfigManager {
    public static ConfigManager instance;

    /** Whether an activity's window background is re-applied on a skin change. */
    public boolean windowBackgroundEnabled = true;

    private final Context context;
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    private final Set<View> views = Collections.newSetFromMap(new WeakHashMap<>());
    private String skinName = "";

    public ConfigManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    /** The skin in use; "" for the default one. */
    public String getSkinName() {
        return skinName;
    }

    public ConfigManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    /**
     * Loads skin {@code name} with {@code strategy} (how its resources are found: all strategies use the
     * app's resources under the name suffix, the one way this app has), saves both and re-applies the
     * skin-aware views. Runs on the caller's (main) thread.
     */
    public void loadSkin(String name, SkinLoaderListener listener, int strategy) {
        if (listener != null) listener.onStart();
        skinName = name == null ? "" : name;
        if (SkinPreferences.instance != null) SkinPreferences.instance.save(skinName, strategy);
        notifyUpdateSkin();
        if (listener != null) listener.onSuccess();
    }

    /** Asks the added inflaters, in order, for the skin-aware view standing for tag {@code name}. */
    public View createView(Context context, String name, AttributeSet attrs) {
        for (SkinLayoutInflater inflater : inflaters) {
            View view = inflater.createView(context, name, attrs);
            if (view != null) return view;
        }
        return null;
    }

    /** Keeps {@code view} (weakly) if it is skin-aware, so that a skin change reaches it. */
    public void track(View view) {
        if (view instanceof SkinRefreshable || view instanceof ThemeSkinAware) views.add(view);
    }

    private void notifyUpdateSkin() {
        if (SkinLifecycle.instance != null) {
            for (Activity activity : SkinLifecycle.instance.getActivities()) {
                if (windowBackgroundEnabled) {
                    TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
                    int resId = SkinCompatHelper.checkResourceId(a.getResourceId(0, 0));
                    a.recycle();
                    if (resId != 0) activity.getWindow().setBackgroundDrawable(SkinCompatResources.getDrawable(activity, resId));
                }
                if (activity instanceof SkinRefreshable) ((SkinRefreshable) activity).applySkin();
            }
        }
        for (View view : new ArrayList<>(views)) {
            if (view instanceof SkinRefreshable) ((SkinRefreshable) view).applySkin();
            if (view instanceof ThemeSkinAware) ((ThemeSkinAware) view).onReset();
        }
    }

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }
}
