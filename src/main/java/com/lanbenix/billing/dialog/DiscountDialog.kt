/*
 * Builds and shows a non-cancelable dialog offering the product stored under
 * "pro_yearly_discount_2" in ProductStore. bindSaleStage drives the flow. It reads a sale stage
 * and an end time, then calls bindOffer to attach the inflated layout to the shared
 * AlertDialog.Builder and fill in the price text and button label. It then styles the views from
 * the stage, starts a countdown, and creates and shows a fresh AlertDialog. The binding, content
 * view and builder are built once and reused, while the dialog and coroutine scope are replaced on
 * each call. isShowing records the visible state between bindSaleStage and dismiss, and dismiss is
 * handed to the countdown.
 */
package com.lanbenix.billing.dialog

import app.lock.callback.AdAndBillingAction
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.BidiFormatter
import androidx.room.p0_2
import com.bumptech.glide.Glide
import com.elrelin.calculator.lock.R
import databinding.DiscountDialogBinding
import extension.priceWithCurrency
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import listener.DiscountClickListener
import period.PeriodParser.parseBillingPeriod
import store.ProductStore
import span.SpanUtils.createTermsPolicySpan as buildClickableSpannable
import extensions.wrapLtr

/**
 * Dialog that presents the discounted yearly offer, styled by the current sale stage,
 * with a countdown until the sale ends.
 */
