/*
 * Binds either a Google Mobile Ads NativeAd or a resolved AppInfo promo into views found under
 * vb.root, which createViewBinding looks up once and binding caches. bindNativeAdView holds one
 * current NativeAd and destroys a replaced one. It fills the icon and call-to-action, then picks
 * the plain or star-rated headline/body layout by starRating, and finally hands the ad to the
 * NativeAdView. bindAppInfo uses the same two layouts and sets a click listener instead. Binding
 * is skipped once the Activity is destroyed, and onActivityDestroy destroys the held ad.
 */
package com.basic.adlibrary

import android.app.Activity
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import app.ads.click.AdInfoClickListener
import adinfo.AppInfo
import com.obvevex.equalizer.sound.volume.R
import com.basic.withoutbinding.BasicViewHolderWithoutBinding
import com.google.android.gms.ads.nativead.NativeAd
import ext.view.setGone
import ext.view.showView

open class BasicNativeAd<VB : ViewBinding> constructor(val vb: VB) :
    BasicViewHolderWithoutBinding<NativeAd?>(vb.root.context) {

    val binding: NativeViewBinding
        get() = lazyBinding.value
    /**
     * PUBLICATION mode lets concurrent first reads each run createViewBinding, but only one result
     * is stored and all callers then get that one.
     */
    private val lazyBinding: Lazy<NativeViewBinding> =
        lazy(LazyThreadSafetyMode.PUBLICATION) { createViewBinding() }

    init {
        NativeAdCallback(this)
    }

    /**
     * Set in bindNativeAdView and released by destroyNativeAd.
     */
    var nativeAd: NativeAd? = null

    override fun onActivityDestroy() {
        super.onActivityDestroy()
        destroyNativeAd()
    }

    /**
     * Overrides must call super, or the held NativeAd is never destroyed.
     */
    @CallSuper
    open fun destroyNativeAd() {
        nativeAd?.destroy()
    }

    /**
     * Hides the plain group and shows the star group. A null headline or body hides its view and
     * leaves it unregistered. For example, a rating of 4.5 shows "4.5" in tvStarCount and sets the
     * bar to 4.5f.
     */
    open fun bindHeadlineBodyAndRating(headline: String?, body: String?, rating: Double) {
        val binding = this.binding
        binding.groupAd?.setGone()
        binding.groupAdStar?.showView()

        binding.tvTitleStar?.apply {
            if (headline != null) {
                this.text = headline
                showView()
                binding.unifiedNativeAdView.headlineView = this
            } else {
                setGone()
            }
        }

        binding.tvContentStar?.apply {
            if (body != null) {
                this.text = body
                showView()
                binding.unifiedNativeAdView.bodyView = this
            } else {
                setGone()
            }
        }

        binding.tvStarCount?.text = "$rating"

        binding.rbStarCount?.apply {
            this.rating = rating.toFloat()
            binding.unifiedNativeAdView.starRatingView = this
        }
    }

    /**
     * Mirrors the rated layout for ads without a usable rating, and registers tvTitle and
     * tvContent as the headline and body views.
     */
    open fun bindHeadlineAndBody(headline: String?, body: String?) {
        val binding = this.binding
        binding.groupAdStar?.setGone()
        binding.groupAd?.showView()

        binding.tvTitle?.apply {
            if (headline != null) {
                this.text = headline
                showView()
                binding.unifiedNativeAdView.headlineView = this
            } else {
                setGone()
            }
        }

        binding.tvContent?.apply {
            if (body != null) {
                this.text = body
                showView()
                binding.unifiedNativeAdView.bodyView = this
            } else {
                setGone()
            }
        }
    }

    /**
     * The two groups and the icon are asserted with !!, so a layout lacking any of them throws on
     * first access to binding. The other views may be null.
     */
    open fun createViewBinding(): NativeViewBinding {
        vb.root.apply {
            return NativeViewBinding(
                this,
                findViewById(R.id.unifiedNativeAdView),
                findViewById<Group>(R.id.groupAd)!!,
                findViewById<Group>(R.id.groupAdStar)!!,
                findViewById<ImageView>(R.id.ivIcon)!!,
                findViewById(R.id.rbStarCount),
                findViewById(R.id.tvAction),
                findViewById(R.id.viewAdSign),
                findViewById(R.id.tvContent),
                findViewById(R.id.tvContentStar),
                findViewById(R.id.tvStarCount),
                findViewById(R.id.tvTitle),
                findViewById(R.id.tvTitleStar)
            )
        }
    }

    /**
     * A non-null rating from the resolved info selects the star layout, and null selects the plain
     * one. The click listener covers the whole ad view.
     */
    open fun bindAppInfo(appInfo: AppInfo) {
        appInfo.resolve(this).apply {
            binding.tvAction?.text = action ?: ""
            binding.ivIcon?.setImageDrawable(icon)
            if (rating != null) {
                bindHeadlineBodyAndRating(title, content, rating.toDouble())
            } else {
                bindHeadlineAndBody(title, content)
            }
            binding.unifiedNativeAdView.setOnClickListener(AdInfoClickListener(this@BasicNativeAd, this))
        }
    }

    open fun onNativeAdReceived(data: NativeAd) {
        if (isActivityDestroyed()) return
        // Drops any listener left by bindAppInfo before the real ad is bound.
        binding.unifiedNativeAdView.setOnClickListener(null)
        bindNativeAdView(data)
    }

    open fun isActivityDestroyed(): Boolean {
        // Only an Activity can report destroyed; any other context counts as alive.
        return context.run { this is Activity && isDestroyed }
    }

    open fun bindNativeAdView(nativeAd: NativeAd) {
        if (isActivityDestroyed()) return

        // Compared by reference, so binding the same ad again does not destroy it.
        this.nativeAd?.takeIf { it !== nativeAd }?.destroy()
        this.nativeAd = nativeAd

        binding.apply {
            ivIcon?.apply {
                // With an icon the view is shown, and without one it is gone. It is registered as
                // the icon view in both cases.
                val icon = nativeAd.icon?.drawable
                if (icon != null) {
                    unifiedNativeAdView.setIconView(this)
                    setImageDrawable(icon)
                    showView()
                }
                if (icon == null) {
                    setGone()
                }
                unifiedNativeAdView.setIconView(this)
            }

            tvAction?.apply {
                this.text = nativeAd.callToAction ?: ""
                unifiedNativeAdView.setCallToActionView(this)
            }

            val headline = nativeAd.headline
            val body = nativeAd.body
            val rating = nativeAd.starRating
            // Null, zero, negative and NaN ratings take the plain layout; for example 0.0 goes
            // plain and 3.5 goes rated.
            if (rating == null || !(rating > 0)) {
                bindHeadlineAndBody(headline, body)
            } else {
                bindHeadlineBodyAndRating(headline, body, rating)
            }

            // Called last, after every asset view has been assigned to the NativeAdView.
            this@BasicNativeAd.nativeAd?.apply {
                unifiedNativeAdView.setNativeAd(this)
            }
        }


    }
}
