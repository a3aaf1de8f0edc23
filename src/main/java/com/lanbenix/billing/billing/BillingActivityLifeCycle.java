package com.lanbenix.billing.billing;

import android.app.Application;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import app.billing.BillingLifecycle;
import app.billing.PurchaseDao;
import app.billing.PurchaseQuerySource;
import app.billing.PurchaseResult;
import app.billing.PurchasesResponseListener;
import app.task.Task;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import kotlin.collections.CollectionsKt;

import app.config.BillingConfig;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;



import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects an activity to the billing client lifecycle and launches billing flows for it.
 * <p/>
 * When attached to a lifecycle owner, this class creates the billing client lifecycle,
 * registers it with the owner's lifecycle and observes its results.
 */
public final class BillingActivityLifeCycle implements DefaultLifecycleObserver {

    public final AppCompatActivity activity;
    public final Application application;
    public PurchasesResponseListener purchaseListener;
    public PurchaseDao billingEventHandler;

    public BillingLifecycle billingClientLifecycle;
    public LifecycleOwner lifecycleOwner;
    public MutableLiveData singleLiveEvent;
    /** The product details map, under the name the app's screens observe it by. */
    public MutableLiveData premiumState;

    /**
     * @param activity    The activity that hosts the billing flow.
     * @param application The application used to create the billing client lifecycle.
     */
    public BillingActivityLifeCycle(AppCompatActivity activity,
            Application application) {
        this.activity = activity;
        this.application = application;
    }

    /**
     * Creates the billing client lifecycle, attaches it to the given owner's lifecycle and
     * registers the observers for its results.
     *
     * @param attachedLifecycleOwner LifeCycleOwner which will now observe this
     *                               object
     */
    @Override
    public void onCreate(LifecycleOwner attachedLifecycleOwner) {
        // Stored first because every observer below is registered against this owner.
        lifecycleOwner = attachedLifecycleOwner;
        BillingLifecycle billingLifecycle = new BillingLifecycle(application);
        billingClientLifecycle = billingLifecycle;
        // A new billing lifecycle is created on every call and registered with the owner.
        attachedLifecycleOwner.getLifecycle().addObserver(billingClientLifecycle);
        // Setup observers
        singleLiveEvent = billingClientLifecycle.subscriptionState;
        premiumState = singleLiveEvent;
        billingClientLifecycle.purchaseResult.observe(lifecycleOwner,
                purchaseState -> {
                    // The result of a launched purchase flow goes to its caller, once.
                    PurchasesResponseListener listener = purchaseListener;
                    if (listener != null && purchaseState != null) {
                        purchaseListener = null;
                        listener.onPurchasesResponse(((PurchaseResult) purchaseState).billingResult,
                                ((PurchaseResult) purchaseState).purchases);
                    }
                });

        billingClientLifecycle.productDetails.observe(lifecycleOwner,
                products -> {
                    // The owned purchases are known: the products the screen sells are read next.
                    queryProducts();
                });

        billingClientLifecycle.billingError.observe(lifecycleOwner,
                updatedBillingError -> {
                    // Read once into a local. It stays null until a flow is launched and is reset
                    // after a no-offer error, so errors arriving then are dropped.
                    PurchasesResponseListener listener = purchaseListener;
                    if (listener == null) {
                        return;
                    }

                    // Only a non-null error reaches the listener, always with a null purchase
                    // list.
                    if (updatedBillingError != null) {
                        listener.onPurchasesResponse((BillingResult) updatedBillingError,
                                null);
                    }
                });

        billingClientLifecycle.acknowledgeResult.observe(lifecycleOwner, status -> {
        });

        billingClientLifecycle.reconnectTrigger.observe(lifecycleOwner, trigger -> {
        });
    }

    /**
     * Queries the in-app and subscription products the handler names; their details go to the
     * product store and premiumState (Task kind 19), then the handler gets them and is told that
     * billing is ready. A failed query reaches the handler as a status.
     */
    public void queryProducts() {
        PurchaseDao handler = billingEventHandler;
        BillingLifecycle lifecycle = billingClientLifecycle;
        if (handler == null) {
            return;
        }
        List inAppIds = handler.getPurchases();
        List subsIds = handler.getPendingPurchases();
        Single<List> inApp = inAppIds.isEmpty() ? Single.just(new ArrayList())
                : Single.create(new PurchaseQuerySource(lifecycle, inAppIds, 0));
        Single<List> subs = subsIds.isEmpty() ? Single.just(new ArrayList())
                : Single.create(new PurchaseQuerySource(lifecycle, subsIds, 1));
        ArrayList products = new ArrayList();
        lifecycle.disposables.add(Single.zip(inApp, subs, (first, second) -> {
                    products.addAll(first);
                    products.addAll(second);
                    return products;
                })
                .flatMapCompletable(list -> Completable.create(emitter -> new Task(19, list, lifecycle, emitter).onComplete()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    handler.saveAll(products);
                    handler.deleteAll();
                }, error -> handler.updateStatus(BillingClient.BillingResponseCode.ERROR, String.valueOf(error.getMessage()))));
    }

