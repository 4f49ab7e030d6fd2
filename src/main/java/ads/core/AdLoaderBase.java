/*
 * Base for ad loaders: keeps loaded ads in a cache keyed by RequestTimer, schedules delayed reload
 * attempts per key, and sends ad analytics events. scheduleLoad cancels any pending task for the
 * key and posts a Runnable on the TaskScheduler executor after a backoff delay. That Runnable
 * calls the subclass's loadAd, or reposts itself while the app is suspended or offline. The cache
 * helpers lock on the cache map, while the scheduling methods synchronize on the loader itself.
 */
package ads.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdsConfigHolder;
import app.ads.AdsManager;
import app.ads.InstanceHolder;
import app.ads.RequestTimer;
import app.billing.pay.StringDecoder;
import scheduler.TaskScheduler;
import state.AppState;
import util.ErrorReporter;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class AdLoaderBase<A, LC extends AdSlotBase, LCB extends AdLoadListener<A>, IC extends AdConfigBase> {

    /**
     * Simple class name of the concrete loader, so each subclass gets its own tag.
     */
    public final String logTag = this.getClass().getSimpleName();

    /**
     * Monitor that AdManager's delayed load Runnable holds while it resolves the bound tag and
     * slot.
     */
    public final Object lock = new Object();

    /**
     * Loaded ads by timer; the get, put and remove helpers below lock on this map.
     */
    public final ArrayMap<RequestTimer, A> cache = new ArrayMap<>();
    /**
     * Pending reload Runnable per key, kept so a later scheduleLoad or cancelRefresh can withdraw
     * it from the executor.
     */
    public final HashMap<Object, Runnable> scheduledTasks = new HashMap<>();
    public final HashMap<RequestTimer, Boolean> loadResults = new HashMap<>();

    public abstract IC getConfig();

    public AdsConfigHolder.AdSettings getSettings() {
        return AdsManager.INSTANCE.getSettings();
    }

    public abstract int getMaxAttempts();

    @Nullable
    public A getCachedAd(RequestTimer timer) {
        synchronized (cache) {
            return cache.get(timer);
        }
    }

    public void putCachedAd(RequestTimer timer, A ad) {
        synchronized (cache) {
            cache.put(timer, ad);
        }
    }

    public A removeCachedAd(RequestTimer timer) {
        synchronized (cache) {
            return cache.remove(timer);
        }
    }

    /**
     * Random UUID text passed through String.replace; AdManager.getViewTag stores the result as
     * the tag of views that have none.
     */
    public String newRequestId() {
        return UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Each of these four loggers builds an ad name through StringDecoder and forwards to
     * logAnalyticsEvent, which drops the event if that name is empty.
     */
    public void logLoadEvent(Context context, RequestTimer timer, String type) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String adName = StringDecoder.decode(new byte[]{}, new byte[]{});
        logAnalyticsEvent(context, timer, type, adName);
    }

    public void logAdShown(Context context, RequestTimer timer, String type) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String adName = StringDecoder.decode(new byte[]{}, new byte[]{});
        logAnalyticsEvent(context, timer, type, adName);
    }

    public void logAdClosed(Context context, RequestTimer timer, String type) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String adName = StringDecoder.decode(new byte[]{}, new byte[]{});
        logAnalyticsEvent(context, timer, type, adName);
    }

    public void logAdFailed(Context context, RequestTimer timer, String type) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String adName = StringDecoder.decode(new byte[]{}, new byte[]{});
        logAnalyticsEvent(context, timer, type, adName);
    }

    /**
     * Returns silently unless context and timer are non-null and type, timer.key and adName are
     * all non-empty; only then are parameters built and the event logged.
     */
    public final void logAnalyticsEvent(Context context, RequestTimer timer, String type, String adName) {
        if (context == null || timer == null) return;
        if (TextUtils.isEmpty(type)) return;
        if (TextUtils.isEmpty(timer.key)) return;
        if (TextUtils.isEmpty(adName)) return;


        // Three String entries keyed by StringDecoder results: the event type, the timer key and
        // the ad name.
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timer.key);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adName);

        // makes sure the shared instance exists
        synchronized (InstanceHolder.class) {
            // Creating the instance under the class lock stops two threads logging at once from
            // both constructing an InstanceHolder.
            if (InstanceHolder.instance == null) {
                InstanceHolder.instance = new InstanceHolder();
            }
        }

        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // An empty event name ends the call without logging anything.
        if (TextUtils.isEmpty(eventName)) return;

        try {
            Bundle bundle = new Bundle();
            // Picks the Bundle putter by runtime type. String is tested before CharSequence and
            // Serializable, so a String becomes a plain string entry; values of no listed type are
            // left out.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof Byte) {
                    bundle.putByte(key, (Byte) value);
                } else if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Character) {
                    bundle.putChar(key, (Character) value);
                } else if (value instanceof Short) {
                    bundle.putShort(key, (Short) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(key, (Float) value);
                } else if (value instanceof CharSequence) {
                    bundle.putCharSequence(key, (CharSequence) value);
                } else if (value instanceof Parcelable) {
                    bundle.putParcelable(key, (Parcelable) value);
                } else if (value instanceof Parcelable[]) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                } else if (value instanceof ArrayList) {
                    bundle.putParcelableArrayList(key, (ArrayList) value);
                } else if (value instanceof SparseArray) {
                    bundle.putSparseParcelableArray(key, (SparseArray) value);
                } else if (value instanceof Serializable) {
                    bundle.putSerializable(key, (Serializable) value);
                }
            }
            // Passes eventName and bundle to zza on the b member of the FirebaseAnalytics
            // instance; any Throwable here or in the bundle loop is printed and swallowed, so
            // logging never fails the caller.
            FirebaseAnalytics.getInstance(context).b.zza(eventName, bundle);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Keeps at most one delayed load per timerKey. The context is held weakly, so a pending task
     * does not keep it alive; if it is gone when the task runs, the listener gets
     * onLoadFailed(null) and nothing is reposted.
     */
    public synchronized void scheduleLoad(final Context context, final LC container, final Object timerKey, final AdLoadError error, final LCB listener) {
        // Cancel comes first, so the old task is withdrawn even when ads are disabled and the
        // method returns early.
        cancelRefresh(timerKey);

        if (!AdsManager.INSTANCE.canShowAds()) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        Runnable alarm = new Runnable() {
            @Override
            public void run() {
                if (contextRef.get() == null) {
                    if (listener != null) listener.onLoadFailed(null);
                    return;
                }

                // ads stay paused while the app is in state 4 or 5
                boolean suspended = false;
                // Without an application object the state check is skipped and only network
                // availability decides.
                if (AdsManager.INSTANCE.getApplication() != null) {
                    int state = AppState.current;
                    suspended = state == 4 || state == 5;
                }
                if (!suspended && ErrorReporter.isNetworkAvailable(contextRef.get())) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    // Marks the slot as not started before handing it to the subclass's loadAd
                    // with the application context.
                    container.started = false;
                    loadAd(contextRef.get().getApplicationContext(), container, listener);
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The same Runnable is reposted with a fresh backoff; scheduledTasks still
                    // maps the key to it, so cancelRefresh for that key still finds it.
                    TaskScheduler.getInstance().executor.postDelayed(this, computeBackoffMillis(container.adUnit));
                }
            }
        };
        scheduledTasks.remove(timerKey);

        // A null key, or an empty String key, skips posting entirely; a non-String key is posted
        // even if its toString is empty.
        if (timerKey != null && (!(timerKey instanceof String) || !TextUtils.isEmpty(timerKey.toString()))) {
            scheduledTasks.put(timerKey, alarm);

            // The first run waits computeBackoffMillis for the container's timer.
            TaskScheduler.getInstance().executor.postDelayed(alarm, computeBackoffMillis(container.adUnit));
        }
    }

    /**
     * Withdraws the key's pending Runnable from the executor and the map; an unknown key, or one
     * mapped to null, is a no-op.
     */
    public synchronized void cancelRefresh(Object task) {
        if (scheduledTasks.get(task) != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            TaskScheduler.getInstance().executor.cancel(scheduledTasks.get(task));
            scheduledTasks.remove(task);
        }
    }

    public abstract void loadAd(Context context, LC container, @Nullable LCB listener);

    /**
     * Exponential backoff of periodMs times count to the power retryCount. For example, periodMs
     * 5000, count 2 and retryCount 3 give 5000 * 8 = 40000 ms, and retryCount 0 gives periodMs.
     * The power is a double truncated to long before the multiply.
     */
    public long computeBackoffMillis(RequestTimer timer) {
        return getSettings().periodMs * (long) Math.pow(getSettings().count, timer.retryCount);
    }

}
