/*
 * Sets up the whole app once per process: theme skinning, billing, ads, a music-activity poller,
 * edge-lighting storage, a notification channel, the equalizer engine and analytics, in that
 * order. Most steps write into process-wide singletons or static holders (ConfigManager,
 * BillingConfig.instance, AdsManager, ColorRepository, NotificationHelper, VBEQInstance,
 * EqPresetRepository) that other code reads later, so the class assembles and publishes
 * configuration instead of keeping its own state. Two background jobs run through RxJava, each
 * working on the io scheduler and delivering to the main thread. Order matters where a step reads
 * what an earlier one stored, such as the equalizer restoring effects only after its handler,
 * context and DAO are set.
 */
package com.obvevex.equalizer.sound.volume

import adconfig.AdsConstants
import adconfig.AdsConsentCallback
import adconfig.AppOpenLoadCallback
import adconfig.AppOpenShowCallback
import app.ads.AdGate
import app.lifecycle.ActivityLifecycleTracker
import app.ads.AdsConfigHolder
import app.ads.AdsManager
import app.ads.ChainedCallback
import app.ads.ConfigLoadTask
import app.billing.pay.StringDecoder as XorDecoder
import analytics.EventTracker
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.room.Room
import appopen.AppOpenConfig
import appopen.AppOpenManager
import audio.LoudnessController
import audio.PresetListConsumer
import app.audio.effects.VbeqMessageHandler
import banner.AdSizeHolder
import banner.BannerConfig
import banner.BannerSlot
import base.BaseApplication
import billing.BillingConfig
import com.base.edgelightinglibrary.db.EdgeLightingDataBase
import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import com.basic.mvp.BasicMvpModel
import com.basic.vbeqlibrary.VBEQInstance
import com.basic.vbeqlibrary.equalizer.db.EqParameterDataBase
import com.basic.withoutbinding.SafeHandler
import com.obvevex.equalizer.sound.volume.service.MusicInfoService
import com.obvevex.equalizer.sound.volume.ui.activity.SplashActivity
import com.obvevex.equalizer.sound.volume.ui.activity.ThemeSplashActivity
import com.google.android.gms.ads.AdActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import consent.ConsentManager
import app.jalnetor.ColorRepository
import app.jalnetor.DordaVoConfig
import app.jalnetor.SetFlagAction
import app.jalnetor.activityCallbacks
import app.equalizer.db.CallbackObserver
import app.equalizer.db.EqPresetRepository
import app.equalizer.db.SavePresetsAction
import app.jalnetor.CallbackOnSubscribe
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.internal.operators.observable.ObservableSubscribeOn
import io.reactivex.internal.operators.observable.ObserveOnObserver
import io.reactivex.internal.schedulers.TrampolineScheduler
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import interstitial.InterstitialConfig
import nativead.NativeAdConfig
import app.service.NotificationHelper
import app.service.NotificationSetupLambda
import permission.PermissionUtils
import prefs.PreferenceHelper
import rewarded.RewardedConfig
import rewarded.RewardedInterstitialConfig
import observer.BaseObserver
import rxhelper.ObservableAction
import skin.ConfigManager
import skinapp.AppCompatInflater
import skinapp.SkinLifecycle
import skinconstraint.ConstraintInflater
import skinmaterial.MaterialInflater
import skinprefs.SkinPreferences
import splash.SplashAdConfig
import app.audio.eq.BillingConsumableListener
import app.audio.eq.ColorGroupLoader
import app.audio.eq.EqPresetLoader
import app.audio.eq.EqualizerEnabledCheck
import app.audio.eq.MusicActivityPoller
import app.audio.eq.ReceiverRegistrar
import app.audio.eq.PlaybackStateHandler
import app.audio.eq.configChangeListener
import app.model.ThemeSkin
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects

/**
 * Application subclass whose work is all in onCreate; the companion exposes the shared activity
 * list and a global Context.
 */
class App : BaseApplication() {
    val billingPrimaryKey: String = ""