    /**
     * Forwards the destruction of the owner to the billing client lifecycle.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Depends on onCreate having run first, because billingClientLifecycle is assigned only there.
        billingClientLifecycle.onDestroy(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // nothing
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // nothing
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        // nothing
    }

    /**
     * Queries the purchases again on resume when both flags of the billing client lifecycle
     * are set.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        BillingLifecycle lifecycleWrapper = billingClientLifecycle;
        // Purchases are queried again only when both flags are set; either flag alone does
        // nothing.
        if (lifecycleWrapper.canRetry && lifecycleWrapper.hasError) {
            lifecycleWrapper.queryPurchases();
        }
    }

    /**
     * Begin a subscription or in-app purchase flow for the given product.
     * <p/>
     * For subscriptions, the given offer token is used if the product offers it;
     * otherwise the offer with the lowest priced phase is chosen. If no offer token
     * is available, the listener receives an error result.
     *
     * @param productDetails The details of the product to purchase.
     * @param offerToken     The preferred subscription offer token, may be null.
     * @param listener       Receives the result of the purchase.
     */
    public void launchBillingFlow(ProductDetails productDetails,
            String offerToken, PurchasesResponseListener listener) {
        // Billing errors observed in onCreate go to the most recent caller; each launch replaces the
        // previous listener.
        this.purchaseListener = listener;

        AppCompatActivity hostActivity = activity;

        // In-app products skip offer selection; the caller's offerToken is not used on this path.
        if ("inapp".equals(productDetails.getProductType())) {
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
            paramsBuilder.setProductDetails(productDetails);
            List<BillingFlowParams.ProductDetailsParams> params = CollectionsKt
                    .listOf(paramsBuilder.build());

            builder.setProductDetailsParamsList(new ArrayList<>(params));
            String hashedId = BillingConfig.accountId;
            // The account id is attached only when one has been configured.
            if (hashedId != null) {
                builder.setObfuscatedAccountId(hashedId);
            }

            billingClientLifecycle.launchBillingFlow(hostActivity, builder.build());
        } else {
            List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
            String selectedOfferToken = null;

            // Search for the matching offerToken in the list of
            // offerDetails
            if (offerToken != null && offerDetails != null) {
                // The caller's token is kept only if the product lists an offer with exactly that
                // token.
                for (ProductDetails.SubscriptionOfferDetails offerDetail : offerDetails) {
                    if (offerToken.equals(offerDetail.getOfferToken())) {
                        selectedOfferToken = offerToken;
                        break;
                    }
                }
            }

            // If no matching offer is found, select the offer with the least
            // expensive pricing
            if (selectedOfferToken == null && offerDetails != null) {
                // Every pricing phase counts, so a free phase decides the choice: offer A with
                // phases [0, 4990000] beats offer B with [1990000]. Because the comparison is
                // strict, ties keep the earlier offer. With no offers the token stays null and the
                // error branch runs.
                long leastPrice = Long.MAX_VALUE;

                for (ProductDetails.SubscriptionOfferDetails offerDetail : offerDetails) {
                    List<ProductDetails.PricingPhase> pricingPhases = offerDetail.getPricingPhases().getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhases) {
                        long pricePhase = pricingPhase.getPriceAmountMicros();
                        if (pricePhase < leastPrice) {
                            leastPrice = pricePhase;
                            selectedOfferToken = offerDetail.getOfferToken();
                        }
                    }
                }
            }

            // Create the billing flow params with the selected offer token
            if (selectedOfferToken != null && !selectedOfferToken.isEmpty()) {
                BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                paramsBuilder.setProductDetails(productDetails);
                if (TextUtils.isEmpty(selectedOfferToken)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                }
                // This overrides any token set by setProductDetails above, so the selected offer is always the
                // one sent.
                paramsBuilder.setOfferToken(selectedOfferToken);
                List<BillingFlowParams.ProductDetailsParams> params = CollectionsKt
                        .listOf(paramsBuilder.build());

                builder.setProductDetailsParamsList(new ArrayList<>(params));
                String hashedId = BillingConfig.accountId;
                if (hashedId != null) {
                    builder.setObfuscatedAccountId(hashedId);
                }
                billingClientLifecycle.launchBillingFlow(hostActivity, builder.build());
            } else {
                // No valid offer found: report an error to the listener
                BillingResult.Builder errBuilder = BillingResult.newBuilder();
                errBuilder.setResponseCode(4);
                errBuilder.setDebugMessage("No offer token available for product " + productDetails.getProductId());
                BillingResult result = errBuilder.build();

                // Cleared before the callback so later billing errors are not sent to this caller
                // as well.
                purchaseListener = null;
                // The listener gets this error result in place of a purchase, with a null list.
                listener.onPurchasesResponse(result, null);
            }
        }
    }
}
