/*
 * Shows a paywall offering a weekly and a yearly subscription, and leaves the product ids, feature
 * list, shimmer flag and billing callbacks to subclasses. After billing setup succeeds, it
 * observes productsWithProductDetails and passes each map to updatePrices. updatePrices builds the
 * radio-button labels and guide texts, sets freeTrialDays and stores the map in PriceCache, so a
 * later onCreate can show prices at once. The radio group, free-trial switch and purchase button
 * all follow rbWeekly's checked state, and updateTrialUi derives the button text, trial message
 * and guide visibility from that state and freeTrialDays. loadingState swaps the loading view
 * against the banner and button, and the chosen plan is kept across recreation in the
 * saved-instance bundle.
 */
package com.lanbenix.billing.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View

import androidx.core.text.BidiFormatter
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.BillingResult
import com.lanbenix.billing.SingleLiveEvent
import com.lanbenix.billing.base.BaseBillingActivity

import adapter.FeatureAdapter
import cache.PriceCache
import callback.BillingActivityLifecycleCallback
import databinding.ActivityYearlyPurchaseBinding
import extensions.createLinkSpannable
import extensions.wrapLtr
import policy.openPrivacyPolicy
import policy.openTermsOfUse
import util.PasswordHasher
import util.PriceParser

import com.elrelin.calculator.lock.R

import java.text.NumberFormat
import java.util.Currency

abstract class YearlyPurchaseActivity : BaseBillingActivity() {

    abstract val isShimmerEnabled: Boolean

    abstract val weeklyProductId: String

    abstract val yearlyProductId: String

    abstract val inAppProducts: List<String>

    abstract val subscriptionProducts: List<String>

    abstract val features: List<Any>

    abstract fun onPurchaseSuccess(purchase: BillingResult)

    abstract fun onBillingServiceDisconnected()

    abstract fun onBillingError(code: Int, message: String)

    /**
     * Starts observing product details only once setup has succeeded, so updatePrices runs for
     * every map emitted while this activity's lifecycle allows it.
     */
    override fun getBillingActivityLifecycleCallback(): BillingActivityLifecycleCallback {
        return object : BillingActivityLifecycleCallback {
            override fun onBillingSetupSuccess() {
                productsWithProductDetails.observe(this@YearlyPurchaseActivity) { map ->
                    updatePrices(map)
                }
            }
        }
    }

    /**
     * Inflated on first access, so createContentView, onPurchasesReady and onCreate all work on
     * one shared view hierarchy.
     */
    val binding by lazy { ActivityYearlyPurchaseBinding.inflate(layoutInflater) }

    override fun createContentView(): View {
        return binding.root
    }

    /**
     * Looks up the banner drawable through a theme attribute, so each theme can supply its own
     * image, and queues the image change with post onto the view's message queue.
     */
    override fun onPurchasesReady() {
        val bannerValue = TypedValue()
        theme.resolveAttribute(R.attr.bl_purchase_banner, bannerValue, true)
        binding.imgGetPro.post { binding.imgGetPro.setImageResource(bannerValue.resourceId) }
        // Keep the title from overlapping the crown icon
        binding.tvGetPremium.maxWidth = binding.llGetPro.width - binding.ivProCrown.width
    }

    /**
     * Tells whether prices are still loading; the observer in onCreate swaps the loading view
     * against the banner and purchase button.
     */
    val loadingState = SingleLiveEvent<Boolean>()

    /**
     * Trial length taken from the weekly product; it stays 0 until updatePrices sees that product,
     * which keeps the trial switch and message hidden.
     */
    var freeTrialDays = 0

    /**
     * With weekly checked and freeTrialDays 3, the trial message shows and the button reads
     * start_free_trial; with yearly checked or 0 days, the button reads subscribe and the message
     * is INVISIBLE, so it still keeps its layout space.
     */
    fun updateTrialUi() {
        val isWeekly = binding.rbWeekly.isChecked

        val showTrial = isWeekly && freeTrialDays > 0
        binding.tvMessageTrial.visibility = if (showTrial) View.VISIBLE else View.INVISIBLE
        if (showTrial) {
            binding.btnPurchase.text = getString(R.string.start_free_trial)
        } else {
            binding.btnPurchase.text = getString(R.string.subscribe)
        }

        val isWeeklySelected = binding.rbWeekly.isChecked
        // The switch listener fires only when the value changes, and it checks the radio button
        // that is already checked, so the round trip settles at once.
        binding.swEnableFreeTrial.isChecked = isWeeklySelected
        binding.tvGuideWeekly.visibility = if (isWeeklySelected) View.VISIBLE else View.GONE
        binding.tvSub2Weekly.visibility = if (isWeeklySelected) View.VISIBLE else View.GONE
        binding.tvGuideYearly.visibility = if (!isWeeklySelected) View.VISIBLE else View.GONE
        binding.tvSub2Yearly.visibility = if (isWeeklySelected) View.GONE else View.VISIBLE

        setupInsets(binding.root, binding.scrollView, binding.view)
    }