    /**
     * Skinning and billing are configured before super.onCreate(); ads, audio, edge lighting,
     * notifications and analytics come after it.
     */
    override fun onCreate() {
        //初始化主题框架
        if (ConfigManager.instance == null) {
            synchronized(ConfigManager::class.java) {
                if (ConfigManager.instance == null) {
                    ConfigManager.instance = ConfigManager(this)
                }
            }
        }
        if (SkinPreferences.instance == null) {
            synchronized(SkinPreferences::class.java) {
                if (SkinPreferences.instance == null) {
                    SkinPreferences.instance = SkinPreferences(applicationContext)
                }
            }
        }
        if (SkinLifecycle.instance == null) {
            synchronized(SkinLifecycle::class.java) {
                if (SkinLifecycle.instance == null) {
                    SkinLifecycle.instance = SkinLifecycle(this)
                }
            }
        }
        // Registers AppCompat, Material and ConstraintLayout inflaters on the skin manager before
        // any saved skin is loaded below.
        val skinManager = ConfigManager.instance
        skinManager.addInflater(AppCompatInflater())
        skinManager.addInflater(MaterialInflater())
        skinManager.addInflater(ConstraintInflater())
        skinManager.windowBackgroundEnabled = false
        //获取主题风格配置信息
        val skinName: String? = SkinPreferences.instance.getSkinName()
        // A saved skin is reloaded only when both a name and a strategy were stored; -1 is the
        // default for a missing strategy, so a fresh install keeps the built-in theme.
        val strategy: Int = SkinPreferences.instance.prefs.getInt("skin-strategy", -1)
        if (!TextUtils.isEmpty(skinName) && strategy != -1) {
            //加载已保存的主题
            skinManager.loadSkin(skinName, null, strategy)
        }

        //计费配置
        val primaryKey = billingPrimaryKey
        val billingBuilder = BillingConfig.Builder()
        billingBuilder.appTag = "bass_booster"
        billingBuilder.primaryKey = primaryKey
        billingBuilder.subscriptionSkus = ArrayList(Arrays.asList("premium_yearly", "premium_monthly", "premium_quarterly"))
        // The in-app SKUs are the purchasable theme skins, read from ThemeSkin.
        billingBuilder.inAppSkus = ArrayList(
            Arrays.asList(
                ThemeSkin.cyberpunkSkin.sku,
                ThemeSkin.gameSkin.sku,
                ThemeSkin.metalSkin.sku
            )
        )
        billingBuilder.consumableListener = BillingConsumableListener()
        billingBuilder.billingTag = "bass_billing"
        // Null guards that give the builder empty lists; with the values assigned above, only
        // extraSkus can still be null at this point.
        if (billingBuilder.extraSkus == null) {
            billingBuilder.extraSkus = ArrayList()
        }
        if (billingBuilder.subscriptionSkus == null) {
            billingBuilder.subscriptionSkus = ArrayList()
        }
        if (billingBuilder.inAppSkus == null) {
            billingBuilder.inAppSkus = ArrayList()
        }
        // Published before super.onCreate() runs, so BillingConfig.instance already exists while
        // BaseApplication.onCreate executes.
        BillingConfig.instance = BillingConfig(billingBuilder, this)

        super.onCreate()

        //广告配置
        val adsBuilder = AdsConfigHolder.Builder()
        val interstitialConfig = InterstitialConfig()
        interstitialConfig.adUnit = AdsConstants.INTERSTITIAL_ID
        interstitialConfig.preloadCount = 1
        adsBuilder.interstitial = interstitialConfig
        val splashConfig = SplashAdConfig()
        splashConfig.adUnit = AdsConstants.SPLASH_ID
        // The splash ad is tied to SplashActivity only, and the app-open ad is kept off the splash
        // screens and the ad activity itself.
        splashConfig.activities.addAll(Arrays.asList(SplashActivity::class.java))
        adsBuilder.splash = splashConfig
        val appOpenConfig = AppOpenConfig()
        appOpenConfig.adUnit = AdsConstants.APP_OPEN_ID
        appOpenConfig.switchKey = "OpenAd_Switch"
        appOpenConfig.showCallback = AppOpenShowCallback()
        appOpenConfig.loadCallback = AppOpenLoadCallback()
        appOpenConfig.excludedActivities.addAll(
            Arrays.asList(SplashActivity::class.java, AdActivity::class.java, ThemeSplashActivity::class.java)
        )
        adsBuilder.appOpen = appOpenConfig
        val bannerConfig = BannerConfig()
        bannerConfig.items.addAll(Arrays.asList(BannerSlot(AdsConstants.ADMOB_SYSTEM_BANNER, AdSizeHolder.BANNER_SIZE)))
        bannerConfig.enabled = true
        adsBuilder.banner = bannerConfig
        adsBuilder.testMode = false
        // 3000 is also the value the negative-timeout fallback below restores.
        adsBuilder.loadTimeout = 3000
        adsBuilder.consentCallback = AdsConsentCallback()
        adsBuilder.requireConsent = true
        // Each sub-config is defaulted so AdsConfigHolder never receives a null one; given the
        // assignments above, only rewarded, rewardedInterstitial and nativeAd actually get
        // defaults here.
        if (adsBuilder.splash == null) {
            adsBuilder.splash = SplashAdConfig()
        }
        if (adsBuilder.interstitial == null) {
            adsBuilder.interstitial = InterstitialConfig()
        }
        if (adsBuilder.appOpen == null) {
            adsBuilder.appOpen = AppOpenConfig()
        }
        if (adsBuilder.rewarded == null) {
            adsBuilder.rewarded = RewardedConfig()
        }
        if (adsBuilder.rewardedInterstitial == null) {
            adsBuilder.rewardedInterstitial = RewardedInterstitialConfig()
        }
        if (adsBuilder.banner == null) {
            adsBuilder.banner = BannerConfig()
        }
        if (adsBuilder.nativeAd == null) {
            adsBuilder.nativeAd = NativeAdConfig()
        }
        // A negative timeout falls back to 3000.
        if (adsBuilder.loadTimeout < 0) {
            XorDecoder.decode(byteArrayOf(), byteArrayOf())
            adsBuilder.loadTimeout = 3000
        }
        val adsConfig = AdsConfigHolder(adsBuilder)
        val adsManager = AdsManager
        adsManager.application = this
        adsManager.config = adsConfig
        // getAndSet(true) returns the previous flag value atomically, so only the first caller
        // that flips it adds the lifecycle tracker.
        if (!adsManager.lifecycleRegistered.getAndSet(true)) {
            lifecycleCallbacks.add(ActivityLifecycleTracker())
        }
        if (adsManager.isEnabled()) {
            if (!adsManager.lifecycleRegistered.getAndSet(true)) {
                lifecycleCallbacks.add(ActivityLifecycleTracker())
            }
            if (adsManager.isEnabled()) {
                ConsentManager.getInstance().callbacks.register(ConfigLoadTask(adsManager, this))
            }
            // If the ads SDK is already initialized, only the app-open manager is attached;
            // otherwise a ChainedCallback is installed as initCallback before initialization
            // starts.
            if (adsManager.initialized.get()) {
                AppOpenManager.instance.attach(this, adsManager.requireConfig().testMode)
            } else {
                val callback = ChainedCallback(adsManager, null, this)
                adsManager.initCallback = callback
                if (adsManager.config.options != null) {
                    adsManager.prepare()
                    // Initialization runs when consent is not required, or when it is required and
                    // AdGate.shouldSkip(this) returns false; when config.options is null nothing
                    // is prepared or initialized here.
                    if (!adsManager.config.options!!.requireConsent || !AdGate.shouldSkip(this)) {
                        adsManager.initialize(null, this, callback)
                    }
                }
            }
        }

        //音乐相关的
        BasicMvpModel.subscribe(ReceiverRegistrar(this))
        val pollAction = MusicActivityPoller
        val onPlaybackState = PlaybackStateHandler
        // Hand-built equivalent of
        // Observable.create(...).subscribeOn(Schedulers.io()).observeOn(mainThread()).subscribe(observer):
        // MusicActivityPoller emits on an io thread and PlaybackStateHandler receives on the main
        // thread.
        val source = ObservableAction(pollAction)
        val created = ObservableCreate(source)
        val ioScheduler = Schedulers.io()
        Objects.requireNonNull(ioScheduler, "scheduler is null")
        val upstream = ObservableSubscribeOn(created, ioScheduler)
        val mainScheduler = AndroidSchedulers.mainThread()
        // Repeats observeOn's argument check; Flowable.bufferSize() is RxJava's configurable
        // default prefetch size.
        val bufferSize = Flowable.bufferSize()
        if (bufferSize <= 0) {
            throw IllegalArgumentException("bufferSize > 0 required but it was $bufferSize")
        }
        val observer = BaseObserver(null, null, onPlaybackState, null, null)
        try {
            // A trampoline scheduler runs work on the current thread, so no worker hop is
            // inserted; any other scheduler gets an ObserveOnObserver that moves delivery onto its
            // worker.
            if (mainScheduler is TrampolineScheduler) {
                upstream.subscribeActual(observer)
            } else {
                val worker = mainScheduler.createWorker()
                upstream.subscribeActual(ObserveOnObserver(observer, worker, false, bufferSize))
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            RxJavaPlugins.onError(e)
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(e)
            throw npe
        }

        //边缘灯光
        val edgeContext = applicationContext
        DordaVoConfig.marqueeView = MarqueeCircleWithShapeView(edgeContext, null)
        // allowMainThreadQueries lets the color DAO run on the main thread;
        // fallbackToDestructiveMigration drops and recreates the tables when the schema version
        // changes without a migration, losing saved color groups.
        val edgeDatabase = Room.databaseBuilder(
            edgeContext.applicationContext, EdgeLightingDataBase::class.java,
            "DordaVoColorGroup.db"
        ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
        ColorRepository.colorDao = edgeDatabase.colorGroupDao()
        // Unregistering first keeps the callbacks from being registered twice; unregistering a
        // callback that was never added does nothing.
        if (edgeContext is Application) {
            val callbacks = DordaVoConfig.activityCallbacks
            edgeContext.unregisterActivityLifecycleCallbacks(callbacks)
            edgeContext.registerActivityLifecycleCallbacks(callbacks)
        }
        DordaVoConfig.observeChanges(SetFlagAction)
        val preferences = PreferenceHelper.getPrefs(DordaVoConfig.hostView().context, "BasicSp")
        val shapeResId = preferences.getInt(DordaVoConfig.SessionTracker.Key.ShapeDrawableResId.name, -1)
        // Resource ids can change between builds, so a stored id is turned into its resource name.
        // Only positive ids are migrated; the -1 default skips this. If the id no longer resolves,
        // getResourceName throws, runCatching yields null and the old key is kept.
        if (shapeResId > 0) {
            //把旧的资源 id 迁移为资源名
            val resourceName = runCatching { resources.getResourceName(shapeResId) }.getOrNull()
            if (resourceName != null) {
                val editor = preferences.edit()
                editor.putString(DordaVoConfig.SessionTracker.Key.ShapeDrawable.name, resourceName)
                editor.remove(DordaVoConfig.SessionTracker.Key.ShapeDrawableResId.name)
                editor.apply()
            }
        }
        DordaVoConfig.enabledCheck = EqualizerEnabledCheck
        ColorRepository.addObserver(ColorGroupLoader)

        //通知渠道
        val notificationContext = getAppContext()
        val res = notificationContext.resources
        val channelId = notificationContext.packageName
        NotificationHelper.notificationManager =
            notificationContext.getSystemService("notification") as NotificationManager
        // Channels exist only on API 26 and above; importance 2 is IMPORTANCE_LOW, which shows the
        // notification without sound.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(channelId, res.getString(R.string.appNameNoTrans), 2)
            NotificationHelper.notificationManager?.createNotificationChannel(channel)
        }
        // The builder uses the same channel id as the channel created above.
        NotificationHelper.builder = NotificationCompat.Builder(notificationContext, channelId)
        BasicMvpModel.subscribe(NotificationSetupLambda(notificationContext, null))

        //均衡器
        VBEQInstance.Settings.Timing.startDelay = 500
        VBEQInstance.Settings.Timing.stopDelay = 500
        val vbeq = VBEQInstance
        val initDataBase = EqPresetLoader(this)
        // The handler and weak context are created once per process; mContext.get() can return
        // null later, which the loudness code below checks.
        if (VBEQInstance.handler == null) {
            val handlerContext = applicationContext
            VBEQInstance.handler = SafeHandler(handlerContext, VbeqMessageHandler.INSTANCE, false)
            VBEQInstance.mContext = WeakReference(handlerContext)
        }
        val eqContext = applicationContext
        // The database name is the package name, since appending "" adds nothing.
        val builder = Room.databaseBuilder(
            eqContext.applicationContext, EqParameterDataBase::class.java,
            eqContext.packageName + ""
        )
        builder.allowMainThreadQueries().fallbackToDestructiveMigration()
        EqPresetRepository.eqDao = builder.build().eqParameterDao()
        VBEQInstance.maxGain = 15.0f
        VBEQInstance.loudnessGain = 8000
        VBEQInstance.bandCount = 10
        val audioManager = applicationContext.getSystemService("audio") as AudioManager?
        if (audioManager != null) {
            // Stream 3 is STREAM_MUSIC; the percentage uses integer division, so volume 7 of max
            // 15 gives 700 / 15 = 46.
            VBEQInstance.volumePercent = audioManager.getStreamVolume(3) * 100 / audioManager.getStreamMaxVolume(3)
            val volume = VBEQInstance.volumePercent
            // The loudness controller is built only once, and only with a non-null session id and
            // a live context; construction runs under VBEQInstance.lock, and any exception is
            // swallowed, leaving it null so setVolume below is skipped.
            if (VBEQInstance.loudnessController == null) {
                val sessionId = VBEQInstance.audioSessionId
                if (sessionId != null) {
                    val session = sessionId.toInt()
                    val controllerContext = VBEQInstance.mContext.get()
                    if (controllerContext != null) {
                        runCatching {
                            synchronized(VBEQInstance.lock) {
                                VBEQInstance.loudnessController =
                                    LoudnessController(controllerContext, session, VBEQInstance.loudnessGain)
                            }
                        }
                    }
                }
            }
            val loudnessController = VBEQInstance.loudnessController
            if (loudnessController != null) {
                runCatching { loudnessController.setVolume(volume) }
            }
            // Posts the Loudness change type to the VBEQInstance handler, which passes it to
            // VbeqMessageHandler on that handler's thread.
            val effect = VBEQInstance.Config.ChangeType.Loudness
            val handler = VBEQInstance.handler
            if (handler != null) {
                val message = handler.obtainMessage()
                message.obj = effect
                handler.sendMessage(message)
            }
        }
        vbeq.applySettings(VBEQInstance.Settings.current())
        val presetConsumer = PresetListConsumer
        // Presets are saved through EqPresetLoader on an io thread, and the result reaches
        // PresetListConsumer on the main thread.
        val saveAction = SavePresetsAction(initDataBase)
        val presetSource = CallbackOnSubscribe(saveAction)
        Single.create(presetSource)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackObserver(presetConsumer, null, null))
        val vbeqInstance = VBEQInstance
        // Session 0 is the global output mix for Android audio effects; it is set before the
        // restore calls that follow.
        VBEQInstance.audioSessionId = 0
        vbeqInstance.restoreEqualizer()
        vbeqInstance.restoreBassBoost()
        vbeqInstance.restoreVirtualizer()
        vbeqInstance.restoreLoudness()
        // Settings are reapplied after restoring only when the equalizer is enabled.
        if (VBEQInstance.isEnabled) {
            vbeqInstance.applySettings(VBEQInstance.Settings.current())
        }
        val onSettingChange = configChangeListener
        // The listener is registered first and then invoked once with Enable, so it acts on the
        // current state without waiting for a change.
        vbeqInstance.observe(null, onSettingChange)
        onSettingChange.invoke(VBEQInstance.Config.ChangeType.Enable)

        //友盟统计
        EventTracker.debug = false
        val mode = MobclickAgent.PageMode.AUTO
        EventTracker.app = this
        // The debug key branch is never taken here, since EventTracker.debug is assigned false
        // just above.
        UMConfigure.init(this, if (EventTracker.debug) "0123456789012345679" else "", "", 1, "")
        // AUTO page mode lets the analytics SDK record page views on its own.
        MobclickAgent.setPageCollectionMode(mode)

        // MusicInfoService starts only when the notification listener permission check passes;
        // otherwise no service is started here.
        if (PermissionUtils.hasPermission(this, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            startService(Intent(this, MusicInfoService::class.java))
        }
    }

    companion object {
        @JvmField
        val instance: App? = null

        /**
         * The same list object as BaseApplication.activities, so entries added there are visible
         * through App.activities.
         */
        @JvmField
        val activities: ArrayList<Activity> = BaseApplication.activities

        //获取全局 Context
        @JvmStatic
        fun getAppContext(): Context = getContext()
    }
}
