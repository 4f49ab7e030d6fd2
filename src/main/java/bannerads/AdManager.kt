/*
 * Drives one Google Mobile Ads AdView per banner container. loadAd creates the view and marks its
 * unit as loading, and the listener records the outcome both per container key and per unit. On a
 * failure the unit's retry count goes up and scheduleLoad gets the container for another try.
 * Screens report their lifecycle through updateLifecycle, and a destroyed key blocks further
 * loads. loadInternal sends slots that are configured ahead through the same path.
 */
package bannerads

import ads.core.AdEventListener
import ads.core.AdResult
import ads.core.GmsAdLoadError
import android.content.Context
import android.util.ArrayMap
import android.view.ViewGroup
import app.ads.RequestTimer
import banner.BannerConfig
import banner.BannerSlot
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import core.ContextHolder

/**
 * Banners: loads them into their containers (keyed by the container's tag), keeps loaded ones
 * per unit for the next screen, and follows the screens' lifecycle (1 resumed, 2 paused, 3
 * destroyed). Load states: 0 loading, 1 loaded, 2 failed.
 */
class AdManager private constructor() : ads.core.AdManager<AdView, BannerSlot, AdHolder, AdState, BannerConfig>() {

    /**
     * Replaceable, and getConfig returns whatever is set at the time of the call.
     */
    var bannerConfig = BannerConfig()

    val activeSlots = HashMap<String, adcore.AdEntry>()
    val loadingUnits = HashSet<RequestTimer>()
    private val lifecycleStates = ArrayMap<String, Int>()

    override fun getConfig() = bannerConfig

    override fun getMaxAttempts() = 3

    fun updateLifecycle(key: String, state: Int) {
        synchronized(lifecycleStates) { lifecycleStates[key] = state }
    }

    /** The banner of [adUnit] still shows in another screen's container. */
    fun isInUse(adUnit: RequestTimer): Boolean = synchronized(this) { activeSlots.values.any { it.adUnit === adUnit } }

    /** Forgets how the last load of [adUnit] went, so the next screen loads afresh. */
    fun markReleased(adUnit: RequestTimer) {
        // Guarded by the base class's lock, as in the load callbacks.
        synchronized(lock) { loadResults.remove(adUnit) }
    }

    /**
     * Only the first AdView child counts; the result is null when the container holds none.
     */
    fun findAdView(container: ViewGroup): AdView? =
        (0 until container.childCount).map { container.getChildAt(it) }.firstOrNull { it is AdView } as AdView?

    fun clearContainer(container: ViewGroup) = container.removeAllViews()

    fun stopRefresh(adUnit: RequestTimer, key: String) = cancelTimeout(adUnit)

    fun isAttached(container: ViewGroup, adView: AdView?) = adView != null && adView.parent === container

    fun attachAdView(container: ViewGroup, adView: AdView?) {
        // A null view, or one already in place, is left alone and not re-added.
        if (adView == null || adView.parent === container) return
        (adView.parent as ViewGroup?)?.removeView(adView)
        // Clearing the target leaves this banner as its only child; the removal before it matters
        // because addView throws while the view still has a parent.
        container.removeAllViews()
        container.addView(adView)
    }

    fun notifyLoaded(context: Context?, slot: AdHolder, listener: AdState?) {
        // Does nothing when no view is stored for this unit and tag.
        val adView = getAdView(slot.adUnit, getViewTag(slot)) ?: return
        listener?.onLoaded(AdResult(adView))
    }

    fun refresh(slot: AdHolder) {
        val context = ContextHolder.appContext ?: return
        loadAd(context, slot, getListenerFor(getViewTag(slot)))
    }

    override fun loadAd(context: Context, container: AdHolder, listener: AdState?) {
        val unit = container.adUnit
        val key = getViewTag(container)
        if (lifecycleStates[key] == 3) return
        // State 0 marks this container as loading before the request goes out.
        setCount(unit, key, 0)
        synchronized(this) { loadingUnits.add(unit) }
        val adView = AdView(context)
        adView.setAdUnitId(unit.key)
        adView.setAdSize(container.size)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                // Success resets the retry count and records when this unit last loaded.
                unit.retryCount = 0
                unit.startTime = System.currentTimeMillis()
                putAd(unit, key, adView)
                setCount(unit, key, 1)
                synchronized(lock) { loadResults[unit] = true }
                synchronized(this@AdManager) { loadingUnits.remove(unit) }
                listener?.onLoaded(AdResult(adView))
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                unit.retryCount++
                setCount(unit, key, 2)
                synchronized(lock) { loadResults[unit] = false }
                synchronized(this@AdManager) { loadingUnits.remove(unit) }
                listener?.onLoadFailed(GmsAdLoadError(error))
                // The listener hears of the failure first, then scheduleLoad decides about another
                // attempt for the same container.
                scheduleLoad(context, container, key, GmsAdLoadError(error), listener)
            }
        })
        adView.loadAd(AdRequest.Builder().build())
    }

    /** Loads a configured slot ahead, kept for the first screen that shows its unit. */
    override fun loadInternal(adSpot: BannerSlot, adEventListener: AdEventListener<AdView>?) {
        val context = ContextHolder.appContext
        // Without a context the slot fails at once, with no error object.
        if (context == null) {
            adEventListener?.onLoadFailed(null)
            return
        }
        // A holder built from the slot's size and unit carries the preload through the same loadAd
        // path.
        val holder = AdHolder(adSpot.size)
        holder.adUnit = adSpot.adUnit
        loadAd(context, holder, object : AdState {
            override fun onLoaded(result: AdResult<AdView>) {
                adEventListener?.onLoaded(result)
            }

            override fun onLoadFailed(failure: ads.core.AdLoadError?) {
                adEventListener?.onLoadFailed(failure)
            }
        })
    }

    companion object {
        @JvmStatic
        val instance = AdManager()
    }
}
