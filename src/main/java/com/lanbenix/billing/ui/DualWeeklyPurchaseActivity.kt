/*
 * Runs a purchase screen that offers two weekly plans: a trial plan built from one fixed trial
 * product, and a direct plan chosen as the best offer among several no-trial weekly ids. When it
 * is created, the screen restores the chosen plan, builds the static views and shows a loading
 * state. It then renders at once from ProductDetailsCache, or waits for the billing setup
 * callback, which queries product details and passes them to onProductDetailsLoaded. That method
 * fills directOffer and trialOffer, and refreshPlanUi redraws the whole screen from these fields,
 * loadingState, selectedPlan and purchaseInFlight. startPurchase launches the billing flow for the
 * selected offer, and subclasses supply the feature list and handle purchase results and errors.
 */
package com.lanbenix.billing.ui

import activity.ActivityUtils
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.pm.ApplicationInfo
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.BidiFormatter
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.lock.callback.MultiCallback
import callback.BillingActivityLifecycleCallback
import com.bumptech.glide.RecycleFileHelper
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.lanbenix.billing.LoadingLiveData
import com.lanbenix.billing.base.BaseBillingActivity
import com.lanbenix.billing.model.OfferUtils
import com.lanbenix.billing.model.PlanKind
import com.lanbenix.billing.remoteconfig.DirectWeeklyRemoteConfig
import com.elrelin.caculator.lock.ui.activity.purchase.PurchaseProActivity
import com.elrelin.calculator.lock.R
import databinding.BlActivityDualWeeklyPurchaseBinding
import kotlin.math.max
import link.LinkUtils
import offer.PurchaseOffer
import period.PeriodParser
import product.ProductDetailsCache
import product.ProductDetailsRepository
import purchase.CustomTypefaceSpan
import purchase.FeatureAdapter
import purchase.FeatureItem
import span.SpanUtils
import util.ValueUtils

abstract class DualWeeklyPurchaseActivity : BaseBillingActivity() {

    /**
     * Best offer among the no-trial weekly ids; it stays null until details load or when none of
     * those ids yields an offer.
     */
    private var directOffer: PurchaseOffer? = null
    /**
     * Offer from the trial product; pickBestOffer may put the product's base offer here when no
     * candidate has a free trial.
     */
    private var trialOffer: PurchaseOffer? = null
    /**
     * True only when pickBestOffer found a candidate with a free trial; the free-trial switch is
     * shown only while this is true.
     */
    private var trialEligible: Boolean = false
    /**
     * Starts as TRIAL, is restored in onCreate, and refreshPlanUi may move it to whichever plan
     * actually has an offer.
     */
    private var selectedPlan: PlanKind = PlanKind.TRIAL
    private var userHasChosen: Boolean = false
    /**
     * Set when a purchase is launched; it blocks startPurchase and disables the button and both
     * rows, and onResume clears it again.
     */
    private var purchaseInFlight: Boolean = false
    /**
     * Public for Java callers; while it is true, refreshPlanUi keeps the button disabled and the
     * plan rows hidden even when offers exist.
     */
    @JvmField var billingReady: Boolean = false
    @JvmField var offersShown: Boolean = false
    private var offersLoading: Boolean = false

    /**
     * Inflated on first access, so createContentView and every later view lookup share one view
     * tree.
     */
    private val binding by lazy { BlActivityDualWeeklyPurchaseBinding.inflate(layoutInflater) }

    // Loading state of the product details
    private val loadingState = LoadingLiveData()

    // Java callers (the billing-ready task) set the loading state under this name.
    @JvmField val purchaseState: LoadingLiveData = loadingState

    override fun createContentView(): View {
        return binding.root
    }

