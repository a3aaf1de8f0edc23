/*
 * Shows a native ad from the shared cache adManager in a panel pinned to the top or bottom of this
 * FrameLayout, and can open an expanded copy of the ad in an overlay added to the activity's
 * content view. Styled attributes fix placement and styling in init, which also starts a cache
 * load and shows the compact ad at once if one is ready. showCollapsedAd, expandPanel,
 * collapseForLandscape and hidePanel swap the panel's content and move panelState between its
 * three values. These methods share one animator field, so starting any slide or state change
 * cancels the previous slide. Attaching and detaching register and remove the cache listener and
 * the delayed refresh runnable.
 */
package com.lanbenix.adsmodule

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.room.j0_2
import animation.AnimationEndListener
import colors.ColorBlender
import com.elrelin.calculator.lock.R
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import effects.BlurEffects
import layout.PanelLayoutListener
import ads.preload.AdStyleIds
import ads.preload.AdUnitIds
import ads.preload.DispatchRunnable
import ads.preload.FrameHolder
import ads.preload.HierarchyListener
import ads.preload.NativeAdLoader
import preload.SlideUpdateListener
import ads.preload.SmallNativeConfigApplier
import ranges.RangeUtils
import tasks.RefreshTask
import ads.util.ClickListener

/**
 * A collapsible native ad view that shows a compact ad at the top or bottom of its parent.
 * The ad can open into a full native ad in an overlay above the activity content; in
 * landscape it is shown collapsed.
 */
