/*
 * Shows a subscription screen with two plans, weekly and yearly, where only one is selected at a
 * time, and fills in their prices and trial texts from billing product details. Subclasses supply
 * the product ids, feature list and billing hooks, and onCreate wires the feature list, policy
 * links, plan listeners and a pulsing purchase button. Product details come either from
 * ProductDetailsCache at start or from the base class's live data once billing setup succeeds.
 * Both routes go through applyProductDetails, which stores the map back in the cache. trialDays is
 * shared state: applyProductDetails sets it and updatePlanUi reads it to pick the button label and
 * trial message.
 */
package com.lanbenix.billing.ui

import adapter.FeatureAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cache.ProductDetailsCache
import callback.BillingActivityLifecycleCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.lanbenix.billing.SingleLiveEvent
import com.lanbenix.billing.base.BaseBillingActivity
import com.lanbenix.billing.databinding.BlActivityNewYearlyPurchaseBinding
import com.elrelin.calculator.lock.R
import links.openPrivacyPolicy
import links.openTermCondition
import textutils.ToastUtils
import utils.PasswordHasher
import utils.ProductUtils

/**
 * Subclasses give the ids used as keys into the product-details map, and the weekly product is the
 * only one trial days are read from.
 */
abstract class NewYearlyPurchaseActivity : BaseBillingActivity() {
    abstract fun getYearlyProductId(): String
    abstract fun getFeatureList(): List<Any>
    abstract fun getWeeklyProductId(): String
    abstract fun shouldShowShimmer(): Boolean

    /**
     * Lazy, so whichever of onCreate or createContentView touches binding first inflates the
     * layout, and every later access shares that one instance.
     */
    private val bindingLazy = lazy {
        BlActivityNewYearlyPurchaseBinding.inflate(layoutInflater)
    }

    val binding get() = bindingLazy.value

    /**
     * True while product details are still pending; the observer set up in onCreate turns it into
     * the loading view showing and the banner and purchase button hidden.
     */
    private val loadingState = SingleLiveEvent<Boolean>()
    /**
     * Trial length in days from the weekly product; it stays 0 until weekly details are applied,
     * so until then the trial UI is hidden and the button reads subscribe.
     */
    private var trialDays: Int = 0

    override fun getBillingActivityLifecycleCallback(): BillingActivityLifecycleCallback =
        object : BillingActivityLifecycleCallback {
            override fun onBillingSetupSuccess() {
                // With the activity as lifecycle owner, each map the live data emits while the
                // screen is active runs through applyProductDetails again.
                getProductDetailsLiveData().observe(this@NewYearlyPurchaseActivity) { map ->
                    applyProductDetails(map)
                }
            }
        }

    override fun createContentView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the window is set up before any base-class setup.
        PasswordHasher.setupWindow(this)
        super.onCreate(savedInstanceState)
        loadingState.value = true

        onPurchasesReady()
        binding.rvAllFeatures.adapter = FeatureAdapter().apply { setData(getFeatureList()) }
        binding.rvAllFeatures.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val typedValue = TypedValue()
        // With resolveRefs true, data holds the final color value, which becomes the link color of
        // both clickable words.
        theme.resolveAttribute(R.attr.bl_purchase_text_color_link, typedValue, true)
        val linkHighlightColor = typedValue.data

        val terms = getString(R.string.bl_terms)
        val privacy = getString(R.string.bl_privacy_policy)
        // The two words are located inside the formatted sentence by their text, and each one
        // opens its own page.
        val spannable = ToastUtils.createClickableText(
            getString(R.string.bl_des_terms_policy, terms, privacy),
            terms,
            privacy,
            linkHighlightColor,
            { this@NewYearlyPurchaseActivity.openTermCondition() },
            { this@NewYearlyPurchaseActivity.openPrivacyPolicy() },
        )

        binding.tvPolicy.text = spannable
        // Without LinkMovementMethod, taps on the clickable spans would not reach their handlers.
        binding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()

        setupInsets(binding.root, binding.scrollView, binding.view)