    /**
     * Resolves the banner drawable from the theme; the image is set through post, so it runs from
     * the view's message queue rather than inline.
     */
    override fun onPurchasesReady() {
        val bannerValue = TypedValue().also {
            this@DualWeeklyPurchaseActivity.theme.resolveAttribute(
                com.elrelin.calculator.lock.R.attr.bl_purchase_banner, it, true
            )
        }
        binding.imgGetPro.post {
            binding.imgGetPro.setImageResource(bannerValue.resourceId)
        }
        binding.tvGetPremium.maxWidth = binding.llGetPro.width
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityUtils.setupWindow(this)
        super.onCreate(savedInstanceState)
        // Set before anything observes it, so the first render shows the spinner and hides the
        // banner.
        loadingState.value = true
        // A missing key or a name that no longer matches a PlanKind constant (valueOf throws,
        // runCatching turns that into null) falls back to TRIAL.
        selectedPlan = savedInstanceState?.getString(KEY_SELECTED_PLAN)?.let {
            runCatching { PlanKind.valueOf(it) }.getOrNull()
        } ?: PlanKind.TRIAL
        userHasChosen = savedInstanceState?.getBoolean(KEY_USER_HAS_CHOSEN) ?: false
        // Restored for completeness, but onResume sets it back to false before the user can
        // interact.
        purchaseInFlight = savedInstanceState?.getBoolean(KEY_PURCHASE_IN_FLIGHT) ?: false
        val isDebuggable = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // The remote config is set up only when no instance exists yet, so recreating the activity
        // does not initialise it again.
        if (DirectWeeklyRemoteConfig.getRemoteConfig(this) == null) {
            DirectWeeklyRemoteConfig.init(this, isDebuggable)
        }
        onPurchasesReady()

        // Setup basic UI
        binding.apply {
            rvAllFeatures.apply {
                adapter = FeatureAdapter().apply {
                    setData(getFeatureItems())
                }
                layoutManager = LinearLayoutManager(
                    this@DualWeeklyPurchaseActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }
            // Each row is announced as one focusable item; refreshPlanUi gives it a combined
            // contentDescription.
            ViewCompat.setScreenReaderFocusable(rowDirect, true)
            ViewCompat.setScreenReaderFocusable(rowTrial, true)
            // data holds the resolved color value of the link attribute, which is passed to the
            // span builder.
            val linkColor = TypedValue().also {
                this@DualWeeklyPurchaseActivity.theme.resolveAttribute(
                    com.elrelin.calculator.lock.R.attr.bl_purchase_text_color_link, it, true
                )
            }.data
            val tvTerms = getString(com.elrelin.calculator.lock.R.string.bl_terms)
            val tvPrivacy = getString(com.elrelin.calculator.lock.R.string.bl_privacy_policy)
            // Both labels are formatted into the policy sentence, and the same label strings are
            // passed on so the span builder can make each one a clickable link.
            val policyText = getString(com.elrelin.calculator.lock.R.string.bl_des_terms_policy, tvTerms, tvPrivacy)
            val spannableString = SpanUtils.createTermsPolicySpan(
                policyText, tvTerms, tvPrivacy, linkColor,
                { LinkUtils.openTermsOfService(this@DualWeeklyPurchaseActivity) },
                { LinkUtils.openPrivacyPolicy(this@DualWeeklyPurchaseActivity) },
            )
            tvPolicy.text = spannableString
            // Without LinkMovementMethod the TextView does not pass taps to the clickable spans,
            // so the links would not open.
            tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        }

        // Setup scroll insets and listeners
        setupInsets(binding.root, binding.scrollView, binding.view)
        binding.apply {
            btnCancel.setOnClickListener {
                finish()
            }
            btnPurchase.setOnClickListener { startPurchase() }
            // Tapping a row only changes the selection and re-renders; the purchase starts only
            // from btnPurchase.
            rowDirect.setOnClickListener {
                userHasChosen = true
                selectedPlan = PlanKind.DIRECT
                refreshPlanUi()
            }
            rowTrial.setOnClickListener {
                userHasChosen = true
                selectedPlan = PlanKind.TRIAL
                refreshPlanUi()
            }
            swEnableFreeTrial.setOnCheckedChangeListener { _, isChecked ->
                if (suppressPlanListener) return@setOnCheckedChangeListener
                userHasChosen = true
                selectedPlan = if (isChecked) PlanKind.TRIAL else PlanKind.DIRECT
                refreshPlanUi()
            }
        }

        // Setup billing state listeners
        loadingState.observe(this) {
            refreshPlanUi()
        }

        // Details saved by an earlier screen are reused at once; otherwise the screen stays
        // loading until onBillingSetupSuccess queries them.
        if (ProductDetailsCache.details.isEmpty()) {
            loadingState.value = true
        } else {
            loadingState.value = false
            onProductDetailsLoaded(ProductDetailsCache.details)
        }

        // Pulse animation for PurchaseProActivity
        if (this is PurchaseProActivity && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ValueAnimator.areAnimatorsEnabled())) {
            // The nine keyframes are spread evenly over 1400 ms, 175 ms apart: two pulses to 1.1
            // finish by 700 ms, and the scale then holds at 1 for the remaining 700 ms before the
            // cycle restarts.
            val scaleX = ObjectAnimator.ofFloat(binding.frameLayoutPurchase, "scaleX", 1f, 1.1f, 1f, 1.1f, 1f, 1f, 1f, 1f, 1f).apply {
                duration = 1400
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
            }
            val scaleY = ObjectAnimator.ofFloat(binding.frameLayoutPurchase, "scaleY", 1f, 1.1f, 1f, 1.1f, 1f, 1f, 1f, 1f, 1f).apply {
                duration = 1400
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
            }
            pulseAnimator = AnimatorSet().apply {
                playTogether(scaleX, scaleY)
                start()
            }
        }

        // This fires onPurchaseError with code 0 fifteen seconds after creation, unless billing
        // setup has finished (or failed) by then; onDestroy removes it too.
        timeoutRunnable = Runnable {
            onPurchaseError(0, "Request Timeout")
        }
        handler.postDelayed(timeoutRunnable!!, 15_000L)
    }

