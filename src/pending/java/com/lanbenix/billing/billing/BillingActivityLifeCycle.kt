/*
 * Wraps a BillingClientLifecycle for one activity. When the owning lifecycle reaches onCreate, it
 * builds the client, registers the client as an observer of that same lifecycle, copies the
 * client's LiveData references and subscribes to its event streams, so every other method needs
 * onCreate to have run first. Purchase updates go to a one-shot PurchaseFlowListener set by
 * launchBillingFlow, while setup, restore and connection events go to eventListener. A successful
 * setup starts a product query for the IDs that eventListener supplies. Helper methods read
 * prices, trial periods and offer tokens from the pricing phases of ProductDetails.
 */
package com.lanbenix.billing.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class BillingActivityLifeCycle(private val activity: Activity, private val application: Application) :
    DefaultLifecycleObserver {

    /**
     * Both lateinit fields are assigned in onCreate, so calling any method that reads them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClientLifecycle: BillingClientLifecycle
    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * These three stay null until onCreate, then refer to the same LiveData objects the client
     * holds.
     */
    var purchaseHistoryLiveData: MutableLiveData<List<Purchase>>? = null
    var purchasesLiveData: LiveData<List<Purchase>>? = null
    var productDetailsLiveData: MutableLiveData<Map<String, ProductDetails>>? = null

    /**
     * Holds the listener for the current billing flow only; deliverPurchaseResult clears it after
     * the first purchase update.
     */
    private var purchaseFlowListener: PurchaseFlowListener? = null

    /**
     * Receives the outcome of one billing flow started through launchBillingFlow.
     */
    interface PurchaseFlowListener {
        fun onResult(result: BillingResult, purchases: List<Purchase>?)

        fun onNoResult()
    }

    private fun initBillingClient(owner: LifecycleOwner) {
        billingClientLifecycle = BillingClientLifecycle(application)
        // Registering the client on the same owner lets it receive the owner's lifecycle callbacks
        // directly, alongside this wrapper.
        owner.lifecycle.addObserver(billingClientLifecycle)
        purchaseHistoryLiveData = billingClientLifecycle.purchaseHistoryLiveData

        purchasesLiveData = billingClientLifecycle.purchasesLiveData
        productDetailsLiveData = billingClientLifecycle.productDetailsLiveData
    }

    /** Observe billing events */
    private fun observeBillingEvents() {
        // Each observer is bound to lifecycleOwner, so LiveData stops delivering and removes it
        // once that owner is destroyed.
        billingClientLifecycle.purchaseUpdateEvent.observe(lifecycleOwner) {
            deliverPurchaseResult(it.billingResult, it.purchases)
        }

        billingClientLifecycle.purchasesRestoredEvent.observe(lifecycleOwner) {
            // A null restored list is passed on as an empty list, so the listener never receives
            // null.
            eventListener?.onPurchasesRestored(it ?: ArrayList())
        }

        billingClientLifecycle.setupFinishedEvent.observe(lifecycleOwner) {
            handleSetupResult(it.responseCode, it.debugMessage)
        }

        billingClientLifecycle.serviceDisconnectedEvent.observe(lifecycleOwner) {
            eventListener?.onServiceDisconnected()
        }

        billingClientLifecycle.serviceConnectedEvent.observe(lifecycleOwner) {
            eventListener?.onServiceConnected()
        }
    }

    /** Listener notified of billing events */
    var eventListener: BillingEventListener? = null

    /**
     * The order matters: lifecycleOwner must be set and the client created before
     * observeBillingEvents reads both.
     */
    override fun onCreate(owner: LifecycleOwner) {
        lifecycleOwner = owner
        initBillingClient(owner)
        observeBillingEvents()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Purchases are refreshed on resume only when the client allows it and has finished
        // initialising, so no refresh runs before setup completes.
        if (billingClientLifecycle.isRefreshOnResumeEnabled()) {
            if (billingClientLifecycle.isInitFinished())
                billingClientLifecycle.refreshPurchases()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Only forwards the destroy call; the client is also registered on this lifecycle and gets its
     * own callbacks.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        billingClientLifecycle.onDestroy(owner)
    }

    /**
     * Returns the formatted price of the cheapest paid phase across all offers; zero-priced phases
     * are skipped by the >= 1 check. For example, phases of 0, 4990000 and 2990000 micros give the
     * text of the 2990000 phase. The result is "Unavailable" when there are no offers or every
     * phase is free.
     */
    fun getLowestFormattedPrice(productDetails: ProductDetails): String {
        val offers = productDetails.subscriptionOfferDetails
        if (offers.isNullOrEmpty()) return "Unavailable"

        var lowestPrice = Long.MAX_VALUE
        var formattedPrice = "Unavailable"

        for (offer in offers) {
            val pricingPhases = offer.pricingPhases.pricingPhaseList
            for (phase in pricingPhases) {
                if (phase.priceAmountMicros < lowestPrice && phase.priceAmountMicros >= 1) {
                    lowestPrice = phase.priceAmountMicros
                    formattedPrice = phase.formattedPrice
                }
            }
        }
        return formattedPrice
    }

    fun queryProductDetailsList(
        productIds: List<String>,
        productType: String
    ): Single<List<ProductDetails>> {

        // The subscription disposable is added to the client's composite, so disposing that
        // composite cancels the query; the work runs on the IO scheduler and results arrive on the
        // main thread.
        return billingClientLifecycle.queryProductDetailsList(productIds, productType)
            .doOnSubscribe { disposable ->
                billingClientLifecycle.compositeDisposable.add(disposable) // Track the disposable
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun queryProductDetails(
        productId: String,
        productType: String
    ): Single<ProductDetails> {

        return billingClientLifecycle.queryProductDetails(productId, productType)
            .doOnSubscribe { disposable ->
                billingClientLifecycle.compositeDisposable.add(disposable) // Track the disposable
            }
            .subscribeOn(Schedulers.io())  // Execute the subscription on I/O thread
            .observeOn(AndroidSchedulers.mainThread())  // Observe on main thread
    }

    /**
     * Returns the billingPeriod string of the first zero-priced phase, scanning offers and their
     * phases in list order. It returns an empty string for non-subscription products, when there
     * are no offers, or when no phase is free.
     */
    fun getFreeTrialPeriod(productDetails: ProductDetails): String {
        if (productDetails.productType != BillingClient.ProductType.SUBS) return ""

        val offers = productDetails.subscriptionOfferDetails
        if (offers.isNullOrEmpty()) return ""

        for (offer in offers) {
            for (phase in offer.pricingPhases.pricingPhaseList) {
                if (phase.priceAmountMicros == 0.toLong()) return phase.billingPeriod // Free trial found
            }
        }
        return ""
    }

    /**
     * Throws a RuntimeException if the client has not finished initialising, so callers must wait
     * for setup first.
     */
    fun isIabServiceAvailable(): Boolean {
        if (billingClientLifecycle.isInitFinished()) return billingClientLifecycle.getBillingResponseCode() == BillingClient.BillingResponseCode.OK
        else throw RuntimeException("Cannot call isIabServiceAvailable while Billing Client Initializer not finish!")
    }


    fun isBillingReady(): Boolean {
        return billingClientLifecycle.isReady()
    }

    fun getConnectionObservable(): Completable {
        return billingClientLifecycle.connect()
    }

    fun endConnection() {
        billingClientLifecycle.endConnection()
    }

    fun acknowledgePurchases(purchases: List<Purchase>): Completable {
        return billingClientLifecycle.acknowledgePurchases(purchases)
    }

    fun launchBillingFlow(
        productDetails: ProductDetails,
        listener: PurchaseFlowListener?
    ) {
        // The listener is stored before the flow starts, so the purchase update that results can
        // reach it. If a subscription has no offer list, no flow is launched and the listener
        // stays stored until the next purchase update.
        purchaseFlowListener = listener
        if (productDetails.productType == BillingClient.ProductType.INAPP) {
            val billingFlowParams = buildInAppParams(productDetails = productDetails)
            billingClientLifecycle.launchBillingFlow(activity, billingFlowParams.build())
        } else {
            // The offer token comes from getLeastPricedOfferToken. It is null only when
            // subscriptionOfferDetails is null; an empty list yields an empty token and the flow
            // is still launched.
            val offer = productDetails.subscriptionOfferDetails?.let { getLeastPricedOfferToken(it) }

            val billingFlowParams = offer?.let {
                buildSubsParams(productDetails = productDetails, offerToken = it)
            }
            if (billingFlowParams != null) {
                billingClientLifecycle.launchBillingFlow(activity, billingFlowParams.build())
            }
        }
    }

    private fun buildInAppParams(productDetails: ProductDetails): BillingFlowParams.Builder {

        return BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                    .setProductDetails(productDetails)
                    .build()
            )
        )
    }

    private fun buildSubsParams(
        productDetails: ProductDetails,
        offerToken: String
    ): BillingFlowParams.Builder {
        return BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                    .setProductDetails(productDetails)
                    // to get an offer token, call ProductDetails.subscriptionOfferDetails()
                    // for a list of offers that are available to the user
                    .setOfferToken(offerToken)
                    .build()
            )
        )
    }

    /**
     * Returns the token of the offer that holds the lowest-priced phase. Unlike
     * getLowestFormattedPrice, zero-priced phases count here. For example, offer A with phases [0,
     * 4990000] beats offer B with [2990000], because 0 < 2990000. Strict less-than keeps the
     * earlier offer on ties, and an empty list returns an empty string.
     */
    fun getLeastPricedOfferToken(subscriptionOfferDetails: MutableList<ProductDetails.SubscriptionOfferDetails>): String {
        var leastPricedOfferToken = ""
        var leastPrice = Long.MAX_VALUE

        if (subscriptionOfferDetails.isNotEmpty()) {
            for (offerDetails in subscriptionOfferDetails) {
                for (pricingPhase in offerDetails.pricingPhases.pricingPhaseList) {
                    val price = pricingPhase.priceAmountMicros

                    if (price < leastPrice) {
                        leastPricedOfferToken = offerDetails.offerToken
                        leastPrice = price
                    }
                }
            }
        }

        return leastPricedOfferToken
    }

    /**
     * Returns the offers whose tags contain the given string, keeping their original order.
     */
    private fun filterOffersByTag(
        offers: List<ProductDetails.SubscriptionOfferDetails>,
        list: String
    ): List<ProductDetails.SubscriptionOfferDetails> {
        val filteredOffers = mutableListOf<ProductDetails.SubscriptionOfferDetails>()

        for (offer in offers) {
            if (offer.tags.contains(list)) {
                filteredOffers.add(offer)
            }
        }

        return filteredOffers
    }

    /**
     * Clearing the listener after one delivery makes it one-shot, so later purchase updates are
     * dropped until launchBillingFlow sets a new listener.
     */
    private fun deliverPurchaseResult(result: BillingResult, purchases: List<Purchase>?) {
        purchaseFlowListener?.onResult(result, purchases)
        purchaseFlowListener = null
    }

    /**
     * On OK, products are queried for the listener's IDs, using empty lists when there is no
     * listener, and success is reported once the query completes. If the query fails, onSetupError
     * receives the original setup code and message rather than the query's error.
     */
    private fun handleSetupResult(responseCode: Int, debugMessage: String) {
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            val inAppIds = eventListener?.inAppIds() ?: ArrayList()
            val subsIds = eventListener?.subsIds() ?: ArrayList()

            billingClientLifecycle.queryProducts(inAppIds, subsIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {
                        eventListener?.onSetupSuccess()
                    }

                    override fun onError(e: Throwable) {
                        eventListener?.onSetupError(responseCode, debugMessage)
                    }
                })

        } else {
            // A setup response other than OK is reported at once, and no product query is made.
            eventListener?.onSetupError(responseCode, debugMessage)
        }
    }
}
