package com.lanbenix.billing.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;

import app.bridge.CallbackTask;

import callback.BillingActivityLifecycleCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.lanbenix.billing.billing.BillingActivityLifeCycle;
import com.lanbenix.billing.billing.BillingManager;
import com.lanbenix.billing.model.OfferUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import offer.PurchaseOffer;
import prefs.AppPrefs;
import preload.AdsController;
import product.ProductDetailsRepository;
import store.PurchaseStore;

/**
 * Base of the billing module's purchase screens: shows the screen's content, connects Play Billing
 * for the screen's lifetime and offers product, price and purchase helpers. A screen is premium
 * only when Play Billing reports an owned purchase.
 */
public abstract class BaseBillingActivity extends com.lanbenix.billing.BaseBillingActivity implements BillingManager.Listener {
    /** The plan selected when a screen opens. */
    public static final int DEFAULT_POSITION = 0;
    /** Same as DEFAULT_POSITION, for the screens that call it an index. */
    public static final int DEFAULT_INDEX = 0;
    /** The flag a purchase screen starts with. */
    public static final int INIT_FLAG = 0;
    /** Request code of a purchase screen started for a result. */
    public static final int REQUEST_CODE = 1001;
    /** The subscriptions the purchase screens sell. */
    public static final java.util.List<String> PRODUCT_IDS = SUBSCRIPTION_PRODUCT_LIST;

    /** Debounces inset changes (see CallbackTask). */
    public final Handler C = new Handler(Looper.getMainLooper());
    /** The pending inset work, if any. */
    public Runnable D;

    public BillingManager billingManager;
    /** The app's own billing bridge, set by screens that use it. */
    public BillingActivityLifeCycle billingLifeCycle;

    private List<Purchase> ownedPurchases = new ArrayList<>();

    /** The screen's root view, or null when the screen sets its own content. */
    public abstract View createContentView();

    public abstract BillingActivityLifecycleCallback getBillingActivityLifecycleCallback();

    /** Runs once the content is shown; screens fit their header to the layout here. */
    public void onPurchasesReady() {
    }

    /** The subscriptions this screen sells. */
    public List getSubscriptionProductIds() {
        return SUBSCRIPTION_PRODUCT_LIST;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPrefs.INSTANCE.init(this);
        View view = createContentView();
        if (view != null) {
            setContentView(view);
        }
        billingManager = new BillingManager(this, this);
        getLifecycle().addObserver(billingManager);
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        BillingActivityLifecycleCallback callback = getBillingActivityLifecycleCallback();
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            callback.onBillingSetupSuccess();
        } else {
            callback.onBillingError(result.getResponseCode(), result.getDebugMessage());
        }
    }

    @Override
    public void onPurchasesChanged(List<Purchase> purchases) {
        ownedPurchases = new ArrayList<>(purchases);
        AdsController.setSubscribed(isPremium());
        getBillingActivityLifecycleCallback().onPurchasesUpdated(purchases);
    }

    /**
     * Keeps the scroll view clear of the system bars: inset changes reach CallbackTask, which sets
     * the scroll view's margin and hands the rest to this screen's handler.
     */
    public void setupInsets(View root, ScrollView scrollView, View view) {
        // The insets branch of CallbackTask does not read its kind.
        ViewCompat.setOnApplyWindowInsetsListener(root, new CallbackTask(0, scrollView, this, view));
        ViewCompat.requestApplyInsets(root);
    }

    /** Queries the subscriptions; the callback gets them by product id on the main thread. */
    public void queryProductDetails(List<String> productIds, Function1<? super Map<String, ProductDetails>, Unit> callback) {
        if (billingManager != null) {
            billingManager.queryProductDetails(productIds, BillingClient.ProductType.SUBS, callback);
        }
    }

    /** Product details by id; the first read starts a query of the screen's subscriptions. */
    public LiveData<Map<String, ProductDetails>> getProductDetailsLiveData() {
        if (billingManager.productDetails.getValue() == null) {
            queryProductDetails(new ArrayList<String>(getSubscriptionProductIds()), null);
        }
        return billingManager.productDetails;
    }

    /** Same as getProductDetailsLiveData. */
    public LiveData<Map<String, ProductDetails>> getProductsWithProductDetails() {
        return getProductDetailsLiveData();
    }

    /** Buys the product with its cheapest offer; a product not queried yet is ignored. */
    public void purchase(String productId) {
        ProductDetails details = ProductDetailsRepository.getInstance().getProductDetails(productId);
        if (details != null && billingManager != null) {
            billingManager.launchPurchase(details, null, result -> {
                onPurchasesChanged(new ArrayList<Purchase>((List<Purchase>) PurchaseStore.get().purchases));
                return Unit.INSTANCE;
            });
        }
    }

    /** A purchase flow ended with this result; the owned purchases are read again. */
    public void onPurchaseUpdated(BillingResult result) {
        if (billingManager != null) {
            billingManager.queryPurchases();
        }
    }

    /** Same as purchase, for a subscription. */
    public void purchaseSubscription(String productId) {
        purchase(productId);
    }

    /** The renewal price of a subscription's base offer, or a one-time product's price; "" if unknown. */
    public String getFormattedPrice(ProductDetails details) {
        if (details == null) {
            return "";
        }
        ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
        if (oneTime != null) {
            return oneTime.getFormattedPrice();
        }
        PurchaseOffer offer = OfferUtils.getBaseOrFirstOffer(details);
        return offer == null ? "" : offer.getRenewalPhase().getFormattedPrice();
    }

    /** The longest free trial, in days, among the subscription's offers; 0 without one. */
    public int getSubscriptionPeriod(ProductDetails details) {
        if (details == null) {
            return 0;
        }
        int days = 0;
        for (Pair<ProductDetails.SubscriptionOfferDetails, OfferUtils.Candidate> entry : OfferUtils.getOfferCandidates(details)) {
            days = Math.max(days, entry.getSecond().trialDays());
        }
        return days;
    }

    /** True when Play Billing reports an owned (purchased) product of this app. */
    public boolean hasActivePurchase() {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    public boolean isPremium() {
        return hasActivePurchase();
    }
}