    /**
     * The pending timeout is removed so it cannot report an error after the screen is gone, and
     * the infinite pulse is cancelled so it stops driving the view.
     */
    override fun onDestroy() {
        timeoutRunnable?.let { handler.removeCallbacks(it) }
        pulseAnimator?.removeAllListeners()
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroy()
    }

    /**
     * The shimmer and the pulse are paused while the screen is hidden and restarted in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (this is PurchaseProActivity) {
            binding.frameLayoutPurchase.stopShimmer()
            pulseAnimator?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the foreground, for example after the billing sheet closes, re-enables
        // the button and rows through the re-render.
        purchaseInFlight = false
        refreshPlanUi()
        if (this is PurchaseProActivity) {
            binding.frameLayoutPurchase.startShimmer()
            pulseAnimator?.resume()
        }
    }

    /**
     * Runs when the purchase button is tapped; it guards against repeated starts, then looks up
     * the offer for the selected plan from the repository rather than from the cached fields.
     */
    private fun startPurchase() {
        if (purchaseInFlight) return
        val now = SystemClock.elapsedRealtime()
        // Taps under 600 ms apart are ignored: a tap at 1000 ms and another at 1400 ms gives 400 <
        // 600, so the second is dropped; one at 1700 ms gives 700 and goes through.
        if (now - lastStartMillis < 600) return
        lastStartMillis = now
        // A user who already owns a purchase does not start a new flow; the screen just closes.
        if (hasActivePurchase()) {
            finish()
            return
        }
        // DIRECT repeats the best-offer search over all weekly ids; TRIAL reuses pickBestOffer,
        // which can return the base offer of the trial product when it has no trial candidate.
        val offer = when (selectedPlan) {
            PlanKind.DIRECT -> {
                // Best offer among the weekly products without free trial
                val productIds = getProductIds()
                OfferUtils.findBestOffer(productIds, productIds
                    .associateWith { ProductDetailsRepository.getInstance().getProductDetails(it) })
            }

            PlanKind.TRIAL -> {
                val (trialOffer, _) = pickBestOffer(ProductDetailsRepository.getInstance().getProductDetails("weekly_trial3d_2026"))
                trialOffer
            }
        }
        // When no offer is found, nothing happens and the in-flight flag stays unset.
        if (offer != null) {
            purchaseInFlight = true
            refreshPlanUi()
            // The flag is set and the UI re-rendered before the launch, so the button is already
            // disabled; the launch result is passed to a MultiCallback built for this activity.
            billingManager?.launchPurchase(
                offer.productDetails,
                offer.offerToken
            ) { billingResult -> MultiCallback(29, this).onPurchasesResponse(billingResult, null) }
        }
    }

