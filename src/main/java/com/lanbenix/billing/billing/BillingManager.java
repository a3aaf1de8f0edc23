package com.lanbenix.billing.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.config.BillingConfig;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import product.ProductDetailsRepository;
import store.PurchaseStore;

/**
 * A purchase screen's Play Billing client: connects with the screen's lifecycle, reads the owned
 * purchases into the shared PurchaseStore, queries product details and launches purchase flows.
 * Nothing here counts a purchase that Play Billing did not report as purchased.
 */
public final class BillingManager implements DefaultLifecycleObserver, BillingClientStateListener, PurchasesUpdatedListener {
    /** Told about the connection and the owned purchases, on the main thread. */
    public interface Listener {
        void onSetupFinished(BillingResult result);

        void onPurchasesChanged(List<Purchase> purchases);
    }

    private static final String TAG = "BillingManager";
    /** Key of the purchases reported by purchase flows among the owned ones. */
    private static final String FLOW_PURCHASES = "flow";

    /** Every product detail queried by this manager, by product id. */
    public final MutableLiveData<Map<String, ProductDetails>> productDetails = new MutableLiveData<>();

    private final Activity activity;
    private final Listener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<Purchase>> purchasesByType = new LinkedHashMap<>();
    private BillingClient billingClient;
    private Function1<? super BillingResult, Unit> pendingPurchase;

    public BillingManager(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        billingClient = BillingClient.newBuilder(activity.getApplicationContext())
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        BillingClient client = billingClient;
        if (client != null && client.isReady()) {
            client.endConnection();
        }
        pendingPurchase = null;
    }

    public boolean isReady() {
        BillingClient client = billingClient;
        return client != null && client.isReady();
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        mainHandler.post(() -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                queryPurchases();
            }
            listener.onSetupFinished(result);
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.w(TAG, "Billing service disconnected");
    }

    /** Reads the owned subscriptions and one-time products; the store holds both together. */
    public void queryPurchases() {
        BillingClient client = billingClient;
        if (client == null) {
            return;
        }
        for (String type : new String[]{BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP}) {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(),
                    (result, purchases) -> mainHandler.post(() -> {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            purchasesByType.put(type, new ArrayList<>(purchases));
                            publishPurchases();
                        }
                    }));
        }
    }

    private void publishPurchases() {
        // A purchase both queried and reported by a flow counts once.
        Map<String, Purchase> byToken = new LinkedHashMap<>();
        for (List<Purchase> list : purchasesByType.values()) {
            for (Purchase purchase : list) {
                byToken.put(purchase.getPurchaseToken(), purchase);
            }
        }
        List<Purchase> all = new ArrayList<>(byToken.values());
        List stored = PurchaseStore.get().purchases;
        synchronized (stored) {
            stored.clear();
            stored.addAll(all);
        }
        for (Purchase purchase : all) {
            acknowledge(purchase);
        }
        listener.onPurchasesChanged(all);
    }

    private void acknowledge(Purchase purchase) {
        BillingClient client = billingClient;
        if (client == null || purchase.isAcknowledged()
                || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.w(TAG, "Acknowledge failed: " + result.getDebugMessage());
            }
        });
    }

    /** Queries the products of one type; the callback gets them by id, on the main thread. */
    public void queryProductDetails(List<String> productIds, String productType,
            Function1<? super Map<String, ProductDetails>, Unit> callback) {
        BillingClient client = billingClient;
        if (client == null || productIds.isEmpty()) {
            return;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(productType).build());
        }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, details) -> mainHandler.post(() -> {
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        Log.w(TAG, "Product query failed: " + result.getResponseCode() + " " + result.getDebugMessage());
                        return;
                    }
                    ProductDetailsRepository.getInstance().putAll(details);
                    Map<String, ProductDetails> byId = new LinkedHashMap<>();
                    Map<String, ProductDetails> known = productDetails.getValue();
                    if (known != null) {
                        byId.putAll(known);
                    }
                    for (ProductDetails detail : details) {
                        byId.put(detail.getProductId(), detail);
                    }
                    productDetails.setValue(Collections.unmodifiableMap(byId));
                    if (callback != null) {
                        callback.invoke(byId);
                    }
                }));
    }

    /**
     * Starts the purchase of the product. For a subscription the given offer token is used when the
     * product has it, otherwise its cheapest offer. The callback gets the flow's result, whatever
     * its code.
     */
    public void launchPurchase(ProductDetails details, String offerToken, Function1<? super BillingResult, Unit> onPurchased) {
        BillingClient client = billingClient;
        if (client == null || details == null) {
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details);
        if (BillingClient.ProductType.SUBS.equals(details.getProductType())) {
            String token = selectOfferToken(details, offerToken);
            if (token == null) {
                Log.w(TAG, "No offer to buy for " + details.getProductId());
                return;
            }
            params.setOfferToken(token);
        }
        BillingFlowParams.Builder flow = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build()));
        String accountId = BillingConfig.accountId;
        if (accountId != null) {
            flow.setObfuscatedAccountId(accountId);
        }
        pendingPurchase = onPurchased;
        BillingResult result = client.launchBillingFlow(activity, flow.build());
        // A flow that does not start is reported to onPurchasesUpdated by the client as well, so
        // the callback hears of it there.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "Purchase flow not started: " + result.getResponseCode() + " " + result.getDebugMessage());
        }
    }

    /** The given token if the product offers it, else the token of the offer with the cheapest phase. */
    public static String selectOfferToken(ProductDetails details, String offerToken) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        if (offerToken != null) {
            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                if (offerToken.equals(offer.getOfferToken())) {
                    return offerToken;
                }
            }
        }
        String best = null;
        long bestPrice = Long.MAX_VALUE;
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                if (phase.getPriceAmountMicros() < bestPrice) {
                    bestPrice = phase.getPriceAmountMicros();
                    best = offer.getOfferToken();
                }
            }
        }
        return best;
    }

    /**
     * The end of a purchase flow, or purchases Play reports outside one. Purchases Play reports as
     * made are added to the owned ones before the flow's callback gets the result, whatever its
     * code (a cancel or an error included).
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        mainHandler.post(() -> {
            int code = result.getResponseCode();
            Function1<? super BillingResult, Unit> callback = pendingPurchase;
            pendingPurchase = null;
            if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
                List<Purchase> updated = new ArrayList<>();
                List<Purchase> known = purchasesByType.get(FLOW_PURCHASES);
                if (known != null) {
                    updated.addAll(known);
                }
                updated.addAll(purchases);
                purchasesByType.put(FLOW_PURCHASES, updated);
                publishPurchases();
                // The owned list is read again, so the store holds what Play Billing reports.
                queryPurchases();
            } else if (code != BillingClient.BillingResponseCode.USER_CANCELED) {
                Log.w(TAG, "Purchase failed: " + code + " " + result.getDebugMessage());
            }
            if (callback != null) {
                callback.invoke(result);
            }
        });
    }
}
