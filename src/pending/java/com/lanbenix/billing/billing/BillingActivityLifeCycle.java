package com.lanbenix.billing.billing;

import android.app.Application;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.e_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.v_2;

import app.billing.BillingLifecycle;
import app.billing.PurchaseDao;
import app.billing.PurchasesResponseListener;

import app.collections.ListUtils;

import app.config.BillingConfig;

import app.flow.FlowParamsBuilder;

import app.product.ProductParamsBuilder;

import app.update.UpdateParamsBuilder;

import com.android.billingclient.api.g_2;
import com.android.billingclient.api.i;
import com.android.billingclient.api.k;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects an activity to the billing client lifecycle and launches billing flows for it.
 * <p/>
 * When attached to a lifecycle owner, this class creates the billing client lifecycle,
 * registers it with the owner's lifecycle and observes its results.
 */
public final class BillingActivityLifeCycle implements e_2 {

    public final AppCompatActivity activity;
    public final Application application;
    public PurchasesResponseListener purchaseListener;
    public PurchaseDao billingEventHandler;

    public BillingLifecycle billingClientLifecycle;
    public v_2 lifecycleOwner;
    public f0_2 singleLiveEvent;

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
    public void d(v_2 attachedLifecycleOwner) {
        // Stored first because every observer below is registered against this owner.
        lifecycleOwner = attachedLifecycleOwner;
        BillingLifecycle billingLifecycle = new BillingLifecycle(application);
        billingClientLifecycle = billingLifecycle;
        // A new billing lifecycle is created on every call and registered with the owner.
        attachedLifecycleOwner.g().a(billingClientLifecycle);
        // Setup observers
        singleLiveEvent = billingClientLifecycle.subscriptionState;
        billingClientLifecycle.purchaseResult.e(lifecycleOwner,
                purchaseState -> {
                });

        billingClientLifecycle.productDetails.e(lifecycleOwner,
                products -> {
                });

        billingClientLifecycle.billingError.e(lifecycleOwner,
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
                        listener.onPurchasesResponse((g_2) updatedBillingError,
                                null);
                    }
                });

        billingClientLifecycle.acknowledgeResult.e(lifecycleOwner, status -> {
        });

        billingClientLifecycle.reconnectTrigger.e(lifecycleOwner, trigger -> {
        });
    }

    /**
     * Forwards the destruction of the owner to the billing client lifecycle.
     */
    @Override
    public void onDestroy(v_2 owner) {
        // Depends on d having run first, because billingClientLifecycle is assigned only there.
        billingClientLifecycle.onDestroy(owner);
    }

    @Override
    public void onStart(v_2 owner) {
        // nothing
    }

    @Override
    public void onStop(v_2 owner) {
        // nothing
    }

    @Override
    public void onPause(v_2 owner) {
        // nothing
    }

    /**
     * Queries the purchases again on resume when both flags of the billing client lifecycle
     * are set.
     */
    @Override
    public void onResume(v_2 owner) {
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
    public void launchBillingFlow(k productDetails,
            String offerToken, PurchasesResponseListener listener) {
        // Billing errors observed in d go to the most recent caller; each launch replaces the
        // previous listener.
        this.purchaseListener = listener;

        AppCompatActivity hostActivity = activity;

        // In-app products skip offer selection; the caller's offerToken is not used on this path.
        if ("inapp".equals(productDetails.d)) {
            FlowParamsBuilder builder = new FlowParamsBuilder(22);
            builder.updateParamsBuilder = new UpdateParamsBuilder(20);
            ProductParamsBuilder paramsBuilder = new ProductParamsBuilder(16, false);
            paramsBuilder.productDetails = productDetails;

            if (productDetails.a() != null) {
                offerToken = productDetails.a().d;
                if (offerToken != null) {
                    paramsBuilder.offerToken = offerToken;
                }
            }

            if (paramsBuilder.productDetails == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }

            List<com.android.billingclient.api.e_2> params = ListUtils
                    .listOf(new com.android.billingclient.api.e_2(paramsBuilder));

            builder.productDetailsParamsList = new ArrayList<>(params);
            String hashedId = BillingConfig.accountId;
            // The account id is attached only when one has been configured.
            if (hashedId != null) {
                builder.accountId = hashedId;
            }

            billingClientLifecycle.launchBillingFlow(hostActivity, builder.build());
        } else {
            List<com.android.billingclient.api.j_2> offerDetails = productDetails.h;
            String selectedOfferToken = null;

            // Search for the matching offerToken in the list of
            // offerDetails
            if (offerToken != null && offerDetails != null) {
                // The caller's token is kept only if the product lists an offer with exactly that
                // token.
                for (com.android.billingclient.api.j_2 offerDetail : offerDetails) {
                    if (offerToken.equals(offerDetail.c)) {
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

                for (com.android.billingclient.api.j_2 offerDetail : offerDetails) {
                    List<com.android.billingclient.api.i> pricingPhases = offerDetail.d.a;
                    for (i pricingPhase : pricingPhases) {
                        long pricePhase = pricingPhase.b;
                        if (pricePhase < leastPrice) {
                            leastPrice = pricePhase;
                            selectedOfferToken = offerDetail.c;
                        }
                    }
                }
            }

            // Create the billing flow params with the selected offer token
            if (selectedOfferToken != null && !selectedOfferToken.isEmpty()) {
                FlowParamsBuilder builder = new FlowParamsBuilder(22);
                builder.updateParamsBuilder = new UpdateParamsBuilder(20);
                ProductParamsBuilder paramsBuilder = new ProductParamsBuilder(16, false);
                paramsBuilder.productDetails = productDetails;

                if (productDetails.a() != null) {
                    offerToken = productDetails.a().d;
                    if (offerToken != null) {
                        paramsBuilder.offerToken = offerToken;
                    }
                }

                if (TextUtils.isEmpty(selectedOfferToken)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                }
                // This overrides any token set from a() above, so the selected offer is always the
                // one sent.
                paramsBuilder.offerToken = selectedOfferToken;

                if (paramsBuilder.productDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }

                List<com.android.billingclient.api.e_2> params = ListUtils
                        .listOf(new com.android.billingclient.api.e_2(paramsBuilder));

                builder.productDetailsParamsList = new ArrayList<>(params);
                String hashedId = BillingConfig.accountId;
                if (hashedId != null) {
                    builder.accountId = hashedId;
                }
                billingClientLifecycle.launchBillingFlow(hostActivity, builder.build());
            } else {
                // No valid offer found: report an error to the listener
                com.android.billingclient.api.f_2 errBuilder = g_2.a();
                errBuilder.a = 4;
                errBuilder.c = "No offer token available for product " + productDetails.c;
                g_2 result = errBuilder.a();

                // Cleared before the callback so later billing errors are not sent to this caller
                // as well.
                purchaseListener = null;
                // The listener gets this error result in place of a purchase, with a null list.
                listener.onPurchasesResponse(result, null);
            }
        }
    }
}
