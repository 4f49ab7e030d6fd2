/*
 * Main screen of the equalizer app: it hosts a tab-driven ViewPager that users cannot swipe, a
 * lazily inflated side drawer, an edge-lighting marquee view and an adaptive banner. Visualizer
 * FFT data, playback state and activity results go to whichever fragment the tab adapter reports
 * as current, but only when it is of the matching type. onResume, onPause and onDestroy drive the
 * banner's entry in the shared AdManager singleton, keyed by the banner container's tag. When that
 * container has no tag, all three skip the ad manager. EventBus subscriptions are registered in
 * initListener and removed on ON_DESTROY.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import adcore.AdEntry
import adcore.AdSlot
import adsdk.AdLogger
import adsdk.AdSdk
import analytics.EventTracker
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import bannerads.AdHolder
import bannerads.AdManager
import bannerads.AdState
import bannerui.BannerAdCallback
import app.ads.banner.BannerLoadTask
import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import com.obvevex.equalizer.sound.volume.App
import com.obvevex.equalizer.sound.volume.databinding.ActivityMainBinding
import com.obvevex.equalizer.sound.volume.databinding.LayoutDrawerBinding
import com.obvevex.equalizer.sound.volume.ui.activity.base.BaseServiceControllerMvpActivity
import com.obvevex.equalizer.sound.volume.ui.adapter.VpAdapterMainTab
import com.obvevex.equalizer.sound.volume.ui.controller.activity.MainController
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBilling
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterAd
import com.obvevex.equalizer.sound.volume.ui.fragment.SkinFragment
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.ExitAdDialog
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.SelectAudioDialog
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.WhatNewsDialog
import com.obvevex.equalizer.sound.volume.ui.view_holder.BannerAdViewHolder
import com.obvevex.equalizer.sound.volume.ui.view_holder.DrawViewHolder
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.audio.eq.AppConfig
import common.LightingDisplayPrefs
import app.audio.eq.RecordAudioPermissionListener
import app.audio.eq.ShopTracker
import app.jalnetor.CallbackObserver
import app.jalnetor.CallbackOnSubscribe
import app.jalnetor.ColorGroupConfigLoader
import app.jalnetor.DefaultColorGroupCallback
import app.jalnetor.DordaVoConfig
import app.jalnetor.LoadColorGroupById
import app.jalnetor.NullOnErrorCallback
import host.MarqueeViewProvider
import interstitial.AdParams
import interstitial.InterstitialCallback
import interstitial.InterstitialCallbackAdapter
import interstitial.InterstitialManager
import java.lang.ref.WeakReference
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import openad.AdLoader
import openad.AdRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionUtils
import billing.pay.VipManager
import app.sidechannel.NotificationSideChannel
import tabs.MainTabConfigurationStrategy
import ui.BaseFragmentView
import ui.BaseScreenView
import visualizer.VisualizerListener
import widget.HoleView

class MainActivity: BaseServiceControllerMvpActivity<ActivityMainBinding, MainController.MvpPresenter>(),
    MainController.MvpView, MarqueeViewProvider, VisualizerListener, EventBusBilling {

    /**
     * Always reports the visualizer as inactive, and the empty callbacks below drop data, spectrum
     * and background events; only onFftData acts on visualizer output.
     */
    override fun isVisualizerActive(): Boolean {
        return false
    }

    override fun onDataChanged(data: Any?) {

    }

    override fun onSpectrumChanged(data: Any?) {

    }

    override fun onBackgroundReady() {

    }

    /**
     * The lazy holders are built on first access. PUBLICATION mode lets racing initializers run,
     * but only the first stored instance is kept.
     */
    private val selectAudioDialog: SelectAudioDialog by lazy(LazyThreadSafetyMode.PUBLICATION) {
        SelectAudioDialog(this)
    }

    /**
     * The drawer's ViewStub is inflated here, on first access only, so the drawer layout exists
     * only after ivDraw is tapped or the drawer listener fires. The lazy wrapper also ensures
     * inflate() is never called twice on the stub.
     */
    private val drawViewHolder: DrawViewHolder by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val layoutDrawerBinding =
            LayoutDrawerBinding.bind(binding.vsDrawer.inflate())
        DrawViewHolder(
            binding.dlDrawer,
            layoutDrawerBinding
        )
    }

    /**
     * The same holder is shared by initData, onPurchaseSuccess and the three lifecycle methods, so
     * they all act on one banner container.
     */
    val bannerAdViewHolder: BannerAdViewHolder by lazy(LazyThreadSafetyMode.PUBLICATION) {
        BannerAdViewHolder(
            this,
            binding.layoutBannerAd
        )
    }

    /**
     * The same adapter instance backs the ViewPager and is queried for the current fragment by
     * onFftData, updatePlaybackState and onActivityResult.
     */
    val tabAdapter: VpAdapterMainTab by lazy(LazyThreadSafetyMode.PUBLICATION) {
        VpAdapterMainTab(this)
    }

    /**
     * Set on the first window focus, so the RECORD_AUDIO check and request run at most once per
     * activity instance.
     */
    var hasRequestedPermission = false

    /**
     * FFT frames reach only a current fragment that is a BaseFragmentView. Other fragments, or no
     * fragment, drop the frame.
     */
    override fun onFftData(data: IntArray?) {
        val fragment = tabAdapter.getCurrentFragment()
        if (fragment != null && fragment is BaseFragmentView) {
            fragment.updateSpectrum(data)
        }
    }

    companion object {
        /**
         * Passed to ShopTracker.record on the second launch, standing for the first tab.
         */
        private const val DEFAULT_INDEX: Int = 0

        /**
         * Picks how the entry interstitial is shown before MainActivity opens. With ads disabled,
         * MainActivity starts at once. showMode 1 with an ad unit uses InterstitialManager.
         * showMode 2 with an ad unit goes through AdLoader with a request flagged fromSplash. Any
         * other case, such as showMode 2 with a null adUnit, falls back to InterstitialManager.
         * Except for the disabled case, MainActivity starts only when the ad flow calls
         * jump.onFinished.
         */
        @JvmStatic
        fun startFromSplash(splashActivity: Activity) {
            val adLoader = InterstitialManager.getInstance()
            // The shown flag is ignored, so MainActivity starts whether or not an ad was actually
            // displayed.
            val jump = object : InterstitialCallback() {
                override fun onFinished(shown: Boolean) {
                    splashActivity.startActivity(
                        Intent(
                            splashActivity,
                            MainActivity::class.java
                        ), null
                    )
                }
            }
            val adParams = AdParams(
                adLoader.config.adUnit, "Inter_Enter", false
            )
            if (!AdSdk.isAdEnabled()) {
                jump.onFinished(false)
            } else if (adLoader.config.showMode == 1 && adLoader.config.adUnit != null) {
                AdLogger.log(byteArrayOf(), byteArrayOf())
                adLoader.show(
                    splashActivity,
                    adParams, jump
                )
            } else if (adLoader.config.showMode == 2 && adLoader.config.adUnit != null) {
                AdLogger.log(byteArrayOf(), byteArrayOf())
                // The adapter wraps the same jump callback, so the AdLoader path ends in the same
                // activity start.
                val callbackAdapter = InterstitialCallbackAdapter(adLoader, jump)
                // The AdRequest is built field by field from adParams, so any later change to
                // adParams does not reach it.
                val adLoaderParams = AdRequest(
                    adParams.adUnit, adParams.placement, adParams.loadingDialog,
                    adParams.timeoutMillis, adParams.retryCount, false, adParams.preload
                )
                adLoaderParams.fromSplash = true
                AdLoader.instance.show(
                    splashActivity,
                    adLoaderParams, callbackAdapter
                )
            } else {
                AdLogger.log(byteArrayOf(), byteArrayOf())
                adLoader.show(
                    splashActivity,
                    adParams, jump
                )
            }
        }
    }

    /**
     * Results are passed on only when the fragment at the selected tab position is a SkinFragment.
     * Tab and page positions match because the TabLayoutMediator in initData links them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val adapter = tabAdapter
        val currentTabIndex = binding.tabLayout.selectedTabPosition
        val currentFragment: Fragment = adapter.fragmentAt(currentTabIndex)
        if (currentFragment is SkinFragment) {
            currentFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Callable check that is true only while the ViewPager shows index 4, the fifth page.
     */
    class PageFourCheck(private val activity: MainActivity) : () -> Boolean {
        override fun invoke(): Boolean {
            return activity.binding.viewPager.currentItem == 4
        }
    }

    /**
     * The marquee is shown only when the session tracker is enabled and either show-on-all-pages
     * is set or page 3 is current. For example, with tracking enabled, the preference off and page
     * 1 current, it is hidden. The state is then forwarded to a current BaseScreenView fragment.
     */
    override fun updatePlaybackState(isPlaying: Boolean) {
        val marqueeCircleWithShapeView = binding.marqueeCircleWithShapeView
        NotificationSideChannel.Helpers.setVisible(
            marqueeCircleWithShapeView,
            DordaVoConfig.SessionTracker.isEnabled()
                    && (LightingDisplayPrefs.showOnAllPages() || binding.viewPager.currentItem == 3)
        )
        val fragment = tabAdapter.getCurrentFragment()
        if (fragment != null && fragment is BaseScreenView) {
            fragment.updatePlaybackState(isPlaying)
        }
        DordaVoConfig.SessionTracker.isEnabled()
    }

    /**
     * Supplies the marquee view to MarqueeViewProvider callers, such as the colour loader in
     * refreshView.
     */
    override fun getMarqueeView(): MarqueeCircleWithShapeView {
        return binding.marqueeCircleWithShapeView
    }

    /**
     * Replaces the default AppCompat delegate with the one from SkinAppCompatDelegateImpl for this
     * activity.
     */
    override fun getDelegate(): AppCompatDelegate {
        return SkinAppCompatDelegateImpl.get(this, this)
    }


    /**
     * Opens the select-audio dialog, not an ad.
     */
    override fun showAd() {
        selectAudioDialog.showAtDefault()
    }

    /**
     * A successful purchase removes the banner immediately, without waiting for the next launch's
     * VIP check.
     */
    override fun onPurchaseSuccess(any: Any?) {
        bannerAdViewHolder.removeAd()
    }

    /**
     * Chain for the colour group: CallbackObserver hands the loaded group to
     * DefaultColorGroupCallback, which passes it to ColorGroupConfigLoader, whose lambda pushes a
     * HoleView.Config into the marquee view. Errors go through NullOnErrorCallback, which wraps
     * the same handler.
     */
    override fun refreshView() {
        val onConfiguration = { configuration: HoleView.Config ->
            binding.marqueeCircleWithShapeView.setMarqueeCircleViewConfiguration(configuration)
        }
        val iMarqueeCircleWithShapeView = ColorGroupConfigLoader(onConfiguration)
        // -1 is the fallback when no border colour group id has been stored.
        val longColorIdBefore =
            DordaVoConfig.readValue(DordaVoConfig.SessionTracker.Key.BorderColorGroupId, -1L).toLong()
        val iHandleDordaVoData = DefaultColorGroupCallback(iMarqueeCircleWithShapeView)
        val loadColorGroup = LoadColorGroupById(longColorIdBefore)
        val onError = NullOnErrorCallback(iHandleDordaVoData)
        val configLoader = CallbackOnSubscribe(loadColorGroup)
        // Load the border colour group off the main thread and apply it on the main thread
        Single.create(configLoader)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackObserver(iHandleDordaVoData, null, onError))
    }

    /** Back asks first: the exit dialog's Exit finishes, Cancel stays. */
    override fun onBackPressed() {
        ExitAdDialog(this).showAtDefault()
    }

    /**
     * Only ivDraw is routed here, as listed in getBindingViews, so any other view is ignored. Each
     * tap logs a click event and a display event before opening the drawer.
     */
    override fun onClickView(view: View) {
        when (view) {
            binding.ivDraw -> {
                EventTracker.logEvent("eq_page_click", "drawer")
                val drawer = drawViewHolder
                EventTracker.logEvent("drawer_display")
                // On the first tap the drawer has only just been inflated; it slides in once it has been laid out.
                drawer.drawerLayout.post { drawer.drawerLayout.openDrawer(Gravity.START) }
                // VIP users get the drawer's ad row hidden. The row is never made visible again
                // here.
                if (VipManager.getInstance().isVip()) {
                    drawer.binding.llAd.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Releases the banner before the base teardown. The lifecycle is marked destroyed and the slot
     * is removed from activeSlots. With no slot, whatever ad view sits in the container is
     * destroyed. With a slot, refresh is cancelled. If the config is enabled, the view is
     * destroyed only when its unit is not in use elsewhere. If the config is disabled, the
     * container's own view is destroyed. Either way the key's listener and container entries are
     * dropped.
     */
    override fun onDestroy() {
        val holder = bannerAdViewHolder
        val manager = AdManager.instance
        val container: ViewGroup? = holder.binding.clAdapterBannerAd
        AdLogger.log(byteArrayOf(), byteArrayOf())
        if (container != null && container.tag != null) {
            val key = container.tag.toString()
            // 3: destroyed
            manager.updateLifecycle(key, 3)
            // activeSlots, loadingUnits, listeners and containers are only changed here while
            // holding the manager's monitor.
            val entry: AdEntry? = synchronized(manager) {
                manager.activeSlots.remove(key)
            }
            val slot = entry as AdHolder?
            if (slot == null) {
                val containerAdView = manager.findAdView(container)
                if (containerAdView != null) {
                    containerAdView.setAdListener(null)
                    containerAdView.destroy()
                }
                manager.clearContainer(container)
            } else {
                manager.cancelRefresh(key)
                val adView: BaseAdView? = manager.getAdView(slot.adUnit, key) as AdView?
                if (manager.config.enabled) {
                    // If the unit is still in use, or there is no ad view, the view and its
                    // bookkeeping are left alive for the other users and only logged.
                    if (!manager.isInUse(slot.adUnit) && adView != null) {
                        manager.markReleased(slot.adUnit)
                        // Listeners are detached before destroy() so the dying view cannot call
                        // back into this activity.
                        manager.setListener(null)
                        adView.setAdListener(null)
                        adView.destroy()
                        AdLogger.log(byteArrayOf(), byteArrayOf())
                        manager.removeAdView(slot.adUnit, key)
                        manager.removeLoadState(slot.adUnit, key)
                        val adUnit = slot.adUnit
                        synchronized(manager) {
                            manager.loadingUnits.remove(adUnit)
                        }
                    } else {
                        AdLogger.log(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    val containerAdView = manager.findAdView(container)
                    if (containerAdView != null) {
                        containerAdView.setAdListener(null)
                        containerAdView.destroy()
                    }
                    manager.removeAdView(slot.adUnit, key)
                    manager.removeLoadState(slot.adUnit, key)
                }
                synchronized(manager) {
                    manager.listeners.remove(key)
                }
                manager.clearContainer(container)
                // Clearing the tag through the slot's weak reference means later lifecycle passes
                // over that container find no key and skip the ad manager.
                val containerRef = slot.containerRef
                if (containerRef != null) {
                    containerRef.get()!!.tag = null
                    slot.containerRef = null
                }
                synchronized(manager) {
                    manager.containers.remove(key)
                }
            }
        }
        // The base teardown runs only after the banner has been released.
        super.onDestroy()
    }


    /**
     * Marks the key paused, pauses the cached ad view and stops its refresh. With the config
     * enabled, a stored false load result for the unit is dropped under manager.lock. With it
     * disabled, the container's own ad view is paused instead.
     */
    override fun onPause() {
        super.onPause()
        val holder = bannerAdViewHolder
        val manager = AdManager.instance
        val container: ViewGroup? = holder.binding.clAdapterBannerAd
        AdLogger.log(byteArrayOf(), byteArrayOf())
        if (container != null && container.tag != null) {
            val key = container.tag.toString()
            // 2: paused
            manager.updateLifecycle(key, 2)
            val slot: AdSlot? = manager.getSlot(key) as AdHolder?
            if (slot != null) {
                val adView = manager.getAdView(slot.adUnit, key) as AdView?
                adView?.pause()
                manager.stopRefresh(slot.adUnit, key)
                if (manager.config.enabled) {
                    synchronized(manager.lock) {
                        // Only an entry that is exactly false is removed. A true entry or a
                        // missing one is kept.
                        if (manager.loadResults[slot.adUnit] != null && false == manager.loadResults[slot.adUnit]) {
                            manager.loadResults.remove(slot.adUnit)
                        }
                    }
                } else {
                    val containerAdView = manager.findAdView(container)
                    containerAdView?.pause()
                }
            }
        }
        // The container is hidden in every case, with or without a tag. The last line of onResume
        // makes it visible again.
        holder.binding.clAdapterBannerAd.visibility = View.GONE
    }

    /**
     * Marks the key resumed, stores a fresh weak reference to the container for onDestroy, and
     * resumes the cached ad view. With the config enabled, a load is avoided where possible by
     * reusing what is already loaded. With it disabled, the container's view is resumed and
     * refreshed once it has expired.
     */
    override fun onResume() {
        super.onResume()
        val holder = bannerAdViewHolder
        val manager = AdManager.instance
        val container: ViewGroup? = holder.binding.clAdapterBannerAd
        AdLogger.log(byteArrayOf(), byteArrayOf())
        if (!AdSdk.isAdEnabled()) {
            container?.visibility = View.GONE
        } else if (container != null && container.tag != null) {
            val key = container.tag.toString()
            // 1: resumed
            manager.updateLifecycle(key, 1)
            val slot = manager.getSlot(key) as AdHolder?
            if (slot != null) {
                slot.containerRef = WeakReference(container)
                val adView = manager.getAdView(slot.adUnit, key) as AdView?
                adView?.resume()
                if (manager.config.enabled) {
                    // Example: a unit started 45 s ago gives 45000 > 30000, so reload is true even
                    // if it has not expired. One started 10 s ago reloads only when it has
                    // expired.
                    val elapsed = System.currentTimeMillis() - slot.adUnit.startTime
                    // Reload when the ad is older than 30 s or has expired
                    val reload: Boolean
                    if (elapsed <= 30000L && !manager.isExpired(slot)) {
                        reload = false
                    } else {
                        reload = true
                    }
                    val boundKey = manager.getBoundKey(slot.adUnit)
                    // An identity comparison makes sure the manager's current listener is the one
                    // registered for this key before anything is shown or loaded.
                    if (manager.getCurrentListener() !== manager.getListenerFor(key)) {
                        manager.setListener(manager.getListenerFor(key) as AdState?)
                    }
                    // Only the key bound to the unit may reuse the existing ad. Any other key goes
                    // straight to a fresh load.
                    if (key == boundKey) {
                        // Load state 0 returns at once with the container visible, without
                        // reloading.
                        if (manager.getLoadState(slot.adUnit, key) == 0) {
                            holder.binding.clAdapterBannerAd.visibility = View.VISIBLE
                            return
                        }
                        if (!reload) {
                            if (manager.isAttached(container, adView)) {
                                holder.binding.clAdapterBannerAd.visibility = View.VISIBLE
                                return
                            }
                            // The container is empty while the listener's load state is 1. The
                            // cached ad view is handed to the listener's holder and attached, and
                            // the manager is notified first if the unit is not in use.
                            if (manager.findAdView(container) == null) {
                                if (manager.getListenerFor(key) != null && manager.getLoadState(slot.adUnit, key) == 1) {
                                    AdLogger.log(byteArrayOf(), byteArrayOf())
                                    if (!manager.isInUse(slot.adUnit)) {
                                        manager.notifyLoaded(AdSdk.getContext(), slot, manager.getListenerFor(key) as AdState?)
                                    }
                                    val callback = manager.getListenerFor(key) as BannerAdCallback
                                    val loadedHolder = callback.holder
                                    loadedHolder.adView = adView
                                    loadedHolder.binding.clAdapterBannerAd.visibility = View.VISIBLE
                                    val dordaVoHolder = callback.holder
                                    dordaVoHolder.setDordaVoEnabled(DordaVoConfig.SessionTracker.isEnabled())
                                    manager.attachAdView(container, adView)
                                }
                                holder.binding.clAdapterBannerAd.visibility = View.VISIBLE
                                return
                            }
                        }
                    }
                    // Reached when the key is not bound, when reload is true, or when the
                    // container holds some other ad view. The slot is flagged with the reload
                    // decision and resumed, then loaded again.
                    manager.stopRefresh(slot.adUnit, key)
                    slot.forceReload = reload
                    slot.resumed = true
                    manager.load(AdSdk.getContext(), slot, manager.getListenerFor(key) as AdState?)
                } else {
                    manager.stopRefresh(slot.adUnit, key)
                    val containerAdView = manager.findAdView(container)
                    if (containerAdView != null) {
                        containerAdView.resume()
                        if (manager.isExpired(slot)) {
                            manager.refresh(slot)
                        }
                    }
                }
            }
        }
        holder.binding.clAdapterBannerAd.visibility = View.VISIBLE
    }

    /**
     * Immersive mode is reapplied on every focus gain. The permission request only happens on the
     * first gain, and only if RECORD_AUDIO is not already granted.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            NotificationSideChannel.Helpers.applyImmersiveMode(this)
            if (!hasRequestedPermission) {
                hasRequestedPermission = true
                if (!PermissionUtils.hasPermission(App.getAppContext(), "android.permission.RECORD_AUDIO")) {
                    val requester = PermissionUtils(this)
                    requester.addPermission("android.permission.RECORD_AUDIO")
                    requester.request(RecordAudioPermissionListener(null, this))
                }
            }
        }
    }

    /**
     * ivDraw is the only view whose clicks reach onClickView.
     */
    override fun getBindingViews(): Array<out View> {
        return arrayOf(binding.ivDraw)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAdMessageEvent(event: EventBusPresenterAd.AdMessage) {
        super<MainController.MvpView>.onAdMessageEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: EventBusBasePresenter) {
        super<MainController.MvpView>.onMessageEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBillingMessageEvent(event: EventBusBilling.BillingMessage) {
        super<EventBusBilling>.onBillingMessageEvent(event)
    }

    /**
     * Runs on the ON_DESTROY lifecycle event, undoing the registration made in initListener.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregisterEventBus() {
        super<MainController.MvpView>.unregisterEventBus()
    }

    /**
     * First launch only clears its flag. The second launch records tab index 0, clears its flag
     * and, if the first-enter flag is still set, shows the what's-new dialog, whose explore action
     * jumps to page 3 without animation. Later launches only register the event bus.
     */
    override fun initListener() {
        EventBusBasePresenter.EventBusBasePresenterDelegate.register(this, this)
        if (AppConfig.firstEnterAppConfig.get()) {
            AppConfig.firstEnterAppConfig.set(false)
        } else if (AppConfig.secondEnterAppConfig.get()) {
            ShopTracker.record(DEFAULT_INDEX)
            AppConfig.secondEnterAppConfig.set(false)
            if (AppConfig.firstEnterDordaVo.get()) {
                val dialog = WhatNewsDialog(this@MainActivity)
                dialog.onExploreClick = {
                    binding.viewPager.setCurrentItem(3, false)
                }
                dialog.showAtDefault()
            }
        }
    }

    /**
     * Pages change only through the tabs, since swiping is disabled. The offscreen limit keeps
     * every page alive; for example, 5 tabs give a limit of 4, so fragments keep their state
     * across tab switches.
     */
    override fun initData() {
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = tabAdapter
        binding.viewPager.offscreenPageLimit = tabAdapter.itemCount - 1
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Each selection re-runs the playback update, so the newly current fragment gets
                // the presenter's playing state.
                updatePlaybackState(presenter.isPlaying)
                val marqueeCircleWithShapeView = binding.marqueeCircleWithShapeView
                NotificationSideChannel.Helpers.setVisible(
                    marqueeCircleWithShapeView,
                    DordaVoConfig.SessionTracker.isEnabled()
                            && (LightingDisplayPrefs.showOnAllPages() || binding.viewPager.currentItem == 3)
                )
                // Tab visits are recorded only once the firstShowEqListAni flag is false.
                if (!AppConfig.firstShowEqListAni.get() && tab != null) {
                    ShopTracker.record(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // The mediator refreshes automatically when the adapter changes and switches pages without
        // smooth scrolling.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            false,
            MainTabConfigurationStrategy(this)
        ).attach()
        binding.dlDrawer.addDrawerListener(object : DrawViewHolder.AdapterDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // The first slide event also triggers the lazy inflation of the drawer stub,
                // through drawViewHolder.
                drawViewHolder.updateRedCircle()
            }
        })
        val holder = bannerAdViewHolder
        // VIP users have the banner removed, yet the load task below is still posted for every
        // user. It runs after the current main-thread pass.
        if (VipManager.getInstance().isVip()) {
            holder.removeAd()
        }
        holder.binding.clAdapterBannerAd.post(BannerLoadTask(holder, "Adaptive_Main"))
    }

    /**
     * One presenter is created per activity and bound to this view; its isPlaying value feeds tab
     * selection.
     */
    override fun createPresenter(): MainController.MvpPresenter {
        return MainController.MvpPresenterImp(this)
    }
}