        // set up button, switch and plan listeners
        with(binding) {
            btnPurchase.setOnClickListener {
                val productId = if (rbWeekly.isChecked) getWeeklyProductId() else getYearlyProductId()
                purchase(productId)
            }
            btnCancel.setOnClickListener { finish() }
            // Switch on selects weekly and switch off selects yearly; updatePlanUi sets the switch
            // back from rbWeekly, so the two stay in step.
            swEnableFreeTrial.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) rbWeekly.isChecked = true else rbYearly.isChecked = true
            }
            // The two plan buttons are kept exclusive here rather than by a group: checking one
            // unchecks the other, and each change refreshes the plan texts.
            rbYearly.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) binding.rbWeekly.isChecked = false
                updatePlanUi()
            }
            rbWeekly.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) binding.rbYearly.isChecked = false
                updatePlanUi()
            }
            // Each click forces the clicked button checked, so a click never leaves both plans
            // unchecked.
            rbYearly.setOnClickListener { binding.rbYearly.isChecked = true }
            rbWeekly.setOnClickListener { binding.rbWeekly.isChecked = true }
            rbWeekly.isChecked = true
        }

        val showShimmer = { shouldShow: Boolean ->
            binding.llLoading.root.isVisible = shouldShow
            binding.clBannerPurchase.visibility = if (shouldShow) View.INVISIBLE else View.VISIBLE
            binding.btnPurchase.visibility = if (shouldShow) View.INVISIBLE else View.VISIBLE
        }
        loadingState.observe(this, showShimmer)
        // check if is weekly is selected before
        val isWeekySelected: Boolean = savedInstanceState?.getBoolean(KEY_PURCHASE_WEEKLY_SELECTED) ?: true
        // set default checked weekly
        binding.rbWeekly.isChecked = isWeekySelected
        updatePlanUi()

        // Show loading only while no product details are cached; otherwise apply the cached ones.
        if (ProductDetailsCache.productDetails.isEmpty()) {
            loadingState.value = true
        } else {
            loadingState.value = false
            // Cached details fill the plans at once. The billing observer may later replace them
            // with fresh ones.
            applyProductDetails(ProductDetailsCache.productDetails)
        }

        // Nine evenly spaced keyframes over 1400 ms put one every 175 ms. The view pulses to 1.1x
        // at 175 ms and 525 ms, is back to normal size by 700 ms, and rests there until the cycle
        // restarts.
        val scaleX = ObjectAnimator.ofFloat(
            binding.frameLayoutPurchase, "scaleX",
            1f, 1.1f, 1f, 1.1f, 1f, 1f, 1f, 1f, 1f
        ).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 1400L
        }

        val scaleY = ObjectAnimator.ofFloat(
            binding.frameLayoutPurchase, "scaleY",
            1f, 1.1f, 1f, 1.1f, 1f, 1f, 1f, 1f, 1f
        ).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 1400L
        }

        // Playing both animators together keeps the X and Y scale equal, so the button grows
        // evenly.
        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            start()
        }
    }

    override fun onPause() {
        super.onPause()
        // Shimmer only runs when the subclass opts in; stopping it here and restarting it in
        // onResume limits it to when the screen is in the foreground.
        if (shouldShowShimmer())
            binding.frameLayoutPurchase.stopShimmer()
    }

    override fun onResume() {
        super.onResume()
        if (shouldShowShimmer())
            binding.frameLayoutPurchase.startShimmer()
    }


    override fun onPurchasesReady() {
        // load the banner image from the theme
        val value = TypedValue()
        theme.resolveAttribute(R.attr.bl_purchase_banner, value, true)
        // post defers setting the image until the view's message queue runs.
        binding.imgGetPro.post { binding.imgGetPro.setImageResource(value.resourceId) }
        // limit the title to the width left beside the crown
        binding.tvGetPremium.maxWidth = binding.llGetPro.width - binding.ivProCrown.width
    }

    abstract fun onBillingError(code: Int, message: String)

    /**
     * A product missing from the map is skipped and its texts are left as they were. Example:
     * weekly with 3 trial days shows the switch and the trial label with 3, and the button reads
     * start free trial while weekly is checked.
     */
    fun applyProductDetails(productDetails: Map<String, ProductDetails>) {
        // Yearly
        productDetails[getYearlyProductId()]?.let { yearDetail ->
            ProductUtils.getOfferDetails(yearDetail)?.let {
                val yearPrice = getFormattedPrice(yearDetail).also {
                    binding.tvYearlyPrice.text = it
                }
                binding.tvGuideYearly.text = getString(R.string.bl_lb_des_subscription_yearly, yearPrice)
                binding.tvSub2Yearly.text = getString(R.string.bl_lb_des_subscription_2_yearly)
            }

        }
        // Weekly
        productDetails[getWeeklyProductId()]?.let { weeklyDetail ->
            val price = getFormattedPrice(weeklyDetail).also {
                binding.tvWeeklyPrice.text = it
            }
            // The value from getSubscriptionPeriod is taken as trial days, and 0 hides every trial
            // element below.
            trialDays = getSubscriptionPeriod(weeklyDetail)

            // switch free traial
            binding.swEnableFreeTrial.isVisible = trialDays > 0

            // label text
            if (trialDays > 0)
                getString(R.string.bl_label_price_weekly_trial, trialDays).let {
                    binding.tvWeeklyPlan.text = it
                }
            else
                getString(R.string.bl_label_weekly_plan).let {
                    binding.tvWeeklyPlan.text = it
                }

            // guide text
            if (trialDays > 0)
                getString(R.string.bl_des_subscription_1, price, trialDays).let {
                    binding.tvGuideWeekly.text = it
                }
            else
                getString(R.string.bl_des_subscription_1_2, price).let {
                    binding.tvGuideWeekly.text = it
                }

            // "then" label only with a trial
            binding.tvThen.isVisible = trialDays > 0

            binding.tvSub2Weekly.text = getString(R.string.bl_des_subscription_2, price)
            binding.tvMessageTrial.isInvisible = !(binding.rbWeekly.isChecked && trialDays > 0)
        }

        // set text button
        binding.btnPurchase.text = if (binding.rbWeekly.isChecked && trialDays > 0)
            // Worked out again after the weekly block, since trialDays may have just changed.
            getString(R.string.start_free_trial) else
            getString(R.string.subscribe)
        // Stored even if one product is missing, so the next start can skip loading.
        ProductDetailsCache.productDetails = productDetails
    }

    /**
     * Called by both plan listeners and by onCreate, and it uses trialDays as last set by
     * applyProductDetails.
     */
    private fun updatePlanUi() = with(binding) {
        // show/hide free trial message
        val showFreeTrial = rbWeekly.isChecked && trialDays > 0
        binding.tvMessageTrial.isInvisible = !showFreeTrial
        btnPurchase.text = if (showFreeTrial)
            getString(R.string.start_free_trial) else
            getString(R.string.subscribe)
        // weekly
        val isWeekly = rbWeekly.isChecked
        swEnableFreeTrial.isChecked = isWeekly
        tvGuideWeekly.isVisible = isWeekly
        tvSub2Weekly.isVisible = isWeekly

        // yearly
        tvGuideYearly.isVisible = !isWeekly
        tvSub2Yearly.isVisible = !isWeekly
        // Insets are applied again because showing or hiding the guide texts changes the layout.
        setupInsets(binding.root, binding.scrollView, binding.view)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate, which falls back to weekly when the key is absent.
        outState.putBoolean(KEY_PURCHASE_WEEKLY_SELECTED, binding.rbWeekly.isChecked)
    }

    abstract fun getSubscriptionList(): List<Any>

    abstract fun onPurchaseResult(result: BillingResult)

    abstract fun onBillingUnavailable()

    abstract fun getProductList(): List<Any>

    /** A purchase made the user premium: the screen's own result step runs. */
    fun handleBillingResult(result: BillingResult) = onPurchaseResult(result)

    private companion object {
        const val KEY_PURCHASE_WEEKLY_SELECTED = "purchase_is_weekly"
    }
}