    /**
     * Single renderer for the plan area, with three states: details loading, no offers to show,
     * and offers shown for the selected plan.
     */
    fun refreshPlanUi() {
        // Product details still loading
        val loading = loadingState.value == true
        binding.apply {
            llLoading.root.visibility = if (loading) View.VISIBLE else View.GONE
            clBannerPurchase.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout while loading.
        if (loading) {
            binding.btnPurchase.visibility = View.INVISIBLE
            return
        }
        // Check if offers are ready
        if (billingReady || (directOffer == null && trialOffer == null)) {
            // Disable purchase button and hide offer blocks until offers load
            binding.apply {
                // In this state the button stays visible but disabled and dimmed to half opacity,
                // and only the policy text is kept from the offer area.
                btnPurchase.visibility = View.VISIBLE
                btnPurchase.isEnabled = false
                btnPurchase.alpha = 0.5f
                swEnableFreeTrial.visibility = View.GONE
                rowDirect.visibility = View.GONE
                rowTrial.visibility = View.GONE
                tvBestOffer.visibility = View.GONE
                tvMessageTrial.visibility = View.INVISIBLE
                tvGuideDirect.visibility = View.GONE
                tvSub2Direct.visibility = View.GONE
                tvGuideTrial.visibility = View.GONE
                tvSub2Trial.visibility = View.GONE
                tvSub3.visibility = View.GONE
                tvPolicy.visibility = View.VISIBLE
            }
            setupInsets(binding.root, binding.scrollView, binding.view)
            return
        }

        // Fall back to the plan that has an offer
        if (selectedPlan == PlanKind.TRIAL && trialOffer == null) selectedPlan = PlanKind.DIRECT
        // Past the guard above, at least one offer exists, so after these two checks the selected
        // plan has an offer: TRIAL with no trial offer but a direct offer becomes DIRECT.
        if (selectedPlan == PlanKind.DIRECT && directOffer == null) selectedPlan = PlanKind.TRIAL

        binding.apply {
            btnPurchase.visibility = View.VISIBLE
            btnPurchase.isEnabled = !purchaseInFlight
            btnPurchase.alpha = 1f
            // The switch only makes sense when both plans can be bought and the trial product
            // really has a free trial.
            swEnableFreeTrial.visibility = if (directOffer != null && trialOffer != null && trialEligible) View.VISIBLE else View.GONE
            swEnableFreeTrial.text = getString(
                if (selectedPlan == PlanKind.TRIAL) {
                    com.elrelin.calculator.lock.R.string.bl_free_trial_enabled
                } else {
                    R.string.bl_not_sure_enable_free_trial
                }
            )
            rowDirect.visibility = if (directOffer != null) View.VISIBLE else View.GONE
            rowTrial.visibility = if (trialOffer != null) View.VISIBLE else View.GONE
            // While a purchase is running, rows cannot change the plan.
            rowDirect.isClickable = !purchaseInFlight
            rowTrial.isClickable = !purchaseInFlight
            tvBestOffer.visibility = if (directOffer != null) View.VISIBLE else View.GONE

            // Toggle state from selectedPlan; listener guarded so it cannot re-enter refreshPlanUi.
            suppressPlanListener = true
            try {
                swEnableFreeTrial.isChecked = selectedPlan == PlanKind.TRIAL
                rbDirect.isChecked = selectedPlan == PlanKind.DIRECT
                rbTrial.isChecked = selectedPlan == PlanKind.TRIAL
            } finally {
                suppressPlanListener = false
            }

            // Whole-card selection: selected background on the selected row only.
            rowDirect.setBackgroundResource(
                if (selectedPlan == PlanKind.DIRECT) com.elrelin.calculator.lock.R.drawable.bl_bg_purchase_plan_selected
                else com.elrelin.calculator.lock.R.drawable.bl_bg_purchase_plan_unselected,
            )
            rowTrial.setBackgroundResource(
                if (selectedPlan == PlanKind.TRIAL) com.elrelin.calculator.lock.R.drawable.bl_bg_purchase_plan_selected
                else com.elrelin.calculator.lock.R.drawable.bl_bg_purchase_plan_unselected,
            )

            // Resolve selection colors once; bindPlanRow paints the title and price in a single color.
            val selectedRowColor = resolveThemeColor(com.elrelin.calculator.lock.R.attr.bl_purchase_plan_accent)
            val unselectedRowColor = resolveThemeColor(com.elrelin.calculator.lock.R.attr.bl_purchase_text_color_get_premium)

            // Populate offer text for both rows
            directOffer?.let { direct ->
                bindPlanRow(tvDirectTitle, tvDirectSubtitle, tvDirectPrice, direct, selectedPlan == PlanKind.DIRECT, selectedRowColor, unselectedRowColor)
                // Subtitle text is included only when its view is shown, and blank parts are
                // dropped: a title, a hidden subtitle and a price give "title, price" for the
                // screen reader.
                rowDirect.contentDescription = joinNonBlank(
                    tvDirectTitle.text,
                    tvDirectSubtitle.text.takeIf { tvDirectSubtitle.isVisible },
                    tvDirectPrice.text
                )
            }
            trialOffer?.let { trial ->
                bindPlanRow(tvTrialTitle, tvTrialSubtitle, tvTrialPrice, trial, selectedPlan == PlanKind.TRIAL, selectedRowColor, unselectedRowColor)
                rowTrial.contentDescription = joinNonBlank(
                    tvTrialTitle.text,
                    tvTrialSubtitle.text.takeIf { tvTrialSubtitle.isVisible },
                    tvTrialPrice.text
                )
            }

            // Guide texts are shown only for the selected plan.
            val isDirectPlan = directOffer != null && selectedPlan == PlanKind.DIRECT
            val isTrialPlan = trialOffer != null && selectedPlan == PlanKind.TRIAL
            tvGuideDirect.visibility = if (isDirectPlan) View.VISIBLE else View.GONE
            tvSub2Direct.visibility = if (isDirectPlan) View.VISIBLE else View.GONE
            tvGuideTrial.visibility = if (isTrialPlan) View.VISIBLE else View.GONE
            tvSub2Trial.visibility = if (isTrialPlan) View.VISIBLE else View.GONE

            // Always visible
            tvSub3.visibility = View.VISIBLE
            tvPolicy.visibility = View.VISIBLE

            // Set guidance text based on selectedPlan
            val selectedOffer = if (selectedPlan == PlanKind.DIRECT) directOffer else trialOffer
            if (selectedOffer != null) {
                val guideTextView = if (selectedPlan == PlanKind.DIRECT) tvGuideDirect else tvGuideTrial
                val desSubscription2TextView = if (selectedPlan == PlanKind.DIRECT) tvSub2Direct else tvSub2Trial
                // All guide texts use the renewal price, wrapped for bidirectional text so it
                // stays intact inside right-to-left sentences.
                val product = selectedOffer.renewalPhase
                val price = wrapBidi(product.formattedPrice)
                val guideText = if (selectedOffer.hasFreeTrial()) {
                    // When there is no trial phase or its period cannot be parsed, the day count
                    // shown is 0.
                    val trialDays = PeriodParser.parse(selectedOffer.trialPhase?.billingPeriod)?.days ?: 0
                    getString(R.string.bl_des_subscription_1, price, trialDays)
                } else {
                    // Without a free trial, an intro phase gives the intro sentence with its
                    // price, days and later price; with no intro phase the plain weekly sentence
                    // is used.
                    selectedOffer.introPhase?.let { intro ->
                        val introPrice = wrapBidi(intro.formattedPrice ?: "")
                        getString(R.string.bl_des_subscription_intro, introPrice, getIntroDays(selectedOffer), price)
                    } ?: getString(R.string.bl_des_subscription_1_2, price)
                }
                guideTextView.text = guideText
                // The second line repeats the renewal price only for a free trial; other offers
                // get a fixed weekly line.
                desSubscription2TextView.text = if (selectedOffer.hasFreeTrial()) getString(R.string.bl_des_subscription_2, wrapBidi(product.formattedPrice))
                else getString(R.string.bl_des_subscription_2_weekly)
                // Status line shows "No payment now" for a free trial, "Cancel anytime" otherwise
                tvMessageTrial.visibility = View.VISIBLE
                if (selectedOffer.hasFreeTrial()) {
                    tvMessageTrial.text = getString(R.string.bl_no_payment_now)
                    tvMessageTrial.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        com.elrelin.calculator.lock.R.drawable.bl_ic_payment_secure_plan, 0, 0, 0)
                } else {
                    tvMessageTrial.text = getString(R.string.bl_cancel_anytime)
                    tvMessageTrial.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        com.elrelin.calculator.lock.R.drawable.bl_ic_clock, 0, 0, 0)
                }
            }

            // CTA label follows the selected plan
            btnPurchase.text = if (selectedOffer != null && selectedOffer.hasFreeTrial()) {
                getString(R.string.start_free_trial)
            } else {
                getString(R.string.bl_continue)
            }
            setupInsets(binding.root, binding.scrollView, binding.view)
        }
    }

    /** Resolves a theme color attribute to its resolved int value. */
    private fun resolveThemeColor(attr: Int): Int =
        TypedValue().also { theme.resolveAttribute(attr, it, true) }.data

    /** bindPlanRow paints the title and price in a single color so selection reads as one color scheme. */
    private fun bindPlanRow(tvTitle: TextView, tvSubtitle: TextView, tvPrice: TextView, offer: PurchaseOffer, isSelected: Boolean, primaryColor: Int,
                            muteColor: Int) {
        // Only the title and price are recolored; the subtitle keeps its own color.
        val textColor = if (isSelected) primaryColor else muteColor
        tvTitle.setTextColor(textColor)
        tvPrice.setTextColor(textColor)

        val product = offer.renewalPhase
        val price = wrapBidi(product.formattedPrice)
        // Three layouts: free trial (days in the title, then-price in the price view), intro phase
        // (days title, then-price subtitle, intro price), or base price only.
        if (offer.hasFreeTrial()) {
            val trialDays = PeriodParser.parse(offer.trialPhase?.billingPeriod)?.days ?: 0
            tvTitle.text = getString(R.string.bl_label_price_weekly_trial, trialDays)
            tvSubtitle.visibility = View.GONE
            var thenText: CharSequence = getString(R.string.bl_label_price_weekly_trial_then, price)

            // Text before the price takes the subtitle's size and typeface
            val index = thenText.indexOf(price.toString())
            if (index > 0) {
                // The size and typeface come from the direct row's subtitle for both rows, since
                // this trial layout hides its own subtitle.
                val subtitle = binding.tvDirectSubtitle
                val spannableString = SpannableString(thenText)
                val smallTextSize = (subtitle.textSize).toInt()
                spannableString.setSpan(
                    AbsoluteSizeSpan(smallTextSize),
                    0,
                    index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val typeface = subtitle.typeface ?: Typeface.DEFAULT
                spannableString.setSpan(
                    CustomTypefaceSpan(typeface),
                    0,
                    index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                thenText = spannableString
            }
            tvPrice.text = thenText
        } else {
            // The title shows the total intro days from getIntroDays, and the subtitle carries the
            // later renewal price.
            offer.introPhase?.let { intro ->
                val introDays = getIntroDays(offer)
                val introPrice = wrapBidi(intro.formattedPrice ?: "")
                tvTitle.text = getString(R.string.bl_label_days_full_access, introDays)
                tvSubtitle.visibility = View.VISIBLE
                tvSubtitle.text = getString(R.string.bl_label_price_weekly_trial_then, price)
                tvPrice.text = getString(R.string.bl_label_price_weekly, introPrice)
            } ?: run {
                // Fallback: just show base price
                tvTitle.text = getString(R.string.bl_label_weekly_access)
                tvSubtitle.visibility = View.GONE
                tvPrice.text = getString(R.string.bl_label_price_weekly, price)
            }
        }
    }

    /**
     * Builds both offers from one details map keyed by product id, saves the map in
     * ProductDetailsCache for the next screen that opens, and re-renders.
     */
    private fun onProductDetailsLoaded(it: Map<String, ProductDetails>) {
        val (trialOffer, trialEligible) = pickBestOffer(it["weekly_trial3d_2026"])
        this@DualWeeklyPurchaseActivity.trialOffer = trialOffer
        this@DualWeeklyPurchaseActivity.trialEligible = trialEligible
        val productIds = getProductIds()
        directOffer = OfferUtils.findBestOffer(productIds, productIds.associateWith { e -> it[e] })
        // Store for later screens
        ProductDetailsCache.details = it
        refreshPlanUi()
    }

    companion object {
        /** Default weekly product ids; ids from remote config come before them. */
        @JvmField
        val WEEKLY_PRODUCT_IDS = listOf(
            "weekly_notrial_1_2026",
            "weekly_notrial_2_2026",
            "weekly_notrial_3_2026"
        )

        /**
         * Keys for the three values kept across recreation in onSaveInstanceState.
         */
        private const val KEY_SELECTED_PLAN = "bl_selected_plan"
        private const val KEY_USER_HAS_CHOSEN = "bl_user_has_chosen"
        private const val KEY_PURCHASE_IN_FLIGHT = "bl_purchase_in_flight"

        /** Joins the non-blank parts with ", " for a single announcement. */
        private fun joinNonBlank(vararg parts: CharSequence?): String =
            parts.filterNotNull().map { it.toString() }.filter { it.isNotBlank() }.joinToString(", ")

        /** Picks the offer with the longest free trial, or the base offer when none has one. */
        private fun pickBestOffer(productDetails: ProductDetails?): Pair<PurchaseOffer?, Boolean> {
            // A null product gives a null trial offer, so the base offer is looked up with a null
            // argument and the eligibility flag is false.
            val trialOffer = productDetails?.let { details ->
                val entries = OfferUtils.getOfferCandidates(details)
                // Among the candidates with a trial phase, the one with the most trial days wins;
                // with 3 and 7 days the 7-day one is chosen, and for equal days maxByOrNull keeps
                // the first.
                val best = entries.map { it.second }.filter { it.trialPhaseIndex != null }.maxByOrNull { it.trialDays() }
                best?.let { bestOffer ->
                    val entry = entries.first { it.second === bestOffer }
                    OfferUtils.createOffer(details, entry.first, bestOffer)
                }
            }
            return if (trialOffer != null) Pair(trialOffer, true) else Pair(OfferUtils.getBaseOffer(productDetails), false)
        }

        /**
         * Multiplies the parsed intro period in days by its billing cycle count, with the count at
         * least 1: a 3-day period with 2 cycles gives 6, and a count of 0 or null still counts
         * once, giving 3.
         */
        private fun getIntroDays(direct: PurchaseOffer): Int {
            val trialPeriod = PeriodParser.parse(direct.introPhase?.billingPeriod)?.days ?: 0
            val recurrenceCount = max(1, direct.introPhase?.billingCycleCount ?: 0)
            val introDays = trialPeriod * recurrenceCount

            return introDays
        }

        /**
         * Wraps the string with Unicode direction marks so prices keep their order inside text of
         * either direction.
         */
        private fun wrapBidi(s: String): String = BidiFormatter.getInstance().unicodeWrap(s)
    }

    /**
     * Remote ids come first and the defaults are appended; blanks are removed and duplicates keep
     * their first position, so remote ids [a, a default id, blank] give a followed by all three
     * defaults with none repeated.
     */
    private fun getProductIds(): List<String> {
        val remoteBases: Collection<String> = ValueUtils.unwrap(DirectWeeklyRemoteConfig.getWeeklyProductIds(this, WEEKLY_PRODUCT_IDS))
        return (remoteBases + WEEKLY_PRODUCT_IDS).filter { it.isNotBlank() }.distinct()
    }

    /**
     * Provides feature list for display in adapter.
     */
    abstract fun getFeatureItems(): List<FeatureItem>

    /**
     * Supplies the billing callbacks; setup success and setup failure both remove the pending
     * timeout before they act.
     */
    override fun getBillingActivityLifecycleCallback(): BillingActivityLifecycleCallback {
        return object : BillingActivityLifecycleCallback {
            override fun onBillingSetupSuccess() {
                // Setup is over: the timeout is dropped and the plans show as they load.
                timeoutRunnable?.let { handler.removeCallbacks(it) }
                loadingState.value = false
                // One query covers the trial product and every weekly id; its map goes straight to
                // onProductDetailsLoaded.
                queryProductDetails(listOf("weekly_trial3d_2026") + getProductIds()) { map ->
                    onProductDetailsLoaded(map)
                }
            }

            // Setup failed: the timeout is dropped, the plans stop loading and the error shows.
            override fun onBillingError(code: Int, message: String?) {
                timeoutRunnable?.let { handler.removeCallbacks(it) }
                loadingState.value = false
                onPurchaseError(code, message.orEmpty())
            }

            // The owned purchases were read: once the user is premium the screen closes with
            // RESULT_OK and the pro flag is stored.
            override fun onPurchasesUpdated(purchases: MutableList<Any?>?) {
                // Only a premium user closes the screen; owned purchases that are not premium
                // leave it open.
                if (isPremium()) {
                    RecycleFileHelper.setPremiumUser(this@DualWeeklyPurchaseActivity, true)
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    // Pending load timeout, removed in onDestroy
    private var timeoutRunnable: Runnable? = null

    open fun getExtraProductIds(): List<String> = emptyList()
    open fun getInAppProductIds(): List<String> = emptyList()

    /**
     * Called through onPurchaseSucceeded; each subclass decides what a successful purchase does.
     */
    abstract fun onPurchasesUpdated(billingResult: BillingResult)
    /**
     * Receives the setup timeout with code 0 and setup failures with the billing code and message.
     */
    abstract fun onPurchaseError(responseCode: Int, debugMessage: String)

    // Last purchase start, used to ignore repeated taps
    private var lastStartMillis: Long = 0L
    /**
     * True only while refreshPlanUi sets the switch and radio buttons in code; the try-finally
     * makes sure it is reset.
     */
    private var suppressPlanListener = false

    // Reference to pulse animator for cleanup
    private var pulseAnimator: AnimatorSet? = null

    /**
     * Bound to the main looper, so the timeout runs on the UI thread and onPurchaseError can touch
     * views.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Saves the plan by enum name, which onCreate parses back with a fallback to TRIAL.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SELECTED_PLAN, selectedPlan.name)
        outState.putBoolean(KEY_USER_HAS_CHOSEN, userHasChosen)
        outState.putBoolean(KEY_PURCHASE_IN_FLIGHT, purchaseInFlight)
    }

    /** Whether a purchase flow is running; a purchase result clears it. */
    var purchaseInProgress: Boolean
        get() = purchaseInFlight
        set(value) {
            // Writes the same flag that startPurchase checks; refreshPlanUi reads it on its next
            // run.
            purchaseInFlight = value
        }

    /** True when Play Billing reports an owned purchase. */
    fun isPurchased(): Boolean = hasActivePurchase()

    /** A purchase made the user premium: the screen's own result step runs. */
    fun onPurchaseSucceeded(billingResult: BillingResult) = onPurchasesUpdated(billingResult)

    /** A purchase ended without making the user premium: the plan can be bought again. */
    fun showPurchaseFailed() {
        // Re-renders from the current state, then shows a short error toast.
        refreshPlanUi()
        Toast.makeText(this, R.string.purchase_error, Toast.LENGTH_SHORT).show()
    }

    /** The screen's view binding, for Java callers. */
    fun getViewBinding(): BlActivityDualWeeklyPurchaseBinding = binding
}
