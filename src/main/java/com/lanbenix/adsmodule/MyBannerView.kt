/*
 * Hosts an anchored adaptive banner sized to the screen width. Construction runs initView, which
 * hides the view when there is no network or the context is not an Activity. Otherwise it inflates
 * the layout, fixes the container height to the ad height and asks AdPreloadManager to call back
 * when ready. The loadPending flag hands work between that callback and window attachment: the
 * load happens at once if the view is attached, otherwise on the next attach. Detaching destroys
 * the AdView and re-arms loadPending, so each reattach loads a new ad.
 */
package com.lanbenix.adsmodule

import ads.preload.AdPreloadManager
import ads.preload.AdUnitIds
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.callbacks.CallbackHandler
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.elrelin.calculator.lock.R
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class MyBannerView : FrameLayout {

    companion object {
        private const val defaultValue = 0
    }

    private var adView: AdView? = null
    private var adsContainer: FrameLayout? = null
    private lateinit var adSize: AdSize
    private var loadPending = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun getAdSize(): AdSize {
        return try {
            val displayMetrics = context.resources.displayMetrics
            // Width in dp, truncated: 1080 px at density 2.75 gives 392.7, so 392 is requested.
            val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to the fixed AdSize.BANNER when the computation throws.
            AdSize.BANNER
        }
    }

    private fun initView(context: Context) {
        // When the view is hidden here, adSize stays unset and no ready callback is registered, so
        // loadAd never runs for this view.
        if (!AdConfig.isNetworkAvailable(this.context) || context !is Activity) {
            visibility = View.GONE
            return
        }

        inflate(this.context, R.layout.amd_layout_my_banner, this)
        adsContainer = findViewById(R.id.adsContent)

        adSize = getAdSize()
        val layoutParams = adsContainer?.layoutParams as FrameLayout.LayoutParams
        // Sizing the container before any ad arrives keeps the slot's height fixed while the ad
        // loads.
        layoutParams.height = adSize.getHeightInPixels(context)
        adsContainer?.layoutParams = layoutParams

        // Defer loading until the preload manager is ready
        AdPreloadManager.runWhenReady { if (isAttachedToWindow) loadAd() else loadPending = true }
    }

    private fun loadAd() {
        val adView = AdView(context)
        this.adView = adView
        // Clears any earlier AdView so only the newest one sits in the container.
        adsContainer?.removeAllViews()
        adsContainer?.addView(adView)

        val adRequestBuilder = BannerAdRequest.Builder(
            AdUnitIds.resolveAdId(context, AdSlot.BANNER, "ca-app-pub-3940256099942544/9214589741"),
            adSize
        ).build()


        adView.loadAd(adRequestBuilder, CallbackHandler(1, this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loadPending) {
            loadPending = false
            loadAd()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Tear down the ad view and destroy its loaded ad
        val view = adView
        if (view != null) {
            // The view is emptied first, then destroyed together with its loaded ad.
            view.removeAllViews()
            view.destroy()
            // Re-armed so that onAttachedToWindow loads a fresh ad if the view is attached again.
            loadPending = true
        }
        adView = null
    }
}
