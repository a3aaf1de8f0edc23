/*
 * Shows one native ad inside a FrameLayout and picks the layout variant from the height declared
 * in XML. Construction reads attributes and calls loadAd, which either shows an ad right away,
 * waits on a loader listener with a timeout, or hides the view. bindAd inflates the variant
 * layout, fills in the ad's assets, registers the ad and destroys the one it replaces. The
 * lifecycle observer and refreshListener both go through refreshAd, which swaps in a new ad after
 * refreshInterval. Detaching drops the ad, listeners and timeout and sets reloadOnAttach, so the
 * next attach loads again.
 */
package com.lanbenix.adsmodule

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.facebook.shimmer.ShimmerFrameLayout
import com.elrelin.calculator.lock.R
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

import ads.preload.AdStyleIds
import preload.AdsController
import ads.preload.NativeAdLoader
import ads.preload.NativeAdHolder as NativeAdSource
import ads.preload.SmallNativeConfigApplier as SmallNativeConfig
import ads.preload.LifecycleResumeObserver as ViewLifecycleObserver

/**
 * A small native ad view. The layout variant is picked from the view's declared height.
 */
class MySmallNativeView : FrameLayout {

    /**
     * The ad currently bound to the view. The view destroys it when bindAd replaces it and when
     * the view is detached or reattached.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Set only after inflation in initFromAttributes. When the network check fails it stays null,
     * and bindAd, showAd and refreshAd do nothing.
     */
    private var adContainer: FrameLayout? = null

    /**
     * A null background keeps the call-to-action button's background from the layout.
     */
    private var buttonBackground: Drawable? = null
    private var buttonTextColor: Int = Color.WHITE
    /**
     * A value of 0 means no tint, because bindAd tints the stars only when this is nonzero.
     */
    private var ratingTint: Int = 0
    /**
     * Cleared before each notify load(context, true), so that load happens at most once per
     * initFromAttributes call.
     */
    private var notifyOnEmpty: Boolean = false
    /**
     * Time of the last bind, from elapsedRealtime, which keeps counting during sleep. refreshAd
     * measures refreshInterval against it.
     */
    private var lastAdTime = 0L
    /**
     * Set only when detaching dropped a bound ad or a pending wait, so a hidden view does not
     * reload on attach.
     */
    private var reloadOnAttach = false

    /**
     * The second argument is true only for the small-native holder. getAdSource picks between the
     * two by variant.
     */
    private val defaultAdSource = NativeAdSource(this, false)
    private val smallAdSource = NativeAdSource(this, true)

    /**
     * Calls refreshAd on each lifecycle callback the observer reports. The observer is registered
     * on attach and removed on detach.
     */
    private val lifecycleObserver = ViewLifecycleObserver(this) { refreshAd() }

    /**
     * Starts as the regular variant and is replaced in initFromAttributes once the declared height
     * is known.
     */
    private var variant: SmallNativeRemoteConfig.Variant = SmallNativeConfig.variant

    /**
     * Both constructors run initFromAttributes, so inflation and the first load start during
     * construction.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initFromAttributes(attrs)
    }

    /**
     * The DEFAULT variant uses defaultAdSource, and every other variant, the small one included,
     * uses smallAdSource.
     */
    private fun getAdSource(): NativeAdSource {
        if (variant != SmallNativeRemoteConfig.Variant.DEFAULT) {
            return smallAdSource
        }
        return defaultAdSource
    }

    /**
     * Hides the view and, if requested, asks for an ad with a loaded notification.
     */
    fun hideAd() {
        visibility = GONE
        if (notifyOnEmpty) {
            notifyOnEmpty = false
            val adSource = getAdSource()
            if (adSource.useSmallNative) {
                // Passes true, unlike the plain load in loadAd, which passes false.
                adSource.smallNativeLoader.load(context, true)
            } else {
                adSource.nativeLoader.load(context, true)
            }
        }
    }