    /**
     * Either product may be missing from the map, and each block runs only for ids that are
     * present; the button text and the PriceCache write run in every case.
     */
    fun updatePrices(prices: Map<String, ProductDetails>) {
        prices[yearlyProductId]?.let { yearlyProduct ->
            PriceParser.toPricePair(yearlyProduct)?.let { (priceMicros, currencyCode) ->
                val priceText = getFormattedPrice(yearlyProduct)

                // Uses the default locale's currency style but the product's own currency code.
                val format = NumberFormat.getCurrencyInstance()
                format.currency = Currency.getInstance(currencyCode)
                // Turns micros into units: 29,990,000 micros gives 29.99, so the reference price
                // is 59.98 and the weekly figure is 29.99 / 52 ≈ 0.5767, which the format rounds
                // to the currency's digits, for example 0.58.
                val priceValue = priceMicros / 1E6
                val originalPriceValue = 2 * priceValue
                val originalPrice = format.format(originalPriceValue).wrapLtr()
                val weeklyPriceValue = priceValue / 52
                val weeklyPrice = format.format(weeklyPriceValue).wrapLtr()

                val str = getString(
                    R.string.bl_label_price_yearly_1,
                    weeklyPrice
                )
                // unicodeWrap adds direction marks so the wrapped-LTR prices keep their order
                // inside right-to-left text.
                val strDescription = BidiFormatter.getInstance().unicodeWrap(str)

                val price = getString(
                    R.string.bl_label_price_yearly_2,
                    originalPrice,
                    priceText.wrapLtr()
                )
                val strPrice = BidiFormatter.getInstance().unicodeWrap(price)

                val spanEnd = SpannableString(strPrice)

                // If the formatted reference price is not found, indexOf returns -1 and setSpan
                // throws IndexOutOfBoundsException; the exception is caught so the label still
                // shows, just without the strikethrough.
                val strikeStart: Int = strPrice.indexOf(originalPrice)
                val strikeEnd: Int = strikeStart + originalPrice.length

                try {
                    spanEnd.setSpan(StrikethroughSpan(), strikeStart, strikeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (exception: IndexOutOfBoundsException) {
                    exception.printStackTrace()
                }

                val yearStr = getString(R.string.bl_year)
                // The same lookup bolds the word for year, and a missing match is handled the same
                // way.
                val yearStartIndex = strPrice.indexOf(yearStr)
                val yearEndIndex = yearStartIndex + yearStr.length
                try {
                    spanEnd.setSpan(StyleSpan(Typeface.BOLD), yearStartIndex, yearEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (exception: IndexOutOfBoundsException) {
                    exception.printStackTrace()
                }

                // The yearly label is the per-week description, a line break, then the struck-out
                // and real price line.
                val spanString: SpannableStringBuilder = SpannableStringBuilder(strDescription)
                    .append("\n")
                    .append(spanEnd)
                binding.rbYearly.text = SpannableString.valueOf(spanString)

                binding.tvGuideYearly.text = getString(
                    R.string.bl_lb_des_subscription_yearly,
                    priceText
                )
                binding.tvSub2Yearly.text = getString(R.string.bl_lb_des_subscription_2_yearly)
            }
        }
        prices[weeklyProductId]?.let { weeklyProduct ->
            val formattedPrice = getFormattedPrice(weeklyProduct)
            // A result above 0 turns on the trial variant: the switch is shown and the trial
            // strings are used.
            freeTrialDays = getSubscriptionPeriod(weeklyProduct)
            binding.swEnableFreeTrial.visibility = if (freeTrialDays > 0) View.VISIBLE else View.GONE
            if (freeTrialDays > 0) {
                val strDes = BidiFormatter.getInstance()
                    .unicodeWrap(getString(R.string.bl_label_price_weekly_trial, freeTrialDays))
                val spanString = SpannableString(strDes)
                try {
                    // Bolds the whole trial line; the price line appended below stays in plain
                    // style.
                    spanString.setSpan(StyleSpan(Typeface.BOLD), 0, strDes.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (exception: IndexOutOfBoundsException) {
                    exception.printStackTrace()
                }
                val priceThen = String.format(
                    getString(R.string.bl_label_price_weekly_trial_then),
                    formattedPrice
                )
                val spanBuilder = SpannableStringBuilder(spanString)
                    .append("\n")
                    .append(priceThen)
                binding.rbWeekly.text = SpannableString.valueOf(spanBuilder)
                binding.tvGuideWeekly.text = getString(R.string.bl_des_subscription_1,
                    formattedPrice, freeTrialDays
                )
            } else {
                binding.rbWeekly.text = String.format(getString(R.string.bl_label_price_weekly), formattedPrice)
                binding.tvGuideWeekly.text = getString(R.string.bl_des_subscription_1_2,
                    formattedPrice
                )
            }
            binding.tvSub2Weekly.text = getString(R.string.bl_des_subscription_2,
                formattedPrice
            )
            // Refreshes the trial message here because freeTrialDays may have changed above while
            // the selection stayed the same.
            val showTrial = binding.rbWeekly.isChecked && freeTrialDays > 0
            binding.tvMessageTrial.visibility = if (showTrial) View.VISIBLE else View.INVISIBLE
        }

        // Update purchase button text
        if (binding.rbWeekly.isChecked && freeTrialDays > 0) {
            binding.btnPurchase.text = getString(R.string.start_free_trial)
        } else {
            binding.btnPurchase.text = getString(R.string.subscribe)
        }
        // Caches the map so a recreated activity can show prices before billing reports again.
        PriceCache.prices = prices
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, and so before the theme attributes below are resolved.
        PasswordHasher.applyTheme(this)
        super.onCreate(savedInstanceState)
        // Shows loading from the start; the end of this method clears it if cached prices exist.
        loadingState.value = true
        onPurchasesReady()

        val featureAdapter = FeatureAdapter()
        featureAdapter.data = features
        featureAdapter.notifyDataSetChanged()
        // The feature list comes from the subclass and is shown in a vertical, non-reversed list.
        binding.rvAllFeatures.adapter = featureAdapter
        binding.rvAllFeatures.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val linkValue = TypedValue()
        theme.resolveAttribute(R.attr.bl_purchase_text_color_link, linkValue, true)
        val linkColor = linkValue.data

        val string: String = getString(R.string.bl_terms)
        val string2: String = getString(R.string.bl_privacy_policy)
        val str: String = getString(R.string.bl_des_terms_policy, string, string2)
        // The terms and privacy phrases are passed on their own so they can be found inside the
        // full sentence and linked, each to its own handler, in the theme's link colour.
        val policyString = str.createLinkSpannable(
            string,
            string2,
            linkColor,
            { openTermsOfUse(this@YearlyPurchaseActivity) },
            { openPrivacyPolicy(this@YearlyPurchaseActivity) }
        )
        binding.tvPolicy.text = policyString
        // Without LinkMovementMethod the clickable spans get no taps.
        binding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()

        setupInsets(binding.root, binding.scrollView, binding.view)

        // Hides the banner and button and shows loading before the purchase starts; the product is
        // chosen by which radio button is checked.
        binding.btnPurchase.setOnClickListener {
            binding.llLoading.root.visibility = View.VISIBLE
            binding.clBannerPurchase.visibility = View.INVISIBLE
            binding.btnPurchase.visibility = View.INVISIBLE
            if (binding.rbWeekly.isChecked) {
                purchaseSubscription(weeklyProductId)
            } else {
                purchaseSubscription(yearlyProductId)
            }
        }
        binding.btnCancel.setOnClickListener {
            finish()
        }
        // The switch drives the radio group, and checking a radio button in turn fires the group
        // listener below.
        binding.swEnableFreeTrial.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbWeekly.isChecked = true
            } else {
                binding.rbYearly.isChecked = true
            }
        }
        // Runs after each change of selection; updateTrialUi also refreshes the switch, button
        // text and insets.
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            val isWeekly = binding.rbWeekly.isChecked
            binding.tvGuideWeekly.visibility = if (isWeekly) View.VISIBLE else View.GONE
            binding.tvSub2Weekly.visibility = if (isWeekly) View.VISIBLE else View.GONE
            binding.tvGuideYearly.visibility = if (!isWeekly) View.VISIBLE else View.GONE
            binding.tvSub2Yearly.visibility = if (isWeekly) View.GONE else View.VISIBLE
            updateTrialUi()
        }
        // Checks the clicked radio button if it is not checked yet.
        binding.rbYearly.setOnClickListener {
            if (binding.rbYearly.isChecked.not()) {
                binding.rbYearly.isChecked = true
            }
        }
        binding.rbWeekly.setOnClickListener {
            if (binding.rbWeekly.isChecked.not()) {
                binding.rbWeekly.isChecked = true
            }
        }
        // One observer keeps the loading view and the purchase controls mutually exclusive.
        loadingState.observe(this) { isLoading ->
            binding.llLoading.root.isVisible = isLoading
            binding.clBannerPurchase.isInvisible = isLoading
            binding.btnPurchase.isInvisible = isLoading
        }

        // Weekly is the default on first launch; the key must match the one written in
        // onSaveInstanceState.
        binding.rbWeekly.isChecked = savedInstanceState?.getBoolean("purchase_is_weekly") ?: true
        updateTrialUi()

        // A non-empty cache means an earlier instance already loaded prices, so they are shown at
        // once and loading ends.
        if (PriceCache.prices.isEmpty()) {
            loadingState.value = true
        } else {
            loadingState.value = false
            updatePrices(PriceCache.prices)
        }
    }

    /**
     * The shimmer runs only while the activity is resumed, and only when the subclass enables it.
     */
    override fun onPause() {
        super.onPause()
        if (isShimmerEnabled) {
            binding.frameLayoutPurchase.stopShimmer()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isShimmerEnabled) {
            binding.frameLayoutPurchase.startShimmer()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the selected plan so that onCreate can restore it after recreation.
        outState.putBoolean("purchase_is_weekly", binding.rbWeekly.isChecked)
    }
}