class MyCollapsibleNativeView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * HIDDEN goes with a GONE view and no bound ad (hidePanel), COLLAPSED with the compact layout
     * inside panelContainer, and EXPANDED is set only after expandPanel has attached its overlay.
     */
    enum class PanelState { HIDDEN, EXPANDED, COLLAPSED }

    /**
     * Runs the delayed refreshRunnable and, on detach, the runnable that receives the expanded
     * overlay.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Listener registration happens in init and in onAttachedToWindow, and removal in
     * onDetachedFromWindow.
     */
    @JvmField val adManager = SmallNativeConfigApplier.primaryCache

    /** 1 places the panel at the top, anything else at the bottom. */
    private var position: Int = 0
    /**
     * Read from attribute index 7; stylePanel shows amd_btn_expand only when this is true.
     */
    private var showExpandButton: Boolean = false
    /**
     * When true, onAttachedToWindow schedules refreshRunnable 30 seconds after each attach.
     */
    private var autoRefreshEnabled: Boolean = true
    /**
     * Each bind gets a new mutated copy from the constant state, so CTA buttons never share one
     * drawable instance; null keeps the layout's own background.
     */
    private var ctaBackground: Drawable? = null
    private var ctaTextColor: Int = Color.WHITE
    /**
     * 0 means no tint: bindAdViews keeps the rating bar's layout colors in that case.
     */
    private var ratingTintColor: Int = 0

    /**
     * Starts from a color resource and can be overridden by attribute index 4; used for the panel
     * fill, the blur fallback and the blur backdrop blend.
     */
    private var panelBackgroundColor: Int = Color.WHITE
    private var cornerRadius: Float = 0f

    /**
     * Readable and writable from outside; other classes may change it without calling the methods
     * below.
     */
    @JvmField var panelState = PanelState.HIDDEN
    /**
     * The ad currently bound; onConfigurationChanged and collapseForLandscape do nothing while it
     * is null, and showCollapsedAd compares it with null before replacing it.
     */
    @JvmField var nativeAd: NativeAd? = null
    /**
     * Holds at most one slide; each new slide, show, expand or hide cancels the previous one
     * first.
     */
    private var animator: ValueAnimator? = null
    /**
     * Last orientation seen, so onConfigurationChanged reacts only when the orientation really
     * changes and ignores other configuration updates.
     */
    private var orientation = Configuration.ORIENTATION_UNDEFINED

    /** Full-screen overlay the expanded ad opens into (null when no expanded panel is shown).
     *  It is attached to the activity content view, not to this view. */
    private var expandedOverlay: FrameLayout? = null

    /** Registered on the panel container while the expanded overlay is shown. */
    private val layoutChangeListener = PanelLayoutListener(this, 1)

    /**
     * Registered with adManager; the same instance is removed on detach, which requires keeping
     * this reference.
     */
    private val adListener = FrameHolder(this, 0)
    /**
     * The same instance is removed before each postDelayed, so repeated attaches never queue two
     * refreshes.
     */
    private val refreshRunnable = RefreshTask(18, context, this, false)

    private var isDetached = false
    /**
     * Set by animatePanel and cleared by every cancel path here; onConfigurationChanged and
     * collapseForLandscape skip their work while it is true.
     */
    @JvmField var isAnimating = false
    /** True only while a running slide is being cancelled, so its end action is skipped. */
    @JvmField var isCancelled = false
    /**
     * Created in init and the only child this view adds; it holds the compact ad, and its window
     * position anchors the expanded overlay.
     */
    private lateinit var panelContainer: FrameLayout

    /**
     * Assigned true in init and never changed, so the checks on it always pass.
     */
    val adsEnabled: Boolean

    /**
     * Two-argument form used for XML inflation; it passes defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) :
        this(context, attrs, 0)

    /**
     * Order matters: defaults are read before the attributes that may override them, and position
     * must be known before panelContainer's gravity is chosen.
     */
    init {
        orientation = context.resources.configuration.orientation
        cornerRadius = resources.getDimension(R.dimen.amd_collapsible_corner_radius)
        panelBackgroundColor = context.getColor(R.color.amd_collapsible_panel_background)

        attrs?.let {
            // If reading attributes throws, fields keep their defaults; recycle is then skipped.
            try {
                val ta = context.obtainStyledAttributes(it, AdStyleIds.attrsCompact)
                // Indices into AdStyleIds.attrsCompact: 5 position, 7 expand button, 2 auto
                // refresh, 0 CTA background, 1 CTA text, 6 rating tint, 4 panel color, 3 corner
                // radius.
                position = ta.getInt(5, 0)
                showExpandButton = ta.getBoolean(7, false)
                autoRefreshEnabled = ta.getBoolean(2, true)
                ctaBackground = ta.getDrawable(0)
                ctaTextColor = ta.getColor(1, Color.WHITE)
                ratingTintColor = ta.getColor(6, 0)
                panelBackgroundColor = ta.getColor(4, panelBackgroundColor)
                cornerRadius = ta.getDimension(3, cornerRadius)
                ta.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        panelContainer = FrameLayout(context)
        // Only the value 1 gives TOP; 0, 2 or any other value gives BOTTOM.
        val gravity = if (position == 1) Gravity.TOP else Gravity.BOTTOM
        addView(panelContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity))

        adsEnabled = true
        // The view takes no space until showCollapsedAd makes it VISIBLE.
        visibility = View.GONE

        // Without network nothing is loaded or registered here. With network, a cached ad is shown
        // at once; if the cache cannot load and no native load is running, the panel is hidden;
        // otherwise the view stays GONE.
        if (AdConfig.isNetworkAvailable(context)) {
            adManager.load(context, false)
            adManager.addListener(adListener)
            when {
                adManager.hasAd() -> showCollapsedAd()
                !adManager.canLoad && !NativeAdLoader.nativeLoading -> {
                    hidePanel()
                }
            }
        }
    }

    /**
     * Links the layout's child views to the NativeAdView asset roles, fills them from the ad, and
     * calls registerNativeAd only after every asset view is set.
     */
    private fun bindAdViews(ad: NativeAd, adView: NativeAdView) {
        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        // mediaView may be null if the layout has no ad_media; registerNativeAd then receives
        // null.
        mediaView?.setOnHierarchyChangeListener(HierarchyListener())

        // With a main image the backdrop is a blurred 64x64 bitmap, plus a RenderEffect blur on
        // API 31 and later; with no image or any exception it is a flat panel color.
        adView.findViewById<ImageView>(R.id.amd_media_blur_bg)?.let { blurView ->
            try {
                val drawable = ad.getMediaContent()?.getMainImage()
                if (drawable == null) {
                    blurView.setImageDrawable(null)
                    blurView.setBackgroundColor(panelBackgroundColor)
                } else {
                    blurView.setImageBitmap(createBlurredBitmap(drawable))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        blurView.setRenderEffect(BlurEffects.createBlurEffect())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                blurView.setBackgroundColor(panelBackgroundColor)
            }
        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
        adView.setBodyView(adView.findViewById(R.id.ad_body))
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
        adView.setIconView(adView.findViewById(R.id.ad_app_icon))
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars))

        (adView.getHeadlineView() as? TextView)?.text = ad.getHeadline()

        (adView.getBodyView() as? TextView)?.let { bodyView ->
            if (ad.getBody() == null) {
                // GONE lets the layout close the gap left by a missing body.
                bodyView.visibility = View.GONE
            } else {
                bodyView.visibility = View.VISIBLE
                bodyView.text = ad.getBody()
            }
        }

        (adView.getCallToActionView() as? AppCompatButton)?.let { cta ->
            if (ad.getCallToAction() == null) {
                // INVISIBLE, unlike the other missing assets, keeps the button's space in the
                // layout.
                cta.visibility = View.INVISIBLE
            } else {
                cta.visibility = View.VISIBLE
                cta.text = ad.getCallToAction()
                ctaBackground?.constantState?.newDrawable()?.mutate()?.let { cta.background = it }
                cta.setTextColor(ctaTextColor)
            }
        }

        (adView.getIconView() as? ImageView)?.let { iconView ->
            val iconDrawable = ad.getIcon()?.drawable
            if (iconDrawable == null) {
                iconView.visibility = View.GONE
            } else {
                iconView.setImageDrawable(iconDrawable)
                iconView.visibility = View.VISIBLE
            }
        }

        (adView.getStarRatingView() as? RatingBar)?.let { rating ->
            val starRating = ad.getStarRating()
            if (starRating == null) {
                rating.visibility = View.GONE
            } else {
                rating.setRating(starRating.toFloat())
                if (ratingTintColor != 0) {
                    rating.progressTintList = ColorStateList.valueOf(ratingTintColor)
                    rating.secondaryProgressTintList = ColorStateList.valueOf(ratingTintColor)
                }
                rating.visibility = View.VISIBLE
            }
        }

        (adView.getAdvertiserView() as? TextView)?.let { advertiserView ->
            if (ad.getAdvertiser() == null) {
                advertiserView.visibility = View.GONE
            } else {
                advertiserView.text = ad.getAdvertiser()
                advertiserView.visibility = View.VISIBLE
            }
        }

        // Registration comes last so the ad is linked to views that are already filled.
        adView.registerNativeAd(ad, mediaView)
    }

    /**
     * Inflates with panelContainer as parent only for LayoutParams, without attaching. Any
     * failure, including a root that is not a NativeAdView, returns null, and callers then keep
     * their current content.
     */
    private fun inflateAdView(layoutId: Int, ad: NativeAd): NativeAdView? {
        try {
            val inflater = LayoutInflater.from(context)
            val adView = inflater.inflate(layoutId, panelContainer, false) as NativeAdView
            bindAdViews(ad, adView)
            stylePanel(adView, layoutId == R.layout.amd_layout_collapsible_native_collapsed)
            return adView
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun stylePanel(adView: NativeAdView, isCollapsed: Boolean) {
        adView.findViewById<View>(R.id.amd_panel_root)?.let { root ->
            root.background = if (isCollapsed) {
                // Stroke width is density plus 0.25, truncated: density 2.75 gives 3 px, density
                // 1.0 gives 1 px.
                val pad = (resources.displayMetrics.density + 0.25f).toInt()
                GradientDrawable().apply {
                    setColor(panelBackgroundColor)
                    setStroke(pad, context.getColor(R.color.gnt_outline))
                }
            } else {
                GradientDrawable().apply {
                    setColor(panelBackgroundColor)
                }
            }
            // Thin divider bar on the edge facing the content.
            root.foreground = if (isCollapsed) null else {
                val pad = (resources.displayMetrics.density + 0.25f).toInt()
                LayerDrawable(
                    arrayOf<Drawable>(
                        GradientDrawable().apply {
                            setColor(context.getColor(R.color.gnt_outline))
                        }
                    )
                ).apply {
                    // The line is one layer-height tall and sits on the edge away from the panel's
                    // anchor: a top panel gets it at the bottom.
                    setLayerHeight(0, pad)
                    setLayerGravity(0, if (position == 1) Gravity.BOTTOM else Gravity.TOP)
                }
            }
        }

        adView.findViewById<ImageView>(R.id.amd_btn_collapse)?.let { collapseButton ->
            collapseButton.rotation = if (position == 1) 180f else 0f
            collapseButton.setOnClickListener(ClickListener(27, this))
        }

        adView.findViewById<ImageView>(R.id.amd_btn_expand)?.let { expandButton ->
            expandButton.visibility = if (showExpandButton) View.VISIBLE else View.GONE
            expandButton.rotation = if (position == 1) 180f else 0f
            expandButton.setOnClickListener(PanelClickListener(this))
        }
    }

    /**
     * Only real orientation changes with a bound ad act: landscape collapses an expanded ad, and
     * any other orientation re-expands a collapsed, idle panel with a slide.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newOrientation = newConfig.orientation
        if (newOrientation == orientation) return
        orientation = newOrientation
        if (!adsEnabled) return
        val ad = nativeAd ?: return
        if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            collapseForLandscape()
        } else if (panelState == PanelState.COLLAPSED && !isAnimating) {
            expandPanel(ad, animate = true)
        }
    }

    /**
     * Acts only from EXPANDED while no slide runs. panelState becomes COLLAPSED before the slide,
     * and the compact ad is placed in panelContainer while the overlay's ad slides out.
     */
    fun collapseForLandscape() {
        if (panelState != PanelState.EXPANDED || isAnimating) return
        val ad = nativeAd ?: return
        val overlayAd = expandedOverlay?.getChildAt(0)
        panelState = PanelState.COLLAPSED
        // An overlay with no child has nothing to animate, so it is removed at once.
        if (overlayAd == null) {
            removeExpandedOverlay()
            return
        }
        inflateAdView(R.layout.amd_layout_collapsible_native_collapsed, ad)?.let { collapsedAd ->
            panelContainer.removeAllViews()
            panelContainer.addView(collapsedAd, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        animatePanel(overlayAd, expand = false, j0_2(23, this))
    }

    fun showCollapsedAd() {
        // When AdUnitIds.idsApplied is true the panel is hidden instead of showing an ad.
        if (AdUnitIds.idsApplied) return hidePanel()
        val ad = adManager.loadedAd ?: return
        // Taken before nativeAd is replaced, so CollapseTask can tell a first show from a
        // replacement.
        val hadAd = nativeAd != null

        // Earlier state is torn down only after inflation succeeds, so a failed inflate leaves the
        // current ad on screen.
        inflateAdView(R.layout.amd_layout_collapsible_native_collapsed, ad)?.let { collapsedAd ->
            animator?.cancel()
            isAnimating = false
            removeExpandedOverlay()
            panelContainer.removeAllViews()
            panelContainer.addView(collapsedAd, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            nativeAd = ad
            visibility = View.VISIBLE
            panelState = PanelState.COLLAPSED
            // In landscape the panel stays compact and CollapseTask is not posted.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) return
            post(CollapseTask(this, ad, hadAd))
        }
    }

    /**
     * Opens the expanded ad in a full-screen overlay added to the activity's content view.
     */
    fun expandPanel(ad: NativeAd, animate: Boolean) {
        // Clearing the old overlay first keeps at most one overlay in the host.
        animator?.cancel()
        isAnimating = false
        removeExpandedOverlay()

        // Unwraps ContextWrapper layers until an Activity is found, for example a
        // ContextThemeWrapper around the Activity takes one step.
        var ctx: Context? = context
        var host: ViewGroup? = null
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                host = ctx.findViewById<ViewGroup>(android.R.id.content)
                break
            }
            ctx = ctx.baseContext
        }
        // With no activity host, the old overlay has already been removed but panelState is left
        // unchanged.
        if (host == null) {
            Log.w("MyCollapsibleNativeView", "no activity content view: cannot overlay the expanded panel")
            return
        }
        val expandedAd = inflateAdView(R.layout.amd_layout_collapsible_native_expanded, ad) ?: return

        val overlay = FrameLayout(context).apply {
            addView(expandedAd, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                if (position == 1) Gravity.TOP else Gravity.BOTTOM,
            ))
        }
        host.addView(overlay, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        expandedOverlay = overlay
        // The container may not be laid out yet; then the immediate updateOverlayPosition call
        // returns without changes.
        panelContainer.addOnLayoutChangeListener(layoutChangeListener)
        updateOverlayPosition()
        panelState = PanelState.EXPANDED
        if (animate) animatePanel(expandedAd, expand = true, null)
    }

    /** Aligns the expanded ad inside the overlay with the panel container's position in the window. */
    fun updateOverlayPosition() {
        val overlay = expandedOverlay ?: return
        val adView = overlay.getChildAt(0) ?: return
        val host = overlay.parent as? View ?: return
        // Before layout, widths and heights are 0 and the margins would be meaningless.
        if (panelContainer.width == 0 || host.height == 0) return
        val rootLocation = IntArray(2).also { host.getLocationInWindow(it) }
        val panelLocation = IntArray(2).also { panelContainer.getLocationInWindow(it) }
        val lp = adView.layoutParams as FrameLayout.LayoutParams
        val width = panelContainer.width
        val startMargin = panelLocation[0] - rootLocation[0]
        val topMargin: Int
        val bottomMargin: Int
        if (position == 1) {
            topMargin = panelLocation[1] - rootLocation[1]
            bottomMargin = lp.bottomMargin
        } else {
            topMargin = lp.topMargin
            // A container reaching past the host's bottom would give a negative margin, so it is
            // clamped to 0.
            bottomMargin = (host.height - (panelLocation[1] - rootLocation[1] + panelContainer.height)).coerceAtLeast(0)
        }
        // Setting layoutParams requests a new layout, so unchanged values return early and avoid a
        // relayout.
        if (lp.width == width && lp.leftMargin == startMargin &&
            lp.topMargin == topMargin && lp.bottomMargin == bottomMargin) return
        lp.width = width
        lp.leftMargin = startMargin
        lp.topMargin = topMargin
        lp.bottomMargin = bottomMargin
        adView.layoutParams = lp
    }

    /**
     * Can be called when no overlay exists; it removes the listener and leaves expandedOverlay
     * null in every case.
     */
    private fun removeExpandedOverlay() {
        panelContainer.removeOnLayoutChangeListener(layoutChangeListener)
        expandedOverlay?.let { overlay ->
            (overlay.parent as? ViewGroup)?.removeView(overlay)
        }
        expandedOverlay = null
    }

    /** End of the collapse slide started by collapseForLandscape. */
    fun onCollapseAnimationEnd() {
        removeExpandedOverlay()
    }

    /**
     * Expanding runs the value from 0 to 1 and collapsing from 1 to 0 over 280 ms; slideSign is -1
     * for a top panel and 1 for a bottom panel, passed with the target to SlideUpdateListener.
     */
    private fun animatePanel(target: View, expand: Boolean, onEnd: j0_2?) {
        isCancelled = true
        animator?.cancel()
        isCancelled = false
        isAnimating = true
        val slideSign = if (position == 1) -1 else 1
        animator = ValueAnimator.ofFloat(
            if (expand) 0f else 1f,
            if (expand) 1f else 0f,
        ).apply {
            duration = 280
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(SlideUpdateListener(slideSign, target))
            addListener(AnimationEndListener(4, this@MyCollapsibleNativeView, onEnd, false))
            start()
        }
    }

    /** Blurs the drawable over a solid backdrop tinted with its average color. */
    private fun createBlurredBitmap(drawable: Drawable): Bitmap {
        // Works on a mutated copy when the drawable has a constant state; bounds are saved so the
        // original bounds are restored either way.
        val src = drawable.constantState?.newDrawable()?.mutate() ?: drawable
        val bounds = src.copyBounds()
        val blurSize = 64
        // A 64x64 bitmap keeps each blur pass to 4096 pixels.
        val bitmap = Bitmap.createBitmap(blurSize, blurSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Average color (a trivial 1x1 draw) for the backdrop.
        val onePixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val oldBounds = src.copyBounds()
        src.setBounds(0, 0, 1, 1)
        src.draw(Canvas(onePixel))
        src.setBounds(oldBounds)
        // The backdrop fills any area the cropped image leaves uncovered.
        canvas.drawColor(ColorBlender.blend(onePixel.getPixel(0, 0), panelBackgroundColor))
        onePixel.recycle()
        // Center-crop the drawable into the square.
        val iw = if (src.intrinsicWidth > 0) src.intrinsicWidth else blurSize
        val ih = if (src.intrinsicHeight > 0) src.intrinsicHeight else blurSize
        // Scales the shorter side to 64: a 1200x628 image gives scale 0.1019, size 122x64, left
        // -29, top 0, so the sides are cropped evenly.
        val scale = blurSize.toFloat() / minOf(iw, ih)
        val dw = (iw * scale).toInt()
        val dh = (ih * scale).toInt()
        val left = (blurSize - dw) / 2
        val top = (blurSize - dh) / 2
        src.setBounds(left, top, left + dw, top + dh)
        src.draw(canvas)
        src.bounds = bounds
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val temp = IntArray(width * height)
        repeat(3) { // separable box blur applied 3x approximates a Gaussian
            blurPass(pixels, temp, width, height, horizontal = true)
            blurPass(temp, pixels, width, height, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /** One box-blur pass over rows or columns; the output is fully opaque. */
    private fun blurPass(src: IntArray, dst: IntArray, width: Int, height: Int, horizontal: Boolean) {
        val radius = 6
        val outer = if (horizontal) height else width
        val inner = if (horizontal) width else height
        val windowSize = radius * 2 + 1
        // Outer lines are rows for a horizontal pass and columns for a vertical one.
        for (line in 0 until outer) {
            var sumR = 0
            var sumG = 0
            var sumB = 0
            // Clamping fills the first window with repeats of the edge pixel: at pos 0, pixel 0
            // counts seven times plus pixels 1 to 6.
            for (pos in -radius..radius) {
                val color = src[pixelIndex(inner, line, width, pos, horizontal)]
                sumR += (color ushr 16) and 0xFF
                sumG += (color ushr 8) and 0xFF
                sumB += color and 0xFF
            }
            for (pos in 0 until inner) {
                dst[pixelIndex(inner, line, width, pos, horizontal)] =
                    (sumR / windowSize shl 16) or
                    0xFF000000.toInt() or
                    (sumG / windowSize shl 8) or
                    (sumB / windowSize)
                val removed = src[pixelIndex(inner, line, width, pos - radius, horizontal)]
                val added = src[pixelIndex(inner, line, width, pos + radius + 1, horizontal)]
                sumR += ((added ushr 16) and 0xFF) - ((removed ushr 16) and 0xFF)
                sumG += ((added ushr 8) and 0xFF) - ((removed ushr 8) and 0xFF)
                sumB += (added and 0xFF) - (removed and 0xFF)
            }
        }
    }

    /** Index of the pixel at [pos] along [line], with [pos] clamped to the line's length. */
    private fun pixelIndex(inner: Int, line: Int, width: Int, pos: Int, horizontal: Boolean): Int {
        // Out-of-range positions repeat the nearest edge pixel; a horizontal pass steps along a
        // row (line * width + pos), a vertical pass down a column (pos * width + line).
        val clamped = pos.coerceIn(0, inner - 1)
        return if (horizontal) line * width + clamped else clamped * width + line
    }

    /**
     * Brings the view back to its initial empty state: no slide, no overlay, no bound ad, GONE.
     */
    private fun hidePanel() {
        animator?.cancel()
        isAnimating = false
        removeExpandedOverlay()
        panelContainer.removeAllViews()
        nativeAd = null
        panelState = PanelState.HIDDEN
        visibility = View.GONE
    }

    /**
     * Re-registers the listener removed on detach, shows a cached ad only if none is bound yet,
     * and restarts the refresh countdown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isDetached = false
        if (adsEnabled && AdConfig.isNetworkAvailable(context)) {
            adManager.addListener(adListener)
            if (nativeAd == null && adManager.hasAd()) {
                showCollapsedAd()
            }
            if (autoRefreshEnabled) {
                mainHandler.removeCallbacks(refreshRunnable)
                mainHandler.postDelayed(refreshRunnable, 30_000L)
            }
        }
    }

    override fun onDetachedFromWindow() {
        isDetached = true
        super.onDetachedFromWindow()
        adManager.removeListener(adListener)
        mainHandler.removeCallbacks(refreshRunnable)
        animator?.cancel()
        isAnimating = false
        // The overlay reference is dropped below, so EXPANDED would no longer be true; nativeAd is
        // kept, so a later attach does not show the ad again.
        if (panelState == PanelState.EXPANDED) panelState = PanelState.COLLAPSED
        panelContainer.removeOnLayoutChangeListener(layoutChangeListener)
        // The overlay is handed to the main handler instead of being torn down here.
        val overlay = expandedOverlay
        expandedOverlay = null
        if (overlay != null) mainHandler.post(DispatchRunnable(0, overlay))
    }

    companion object {
        /** The panel state a new view starts in (HIDDEN), as an ordinal for Java readers. */
        @JvmField
        val defaultState: Int = 0
    }
}
