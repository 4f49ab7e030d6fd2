/*
 * Adds per-view bookkeeping to AdLoaderBase for ads shown in view containers. Containers are
 * registered by view tag and timers are bound to tags. Load states and ads are stored per
 * RequestTimer when the config is enabled and per tag otherwise. load posts a Runnable that
 * retries every 30 seconds until the app is active, the network is up and the bound slot's attempt
 * count is not 2 or 3, then calls loadAd. loadChain walks the config's request items one after
 * another through loadInternal and ChainedAdListener.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;

import app.ads.AdsManager;
import app.ads.RequestTimer;
import app.billing.pay.StringDecoder;
import scheduler.TaskScheduler;
import state.AppState;
import util.ErrorReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AdManager<A, PL extends AdRequest, LC extends AdContainer, LCB extends AdEventListener<A>, IC extends AdConfig> extends AdLoaderBase<A, LC, LCB, IC> {

    /**
     * Pending load Runnable per timer, so cancelTimeout can withdraw it before a new one is
     * posted.
     */
    public final HashMap<RequestTimer, Runnable> timeouts = new HashMap<>();

    /**
     * Load state per timer, used while the config is enabled; keyCounts holds the same per tag
     * otherwise.
     */
    public ArrayMap<RequestTimer, Integer> adCounts = new ArrayMap<>();
    public ArrayMap<String, Integer> keyCounts = new ArrayMap<>();
    public HashMap<String, LC> containers = new HashMap<>();
    public HashMap<RequestTimer, AdListener> adListeners = new HashMap<>();
    public ArrayMap<String, LCB> listeners = new ArrayMap<>();
    /**
     * Binding from timer to view tag, read by the load Runnable; while a timer has no tag, that
     * Runnable keeps waiting.
     */
    public ArrayMap<RequestTimer, String> containerIds = new ArrayMap<>();
    public ArrayMap<String, A> ads = new ArrayMap<>();
    /**
     * Attempt counts per tag; isReady is true only for the values 2 and 3.
     */
    public ArrayMap<String, Integer> attempts = new ArrayMap<>();
    /**
     * Held weakly, so getCurrentListener returns null once the listener's owner is collected.
     */
    public WeakReference<LCB> listener = null;
    /**
     * Requests still to load in the current chain; ChainedAdListener takes them from the front.
     */
    public final ArrayList<PL> queue = new ArrayList<>();

    public synchronized LCB getCurrentListener() {
        return listener != null ? listener.get() : null;
    }

    public synchronized void setListener(LCB listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Nullable
    public synchronized LCB getListenerFor(String tag) {
        return listeners.get(tag);
    }

    @Nullable
    public synchronized LC getSlot(String tag) {
        return containers.get(tag);
    }

    // Returns the tag of the container's view, giving the view a new id first if it has none.
    public String getViewTag(LC container) {
        if (container.getView() == null) {
            return "";
        }
        Object tag = container.getView().getTag();
        // Both a null and an empty-string tag count as missing, and the new UUID-based id is
        // stored on the view itself.
        if (tag == null || tag.equals("")) {
            container.getView().setTag(newRequestId());
        }
        return container.getView().getTag().toString();
    }

    public synchronized void registerContainer(String tag, LC container) {
        containers.put(tag, container);
    }

    /**
     * The map written depends on getConfig().enabled at call time, so a value stored under one
     * setting is not seen after the flag flips.
     */
    public synchronized void setCount(RequestTimer timer, String tag, int count) {
        if (getConfig().enabled) {
            adCounts.put(timer, count);
        } else {
            keyCounts.put(tag, count);
        }
    }

    /**
     * -1 means no state is recorded; needsReload treats -1 and 2 as needing a reload.
     */
    public synchronized int getLoadState(RequestTimer timer, String tag) {
        if (getConfig().enabled) {
            //noinspection ConstantConditions
            return adCounts.get(timer) == null ? -1 : adCounts.get(timer);
        } else {
            return keyCounts.get(tag) == null ? -1 : keyCounts.get(tag);
        }
    }

    public synchronized void removeLoadState(RequestTimer timer, String tag) {
        if (getConfig().enabled) {
            adCounts.remove(timer);
        } else {
            keyCounts.remove(tag);
        }
    }

    @Nullable
    public synchronized AdListener getAdListener(RequestTimer timer) {
        return adListeners.get(timer);
    }

    public synchronized void putAd(RequestTimer timer, String tag, A ad) {
        if (getConfig().enabled) {
            putCachedAd(timer, ad);
        } else {
            ads.put(tag, ad);
        }
    }

    /**
     * A null timer returns null. With the config enabled the cache is read by timer and then
     * scanned for an entry whose key is that same timer object; otherwise the ad stored under the
     * tag is returned.
     */
    public A getAdView(RequestTimer timer, String tag) {
        if (timer == null) {
            return null;
        }

        if (getConfig().enabled) {
            if (getCachedAd(timer) != null) {
                return getCachedAd(timer);
            }
            for (Map.Entry<RequestTimer, A> o : cache.entrySet()) {
                if (timer == o.getKey() && o.getValue() != null) {
                    putCachedAd(timer, o.getValue());
                    return o.getValue();
                }
            }
            return null;
        } else {
            return ads.get(tag);
        }
    }

    /**
     * True when no state exists (-1) or the state is 2; any other stored value, such as 0 or 1,
     * means no reload.
     */
    public boolean needsReload(RequestTimer timer, String tag) {
        return getLoadState(timer, tag) == 2 || getLoadState(timer, tag) == -1;
    }

    @Nullable
    public synchronized A removeAdView(RequestTimer timer, String tag) {
        if (getConfig().enabled) {
            return removeCachedAd(timer);
        } else {
            return ads.remove(tag);
        }
    }

    public synchronized void setAttempts(String tag, int value) {
        attempts.put(tag, value);
    }

    /**
     * A tag with no entry reads as 0 attempts.
     */
    public synchronized int getAttempts(String tag) {
        return attempts.get(tag) == null ? 0 : attempts.get(tag);
    }

    /**
     * A holder with no timer counts as expired. Otherwise it expires once the timer's age reaches
     * getExpiryMillis, so a timer started 60000 ms ago with an expiry of 60000 is expired.
     */
    public boolean isExpired(LC holder) {
        return holder.adUnit == null ||
                System.currentTimeMillis() - holder.adUnit.startTime >= getConfig().getExpiryMillis();
    }

    public synchronized void setContainerId(RequestTimer timer, String container) {
        containerIds.put(timer, container);
    }

    public synchronized String getBoundKey(RequestTimer timer) {
        return containerIds.get(timer);
    }

    public synchronized boolean isReady(String tag) {
        return getAttempts(tag) == 2 || getAttempts(tag) == 3;
    }

    /**
     * Linear scan that compares timers by reference, not by equals.
     */
    public synchronized boolean hasContainer(RequestTimer timer) {
        for (Map.Entry<String, LC> entry : containers.entrySet()) {
            if (entry.getValue().adUnit == timer) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same age test as isExpired, but on a timer directly; a null timer throws a
     * NullPointerException.
     */
    public boolean isStale(RequestTimer timer) {
        return System.currentTimeMillis() - timer.startTime >= getConfig().getExpiryMillis();
    }

    /**
     * Replaces any pending load for the container's timer with one posted 30 seconds later, and
     * only cancels when ads can't be shown. The Runnable resolves the tag bound to the timer and
     * the slot registered under it, so it loads whatever container is registered then, not
     * necessarily the one passed in.
     */
    public synchronized void load(Context context, final LC container, final LCB listener) {
        final RequestTimer timer = container.adUnit;

        cancelTimeout(timer);

        if (!AdsManager.INSTANCE.canShowAds()) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        final Runnable lotRunnable = new Runnable() {
            @Override
            public void run() {
                if (contextRef.get() == null) {
                    if (listener != null) listener.onLoadFailed(null);
                    return;
                }

                synchronized (lock) {
                    String tag = getBoundKey(container.adUnit);
                    // No tag is bound yet, so this retries in 30 seconds instead of giving up.
                    if (TextUtils.isEmpty(tag)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        TaskScheduler.getInstance().executor.postDelayed(this, 30000L);
                        return;
                    }
                    LC container = getSlot(tag);
                    // A bound tag with no registered slot ends the retries without calling the
                    // listener.
                    if (container == null) {
                        return;
                    }

                    // ads stay paused while the app is in state 4 or 5
                    boolean suspended = false;
                    if (AdsManager.INSTANCE.getApplication() != null) {
                        int state = AppState.current;
                        suspended = state == 4 || state == 5;
                    }
                    if (!suspended && ErrorReporter.isNetworkAvailable(contextRef.get())
                            && !isReady(container.getView() != null && container.getView().getTag() != null ? container.getView().getTag().toString() : "")) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Sets started and retrying before loadAd, whereas scheduleLoad clears
                        // started.
                        container.started = true;
                        container.retrying = true;
                        loadAd(contextRef.get().getApplicationContext(), container, listener);
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Reposted without touching timeouts; the map still holds this Runnable
                        // for the timer, so cancelTimeout still finds it.
                        TaskScheduler.getInstance().executor.postDelayed(this, 30000L);
                    }
                }
            }
        };

        // Remove then put keeps one entry per timer, and the first run is 30 seconds away.
        timeouts.remove(timer);
        timeouts.put(timer, lotRunnable);
        TaskScheduler.getInstance().executor.postDelayed(lotRunnable, 30000L);
    }

    public synchronized void cancelTimeout(RequestTimer timer) {
        if (timeouts.get(timer) != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            TaskScheduler.getInstance().executor.cancel(timeouts.get(timer));
            timeouts.remove(timer);
        }
    }

    public abstract void loadInternal(PL adSpot, @Nullable AdEventListener<A> adEventListener);

    /**
     * Clears any leftover queue, loads the first config item and leaves the rest queued; an empty
     * item list runs onComplete at once. With items [a, b, c], a loads now, and b and c follow as
     * each previous load ends.
     */
    public void loadChain(Runnable onComplete) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        queue.clear();

        if (getConfig().items.isEmpty()) {
            onComplete.run();
        } else {
            queue.addAll(getConfig().items);
            PL next = queue.remove(0);
            loadInternal(next, new ChainedAdListener(this, onComplete));
        }
    }

    /**
     * ChainedAdListener uses this to load each dequeued request with a fresh listener that shares
     * the same onComplete.
     */
    public final void loadNext(PL spot, Runnable onComplete) {
        loadInternal(spot, new ChainedAdListener(this, onComplete));
    }
}
