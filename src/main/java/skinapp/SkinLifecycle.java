package skinapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import skin.ConfigManager;
import skin.ThemeSkinAware;
import skincore.SkinRefreshable;

/**
 * Keeps the live activities for the skin manager and puts a view factory on each one's
 * LayoutInflater before the activity sets its own (over it before API 29), so that inflated skin-aware
 * views reach the manager.
 */
public class SkinLifecycle implements Application.ActivityLifecycleCallbacks {
    public static SkinLifecycle instance;

    private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());

    public SkinLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    private void install(Activity activity) {
        activities.add(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        if (inflater.getFactory() == null) {
            inflater.setFactory2(new SkinFactory(activity));
        } else if (!(inflater.getFactory2() instanceof SkinFactory)) {
            // Before API 29 there is no pre-created callback, and the activity has set its own factory
            // in onCreate: the skin factory is set over it, to be asked first.
            try {
                Field factorySet = LayoutInflater.class.getDeclaredField("mFactorySet");
                factorySet.setAccessible(true);
                factorySet.setBoolean(inflater, false);
                inflater.setFactory2(new SkinFactory(activity));
            } catch (ReflectiveOperationException e) {
                // the inflater keeps the activity's factory
            }
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        install(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        install(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Asks the skin manager's inflaters first, then the activity's AppCompat delegate; creates the
     * skin-aware views named by class itself, and hands every view it made to the manager.
     */
    private static final class SkinFactory implements LayoutInflater.Factory2 {
        private final Activity activity;

        SkinFactory(Activity activity) {
            this.activity = activity;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            ConfigManager manager = ConfigManager.instance;
            View view = manager == null ? null : manager.createView(context, name, attrs);
            if (view == null && activity instanceof AppCompatActivity) {
                view = ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
            }
            if (view == null && name.indexOf('.') > 0) view = createSkinAware(name, context, attrs);
            if (view != null && manager != null) manager.track(view);
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }

        /** Null unless {@code name} is a skin-aware view class; the inflater then makes the view as usual. */
        private static View createSkinAware(String name, Context context, AttributeSet attrs) {
            try {
                Class<?> type = Class.forName(name, false, context.getClassLoader());
                if (!SkinRefreshable.class.isAssignableFrom(type) && !ThemeSkinAware.class.isAssignableFrom(type)) return null;
                return (View) type.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }
}