    fun initFromAttributes(attrs: AttributeSet?) {
        // Returns before inflating, so adContainer stays null and later calls become no-ops. This
        // also covers subscribed users, because isNetworkAvailable returns false for them.
        if (!AdConfig.isNetworkAvailable(context)) {
            visibility = GONE
            return
        }

        // Pick the variant by the declared layout_height.
        val declaredHeight = if (attrs != null) {
            try {
                val ta = context.obtainStyledAttributes(
                    attrs, intArrayOf(android.R.attr.layout_height)
                )
                try {
                    // Gives pixels for an explicit size, or the negative MATCH_PARENT or
                    // WRAP_CONTENT constant. A missing attribute yields WRAP_CONTENT.
                    ta.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                } finally {
                    ta.recycle()
                }
            } catch (e: Exception) {
                Log.w("MySmallNativeView", "Cannot read declared height, using the regular variant", e)
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val density = resources.displayMetrics.density
        // Only a positive pixel height can choose the small variant. match_parent and wrap_content
        // are negative and fall through to the regular variant.
        variant = if (declaredHeight > 0 && density > 0f) {
            // Example: 150 px at density 3.0 is 50 dp. If smallMaxHeightDp were 50, then 50 ≤ 50.5
            // selects variantSm. The 0.5 dp margin absorbs rounding from the dp-to-px conversion.
            val declaredDp = declaredHeight / density
            if (declaredDp <= SmallNativeConfig.smallMaxHeightDp + 0.5f) {
                SmallNativeConfig.variantSm
            } else {
                SmallNativeConfig.variant
            }
        } else {
            // Unknown or wrap_content height defaults to the regular variant.
            SmallNativeConfig.variant
        }

        inflate(context, R.layout.amd_layout_my_small_native_2, this)

        adContainer = findViewById(R.id.adsContent)

        if (attrs != null) {
            context?.let {
                try {
                    // Index order must match the AdStyleIds.nativeViewAttrs array: 0 is the button
                    // background, 1 the text color, 2 the notify flag and 3 the rating tint.
                    val typedArray = it.obtainStyledAttributes(attrs, AdStyleIds.nativeViewAttrs)
                    buttonBackground = typedArray.getDrawable(0)
                    buttonTextColor =
                        typedArray.getColor(1, Color.WHITE)
                    ratingTint = typedArray.getColor(3, 0)
                    notifyOnEmpty =
                        typedArray.getBoolean(2, false)
                    typedArray.recycle()
                } catch (e: Exception) {
                    // If a read throws, fields already read keep their new values and later ones
                    // keep their defaults.
                    e.printStackTrace()
                }
            }
        }

        // Runs after the attributes are read, so the style and the notify flag are already in
        // effect for the first bind.
        loadAd()
    }

    fun loadAd() {
        val adSource = getAdSource()
        if (adSource.useSmallNative) {
            // Starts a fetch with false before checking availability, so a cached ad can be shown
            // at once.
            adSource.smallNativeLoader.load(context, false)
        } else {
            adSource.nativeLoader.load(context, false)
        }
        val adAvailable = if (adSource.useSmallNative) {
            adSource.smallNativeLoader.hasAd()
        } else {
            adSource.nativeLoader.loadedAd != null
        }
        if (adAvailable) {
            showAd()
            return
        }
        // Either the loader can still load or a global loading flag is set. Both cases count as a
        // load in progress that is worth waiting for.
        val adLoading = if (adSource.useSmallNative) {
            adSource.smallNativeLoader.canLoad || NativeAdLoader.smallNativeLoading
        } else {
            adSource.nativeLoader.canLoad || NativeAdLoader.nativeLoading
        }
        if (adLoading) {
            // Wait for the running load, but give up after the timeout.
            if (adSource.useSmallNative) {
                adSource.smallNativeLoader.addListener(adSource.smallListener)
            } else {
                val listeners = adSource.nativeLoader.listeners
                // The contains check keeps repeated loadAd calls from registering the same
                // listener twice.
                if (!listeners.contains(adSource.listener)) {
                    listeners.add(adSource.listener)
                }
            }
            // After timeoutMs, 20 s by default, resetAds hides the view only if no ad was bound in
            // the meantime.
            postDelayed(timeoutRunnable, AdConfig.timeoutMs)
            return
        }
        // No ad and no load in progress, so the view is hidden straight away.
        hideAd()
    }

    fun bindAd(nativeAd: NativeAd) {
        adContainer?.let { container ->
            removeCallbacks(timeoutRunnable)
            container.removeAllViews()

            val layoutInflater = LayoutInflater.from(context)
            // The parent supplies layout params but the view is not attached yet; it is added
            // after the container is cleared.
            val adView = layoutInflater.inflate(variant.layoutRes, adContainer, false) as NativeAdView

            adContainer?.removeAllViews()
            adContainer?.addView(adView)

            val primaryTxt = adView.findViewById<TextView>(R.id.ad_headline)
            val secondaryTxt = adView.findViewById<TextView>(R.id.secondary)
            val bodyTxt = adView.findViewById<TextView>(R.id.ad_body)
            val ads_stars = adView.findViewById<AppCompatRatingBar>(R.id.ad_stars)
            val cta = adView.findViewById<AppCompatButton>(R.id.ad_call_to_action)
            val icon = adView.findViewById<ImageView>(R.id.ad_icon)
            val adMedia = adView.findViewById<MediaView>(R.id.ad_media)
            // Disabled so the rating bar only displays the rating and cannot be changed by the
            // user.
            ads_stars?.isEnabled = false

            adView.callToActionView = cta
            adView.headlineView = primaryTxt
            adView.iconView = icon

            primaryTxt?.text = nativeAd.headline
            cta?.text = nativeAd.callToAction
            icon?.setImageDrawable(nativeAd.icon?.drawable)

            bodyTxt?.let {
                adView.bodyView = it
                it.text = nativeAd.body
            }

            // Priority for the secondary line: body first, then store only when there is no
            // advertiser, then advertiser. Example: body null, store and advertiser both set gives
            // advertiser. When the body is used here, bodyView is reassigned from bodyTxt to this
            // view.
            var secondaryTxtText: String? = ""
            secondaryTxt?.let {
                when {
                    !(nativeAd.body.isNullOrEmpty()) -> {
                        adView.bodyView = it
                        secondaryTxtText = nativeAd.body
                    }
                    !(nativeAd.store.isNullOrEmpty()) && nativeAd.advertiser.isNullOrEmpty() -> {
                        adView.storeView = it
                        secondaryTxtText = nativeAd.store
                    }
                    !(nativeAd.advertiser.isNullOrEmpty()) -> {
                        adView.advertiserView = it
                        secondaryTxtText = nativeAd.advertiser
                    }
                }
            }

            val starRating: Double? = nativeAd.starRating
            val starRate: Float = when (starRating) {
                null -> 0f
                else -> starRating.toFloat()
            }

            // A positive rating, such as 4.5, replaces the secondary text with stars. A null or 0
            // rating shows the text and hides the stars.
            if (starRate > 0f && ads_stars != null) {
                secondaryTxt?.visibility = View.GONE
                ads_stars.let { starsView ->
                    starsView.visibility = View.VISIBLE
                    starsView.rating = starRate
                    adView.starRatingView = starsView
                    if (ratingTint != 0) {
                        starsView.progressTintList = ColorStateList.valueOf(ratingTint)
                        starsView.secondaryProgressTintList = ColorStateList.valueOf(ratingTint)
                    }
                }
            } else {
                secondaryTxt?.let {
                    it.text = secondaryTxtText
                    it.visibility = View.VISIBLE
                }
                ads_stars?.visibility = View.GONE
            }

            if (buttonBackground != null) {
                cta?.background = buttonBackground
            }
            cta?.setTextColor(buttonTextColor)
            // INVISIBLE rather than GONE keeps the asset's space, so the layout does not shift.
            cta?.visibility = if (nativeAd.callToAction == null) View.INVISIBLE else View.VISIBLE

            primaryTxt?.visibility = if (nativeAd.headline == null) View.INVISIBLE else View.VISIBLE
            icon?.visibility = if (nativeAd.icon == null) View.INVISIBLE else View.VISIBLE

            // Called after all asset views are assigned, so every one of them is registered with
            // the ad.
            adView.registerNativeAd(nativeAd, adMedia)

            // Run the shimmer only for variants that use it.
            adView.findViewById<ShimmerFrameLayout>(R.id.fl_shimmer)?.let { shimmer ->
                if (variant.shimmer) {
                    // A shimmer that is not yet attached to a window is not started here.
                    if (shimmer.isAttachedToWindow) {
                        shimmer.startShimmer()
                    }
                } else {
                    shimmer.hideShimmer()
                }
            }

            // The new ad is stored before the old one is destroyed, and lastAdTime restarts the
            // refresh clock.
            val oldAd = this.nativeAd
            this.nativeAd = nativeAd
            lastAdTime = SystemClock.elapsedRealtime()

            oldAd?.destroy()
        }
    }

    fun showAd() {
        adContainer?.let {
            getAdSource().takeAd(context).let { nativeAd ->
                if (nativeAd == null) {
                    visibility = GONE
                    if (notifyOnEmpty) {
                        notifyOnEmpty = false
                        val adSource = getAdSource()
                        if (adSource.useSmallNative) {
                            adSource.smallNativeLoader.load(context, true)
                        } else {
                            adSource.nativeLoader.load(context, true)
                        }
                    }
                } else {
                    bindAd(nativeAd)
                    visibility = VISIBLE
                    if (notifyOnEmpty) {
                        notifyOnEmpty = false
                        val adSource = getAdSource()
                        if (adSource.useSmallNative) {
                            adSource.smallNativeLoader.load(context, true)
                        } else {
                            adSource.nativeLoader.load(context, true)
                        }
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observe the lifecycle of the owner this view is attached to.
        if (lifecycleObserver.owner == null) {
            val owner = lifecycleObserver.container.findViewTreeLifecycleOwner()
            owner?.lifecycle?.addObserver(lifecycleObserver)
            lifecycleObserver.owner = owner
        }
        if (reloadOnAttach) {
            reloadOnAttach = false
            // A user who subscribed while the view was detached gets no reload; the view stays
            // hidden.
            if (AdsController.subscribed) {
                visibility = GONE
                return
            }
            // Any ad or wait was dropped when the view was detached, load a fresh one.
            adContainer?.removeAllViews()
            nativeAd?.destroy()
            nativeAd = null
            visibility = VISIBLE
            loadAd()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The observer, the timeout and both holder listeners are dropped, so nothing calls back
        // into a detached view.
        lifecycleObserver.owner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleObserver.owner = null
        removeCallbacks(timeoutRunnable)
        defaultAdSource.unregisterListener()
        smallAdSource.unregisterListener()
        if (nativeAd != null) {
            // Drop the ad when the view leaves the window; it is reloaded on the next attach.
            adContainer?.removeAllViews()
            nativeAd?.destroy()
            nativeAd = null
            reloadOnAttach = true
        } else if (visibility == VISIBLE && adContainer != null) {
            // A view still waiting for its first ad lost its listeners and timeout; reload on attach.
            reloadOnAttach = true
        }
    }

    private val timeoutRunnable = Runnable { resetAds() }

    /**
     * Public for callers outside this class; each loaded notification goes through refreshAd.
     */
    @JvmField val refreshListener = object : SmallNativeAdListener {
        override fun onSmallNativeAdLoaded() {
            refreshAd()
        }
    }

    private fun resetAds() {
        // Acts only when no ad is bound, so an ad that arrived late keeps showing.
        if (nativeAd == null) {
            defaultAdSource.unregisterListener()
            smallAdSource.unregisterListener()
            visibility = GONE
            if (notifyOnEmpty) {
                notifyOnEmpty = false
                val adSource = getAdSource()
                if (adSource.useSmallNative) {
                    adSource.smallNativeLoader.load(context, true)
                } else {
                    adSource.nativeLoader.load(context, true)
                }
            }
        }
    }

    private fun refreshAd() {
        // Subscribed users never get a new ad here.
        if (!AdsController.subscribed) {
            adContainer?.let {
                val now = SystemClock.elapsedRealtime()
                if (nativeAd == null) {
                    // With no ad bound, a fresh ad ends the wait: listeners are removed and the
                    // view becomes visible.
                    getAdSource().takeAd(context).also { freshAd ->
                        if (freshAd != null) {
                            defaultAdSource.unregisterListener()
                            smallAdSource.unregisterListener()
                            bindAd(freshAd)
                            visibility = VISIBLE
                        }
                    }
                } else if (visibility == VISIBLE && (now - lastAdTime >= AdConfig.refreshInterval)) {
                    getAdSource().takeAd(context).also { freshAd ->
                        freshAd?.let { bindAd(it) }
                    }
                }
            }
        }
    }

    /**
     * Static wrappers that let Java callers reach the private resetAds, refreshAd and getAdSource.
     */
    companion object {
        @JvmStatic
        fun resetAds(viewRef: MySmallNativeView) {
            viewRef.resetAds()
        }

        @JvmStatic
        fun refreshAd(viewRef: MySmallNativeView) {
            viewRef.refreshAd()
        }

        /** The ad source the view currently reads from. */
        @JvmStatic
        fun adSourceOf(viewRef: MySmallNativeView): NativeAdSource = viewRef.getAdSource()
    }
}
