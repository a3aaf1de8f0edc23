/*
 * Hosts a collapsible anchored adaptive banner whose collapse side comes from a layout attribute.
 * initView hides the view when there is no network or no Activity context. Otherwise it reads the
 * position attribute, inflates the layout, sets the container height to the ad height and defers
 * loading to AdPreloadManager.runWhenReady. Each load creates a new AdView and sends the position
 * as the "collapsible" Google extra. As in the plain banner, loadPending carries a load across
 * attachment. It is set when readiness arrives while the view is detached, or after a detach
 * destroys the ad, and it is consumed on the next attach.
 */
package com.lanbenix.adsmodule

import ads.preload.AdPreloadManager
import ads.preload.AdStyleIds
import ads.preload.AdUnitIds
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.dispatch.MultiTypeHandler
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.elrelin.calculator.lock.R
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize

class MyCollapsibleBannerView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * Default used when no attributes are given or reading them throws.
     */
    private var position: String = "bottom"
    private var adView: AdView? = null
    private var adsContainer: FrameLayout? = null

    private lateinit var adSize: AdSize
    private var loadPending = false


    companion object {
        const val defaultValue = 0
    }

    private fun getAdSize(): AdSize {
        return try {
            val displayMetrics = context.resources.displayMetrics
            val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
            // Width in dp, truncated: 720 px at density 2.0 gives a 360 dp request. A throwing
            // computation falls back to AdSize.BANNER.
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        } catch (e: Exception) {
            e.printStackTrace()
            AdSize.BANNER
        }
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Returning here leaves adSize unset and registers no ready callback, so no ad is ever
        // loaded for this view.
        if (!AdConfig.isNetworkAvailable(this.context) || context !is Activity) {
            visibility = View.GONE
            return
        }

        if (attrs != null && this.context != null) {
            try {
                val a = this.context.obtainStyledAttributes(
                    attrs,
                    AdStyleIds.collapsibleBanner
                )
                // Index 0 of the collapsibleBanner attribute array, read as 0 when absent. A value
                // of 1 yields "top", while 0 or any other value, such as 2, yields "bottom".
                val positionAttr = a.getInt(0, defaultValue)
                // Attribute value 1 places the collapsible banner at the top
                position = if (positionAttr == 1) {
                    "top"
                } else {
                    "bottom"
                }
                a.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        inflate(this.context, R.layout.amd_layout_my_banner, this)
        adsContainer = findViewById(R.id.adsContent)

        adSize = getAdSize()

        val layoutParams = adsContainer?.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = adSize.getHeightInPixels(context)
        adsContainer?.layoutParams = layoutParams

        // Defer loading until the preload manager is ready
        AdPreloadManager.runWhenReady { if (isAttachedToWindow) loadAd() else loadPending = true }
    }

    private fun loadAd() {
        val adView = AdView(context)
        this.adView = adView
        adsContainer?.removeAllViews()
        adsContainer?.addView(adView)

        val extras = Bundle()
        // Tells the ad request which side the collapsible banner uses. The position is fixed at
        // construction, so every reload reuses it.
        extras.putString("collapsible", position)
        val adRequest = BannerAdRequest.Builder(
            AdUnitIds.resolveAdId(
                context,
                AdSlot.COLLAPSIBLE_BANNER,
                "ca-app-pub-3940256099942544/9214589741"
            ), adSize
        ).setGoogleExtrasBundle(extras).build()
        adView.loadAd(adRequest, MultiTypeHandler(27, this))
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
            // Lets the next attach load a replacement ad.
            loadPending = true
        }
        adView = null
    }
}