internal class DiscountDialog(
    private val context: Context,
    private val callback: AdAndBillingAction,
    lazyProvider: p0_2,
) {

    /**
     * Inflated on the first getBinding call, so every later call styles and rebinds the same view
     * tree instead of a new one.
     */
    private val _binding = lazy { DiscountDialogBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Constant true, so bindOffer always takes its first pricing branch.
     */
    private val useYearlyPricing = true

    /**
     * Replaced by a newly created dialog each time bindSaleStage reaches the end; dismiss acts
     * only on the latest one.
     */
    private var alertDialog: AlertDialog? = null
    private var contentLayout: ConstraintLayout? = null
    /**
     * Built once with the dialog's context; bindOffer gives it the content view a single time, and
     * each create reuses that view.
     */
    private val dialogBuilder: AlertDialog.Builder? = AlertDialog.Builder(context)
    /**
     * Exposed as a plain field for Java callers; set true right after show and back to false only
     * when dismiss really closes the dialog.
     */
    @JvmField var isShowing = false

    /**
     * Assigned a new scope on each bindSaleStage run before the timer starts; reading it before
     * the first run throws UninitializedPropertyAccessException.
     */
    private lateinit var uiScope: CoroutineScope

    private fun getBinding() = _binding.value

    /** Shows the dialog for the current sale stage (see bindSaleStage). */
    fun show() = bindSaleStage()

    /** The get-offer button: the discounted product is bought through the caller. */
    fun onGetOffer() {
        callback.invoke()
    }

    /**
     * Dismisses the dialog if it was created and the hosting activity is still alive.
     */
    fun dismiss() {
        // A null dialog, a context that is not an Activity, or a finishing or destroyed activity
        // all leave the dialog untouched and isShowing unchanged.
        alertDialog?.let { dialog ->
            if (context is Activity && !context.isFinishing && !context.isDestroyed) {
                dialog.dismiss()
                isShowing = false
            }
        }
    }

    /**
     * Applies the current sale stage to the layout, starts the countdown and shows the dialog.
     * Nothing is shown when no sale stage or sale time is available.
     */
    fun bindSaleStage() {
        val currentTimeMillis = System.currentTimeMillis()
        // Runs with the current time on every call, before the product check, so the save happens
        // even when nothing is shown.
        com.bumptech.glide.RecycleFileHelper.saveInstallTime(context, currentTimeMillis)
        // Because an empty map cannot contain the key, this returns only when the store holds no
        // products at all.
        if (ProductStore.products.isEmpty() && !ProductStore.products.containsKey("pro_yearly_discount_2")) {
            return
        }

        // The pair's first part is the stage that styles the views, and its second part holds the
        // sale time whose second value is the end instant.
        val stageInfo = com.bumptech.glide.e_2.l(context)
        val saleStage = stageInfo.first
        val saleTime = stageInfo.second
        if (saleStage == null || saleTime == null) {
            return
        }

        // Compared with System.currentTimeMillis below, so it is read as epoch milliseconds.
        val endTime = saleTime.second
        // Detaching the reused content view from any earlier dialog lets the builder place it
        // again; bindOffer runs whether or not this step throws.
        try {
            contentLayout?.let { content ->
                if (content.parent != null) {
                    (content.parent as ViewGroup).removeView(contentLayout)
                }
            }
            bindOffer()
        } catch (e: NullPointerException) {
            bindOffer()
        }

        // Clamped at zero: an end time 5000 ms in the past gives -5000, which becomes 0 and hides
        // the timer further down.
        var remaining = endTime - System.currentTimeMillis()
        if (remaining < 0L) {
            remaining = 0L
        }

        val closeView = getBinding().imgClose
        val closeParams = closeView.layoutParams as ConstraintLayout.LayoutParams
        // Moves the close image along its constraint chain, where 0 is the start edge and 1 the
        // end edge.
        closeParams.horizontalBias = saleStage.closeBias
        closeView.layoutParams = closeParams

        val headerView = getBinding().viewHeader
        val ratio = saleStage.headerRatio
        val headerParams = headerView.layoutParams as ConstraintLayout.LayoutParams
        // A stage ratio of (16, 9) becomes the string "16:9", which fixes the header's height
        // relative to its width.
        headerParams.dimensionRatio = "${ratio.first}:${ratio.second}"
        headerView.layoutParams = headerParams

        getBinding().btnGetOffer.setBackgroundResource(saleStage.buttonBackground)
        getBinding().timerView.setCellBackground(saleStage.timerCellBackground)
        val timerView = getBinding().timerView
        val primaryColor = saleStage.primaryTextColor
        val secondaryColor = saleStage.secondaryTextColor
        timerView.setTextColors(primaryColor, secondaryColor)

        // A single Glide request manager tied to this context loads the stage's three images into
        // their views.
        val requestManager = Glide.with(context)
        requestManager.load(saleStage.backgroundImage).into(getBinding().imgBackground)
        requestManager.load(saleStage.headerImage).into(getBinding().imgHeader)
        requestManager.load(saleStage.closeImage).into(getBinding().imgClose)

        getBinding().tvTitle.setTextColor(primaryColor)
        getBinding().tvSubtitle.setTextColor(primaryColor)
        getBinding().tvPrice.setTextColor(primaryColor)
        getBinding().tvCaption.setTextColor(secondaryColor)
        getBinding().tvBenefit.setTextColor(secondaryColor)
        getBinding().tvTermsPolicy.setTextColor(secondaryColor)
        getBinding().tvFooter.setTextColor(secondaryColor)

        val tvTerms = context.getString(R.string.bl_terms)
        val tvPrivacy = context.getString(R.string.bl_privacy_policy)
        val termsPolicy = context.getString(R.string.bl_des_terms_policy, tvTerms, tvPrivacy)
        // The terms and privacy words inside the formatted sentence are tied to the two callback
        // methods and colored with the stage's secondary color.
        val spannableString = buildClickableSpannable(
            termsPolicy,
            tvTerms,
            tvPrivacy,
            saleStage.secondaryTextColor,
            { callback.openTerms() },
            { callback.openPrivacyPolicy() }
        )
        getBinding().tvTermsPolicy.text = spannableString
        // LinkMovementMethod lets the text view route taps to clickable spans in its text.
        getBinding().tvTermsPolicy.movementMethod = LinkMovementMethod.getInstance()

        // A new scope on the main dispatcher with its own Job is made per showing, and the timer
        // is started in it.
        uiScope = CoroutineScope(Dispatchers.Main + Job())

        if (remaining > 0L) {
            // The lambda that calls dismiss is handed to the timer along with the remaining
            // milliseconds.
            getBinding().timerView.startTimer(remaining, uiScope, { dismiss() }, {})
        } else {
            getBinding().timerView.visibility = View.GONE
        }

        // create makes a new dialog from the shared builder, so its content is the view set in
        // bindOffer.
        val dialog = dialogBuilder?.create()
        alertDialog = dialog
        // Requested before show, because a window feature can no longer be requested once the
        // dialog's content has been set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside touches cannot close the dialog, so it closes only through
        // dismiss.
        alertDialog?.setCancelable(false)
        alertDialog?.setCanceledOnTouchOutside(false)
        alertDialog?.show()
        isShowing = true
    }

    /**
     * Attaches the content view to the dialog builder, wires the buttons and fills in
     * the price text and the action button label of the discounted product.
     */
    fun bindOffer() {
        // Runs only once, when no content view is stored yet, so setView is never given a second
        // view.
        if (dialogBuilder != null && contentLayout == null) {
            contentLayout = getBinding().root
            dialogBuilder.setView(contentLayout)
        }

        // Frees the root from a previous dialog's window so the next created dialog can add it
        // without a parent conflict.
        contentLayout?.let { content ->
            if (content.parent != null) {
                (content.parent as ViewGroup).removeView(contentLayout)
            }
        }

        // The same listener class serves both views; it gets this dialog and an index, 0 here and
        // 1 for the close image.
        getBinding().btnGetOffer.setOnClickListener(DiscountClickListener(this, 0))

        getBinding().imgClose.setOnClickListener(DiscountClickListener(this, 1))

        val subs = ProductStore.products
        val product = subs["pro_yearly_discount_2"]

        if (product != null) {
            val offers = product.subscriptionOfferDetails
            val showYearly = useYearlyPricing
            if (showYearly) {
                // Sentinels: any paid phase beats Long.MAX_VALUE, and "Unavailable" remains only
                // if no phase costs at least one micro.
                var yearPriceStr = "Unavailable"
                var yearPriceMicros = Long.MAX_VALUE

                // The first part is used as a micros amount and the second as a currency code;
                // without this pair the price text is left unchanged.
                val yearPriceData = product.priceWithCurrency()
                val isInApp = product.productType == "inapp"

                if (yearPriceData != null) {
                    if (isInApp) {
                        val oneTimeOffer = product.oneTimePurchaseOfferDetails
                        yearPriceStr = oneTimeOffer?.formattedPrice ?: "Unavailable"
                    } else if (offers != null && offers.isNotEmpty()) {
                        for (offer in offers) {
                            for (pricingPhase in offer.pricingPhases.pricingPhaseList) {
                                // Free phases are skipped, and the cheapest paid phase wins: with
                                // phases 0, 9_990_000 and 19_990_000, the 9_990_000 phase and its
                                // formatted price are kept.
                                if (pricingPhase.priceAmountMicros >= 1L) {
                                    if (pricingPhase.priceAmountMicros < yearPriceMicros) {
                                        yearPriceMicros = pricingPhase.priceAmountMicros
                                        yearPriceStr = pricingPhase.formattedPrice
                                    }
                                }
                            }
                        }
                    }

                    // The original price shown struck through is twice the product price.
                    val price = yearPriceData.first
                    val currencyCode = yearPriceData.second
                    // Formatted in the default locale with the product's currency: 19_990_000
                    // micros gives 19.99, doubled to 39.98.
                    val monthPrice = NumberFormat.getCurrencyInstance().apply {
                        currency = Currency.getInstance(currencyCode)
                    }.format(price / 1_000_000.0 * 2)

                    val monthPriceStr = monthPrice.wrapLtr()

                    val year = context.getString(R.string.bl_year)
                    val wrappedYearPriceStr = yearPriceStr.wrapLtr()
                    val monthAndYearStr = context.getString(
                        R.string.bl_flash_sale_format,
                        monthPriceStr,
                        wrappedYearPriceStr,
                        year
                    )
                    val bidiFormatter = BidiFormatter.getInstance()
                    // The BidiFormatter wraps the whole sentence in direction marks when its
                    // direction differs from the formatter's context.
                    val formattedStr = bidiFormatter.unicodeWrap(monthAndYearStr)
                    val spannable = SpannableString(formattedStr)

                    // The span positions come from searching the final string for the wrapped
                    // parts; a part that is not found keeps its span unset.
                    var start = formattedStr.indexOf(monthPriceStr)
                    var end = start + monthPriceStr.length
                    if (start != -1) {
                        spannable.setSpan(
                            StrikethroughSpan(),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // Bolds the first occurrence of the wrapped discounted price, which is the
                    // same text set in the format string.
                    start = formattedStr.indexOf(wrappedYearPriceStr)
                    end = start + wrappedYearPriceStr.length
                    if (start != -1) {
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    getBinding().tvPrice.text = spannable
                }

                // The free trial is the billing period of the first free pricing phase.
                var period = ""
                // Only subscriptions are searched; an in-app product keeps an empty period, and
                // parsing that can give no days.
                if (product.productType == "subs" && offers != null && offers.isNotEmpty()) {
                    loop@ for (offer in offers) {
                        for (pricingPhase in offer.pricingPhases.pricingPhaseList) {
                            if (pricingPhase.priceAmountMicros == 0L) {
                                period = pricingPhase.billingPeriod
                                // The labeled break leaves both loops at the first phase priced at
                                // zero, so later offers are ignored.
                                break@loop
                            }
                        }
                    }
                }
                val details = parseBillingPeriod(period)
                // A null parse result counts as zero days, which selects the plain offer label.
                val trialDays = details?.days ?: 0

                if (trialDays > 0) {
                    val btnText = context.getString(R.string.bl_label_start_days_free_trial)
                    // When parsing gives 7 days, the label's format string is filled with 7.
                    getBinding().btnGetOffer.text = String.format(btnText, trialDays)
                } else {
                    getBinding().btnGetOffer.text = context.getString(R.string.bl_get_offer_now)
                }
            } else {
                // Long.MIN_VALUE makes the first phase seen, even a free one, the starting highest
                // price.
                var yearlyPriceMicros = Long.MIN_VALUE
                var yearlyPrice = "Unavailable"

                var yearPriceStr = "Unavailable"
                var yearPriceMicros = Long.MAX_VALUE

                if (offers != null && offers.isNotEmpty()) {
                    for (offer in offers) {
                        for (pricingPhase in offer.pricingPhases.pricingPhaseList) {
                            if (pricingPhase.priceAmountMicros >= 1L) {
                                if (pricingPhase.priceAmountMicros < yearPriceMicros) {
                                    yearPriceMicros = pricingPhase.priceAmountMicros
                                    yearPriceStr = pricingPhase.formattedPrice
                                }
                            }

                            // Tracks the most expensive phase across all offers: with phases
                            // 4_990_000 and 49_990_000, yearlyPrice becomes the 49_990_000 phase's
                            // text and yearPriceStr the other's.
                            if (pricingPhase.priceAmountMicros > yearlyPriceMicros) {
                                yearlyPriceMicros = pricingPhase.priceAmountMicros
                                yearlyPrice = pricingPhase.formattedPrice
                            }
                        }
                    }
                }

                val yearPriceData = product.priceWithCurrency()
                if (yearPriceData != null) {
                    val price = yearPriceData.first
                    val currencyCode = yearPriceData.second
                    val yearlyMonthPrice = NumberFormat.getCurrencyInstance().apply {
                        currency = Currency.getInstance(currencyCode)
                    }.format((price / 1_000_000.0) / 52)
                    val wrappedLabelPriceYearly = yearlyMonthPrice.wrapLtr()
                    val labelPriceYearly1 = context.getString(
                        R.string.bl_label_price_yearly_1,
                        wrappedLabelPriceYearly
                    )
                    val bidiFormatter = BidiFormatter.getInstance()
                    val month = bidiFormatter.unicodeWrap(labelPriceYearly1)
                    val wrappedYearly = yearlyPrice.wrapLtr()
                    val wrappedYearPriceStr = yearPriceStr.wrapLtr()
                    val str = context.getString(
                        R.string.bl_label_price_yearly_2,
                        wrappedYearly,
                        wrappedYearPriceStr
                    )
                    val formattedStr = BidiFormatter.getInstance().unicodeWrap(str)
                    val spannable = SpannableString(formattedStr)
                    val wrappedYearlyPrice = yearlyPrice.wrapLtr()
                    // A missing match gives start -1, and setSpan then throws
                    // IndexOutOfBoundsException, which the catch below reports and skips.
                    var start = formattedStr.indexOf(wrappedYearlyPrice)
                    var end = start + wrappedYearlyPrice.length

                    try {
                        spannable.setSpan(
                            StrikethroughSpan(),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }

                    val year = context.getString(R.string.bl_year)
                    // Bolds the first occurrence of the year word, which may sit inside other text
                    // if that word appears earlier.
                    start = formattedStr.indexOf(year)
                    end = start + year.length

                    try {
                        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }

                    val oneTimeSpan = SpannableString(month)
                    getBinding().tvPrice.text = spannable
                }
            }
        }

        // Assigns back the same map reference that was read at the start of this method.
        ProductStore.products = subs
    }

}
