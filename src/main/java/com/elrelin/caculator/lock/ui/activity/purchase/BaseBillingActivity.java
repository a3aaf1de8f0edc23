/*
 * Base for purchase screens: subclasses supply their view through createContentView, and onCreate
 * passes the activity to a BillingActivityLifeCycle that becomes a lifecycle observer with this
 * activity as its event handler. The static hasProPurchase asks a lazily created, process-wide
 * DialogLanguagePickerBinding store whether "remove_ads2" or any id in PRODUCT_IDS is owned. Among
 * the PurchaseDao callbacks, getPurchases and getPendingPurchases return the two id lists,
 * deleteAll forwards to onBillingReady, and clear2 hands the billing manager to BillingDisposer.
 */
package com.elrelin.caculator.lock.ui.activity.purchase;

import android.os.Bundle;
import android.view.View;

import app.billing.PurchaseDao;

import billingstore.DialogLanguagePickerBinding;

import java.util.Objects;

import com.lanbenix.billing.billing.BillingActivityLifeCycle;
import com.elrelin.caculator.lock.ui.BaseActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class BaseBillingActivity extends BaseActivity implements PurchaseDao {

    public BillingActivityLifeCycle billingManager;

    /**
     * A fixed-size list from Arrays.asList, returned as is by getPendingPurchases, so callers
     * cannot add or remove ids.
     */
    public static final List<String> PRODUCT_IDS = Arrays.asList(
            "pro_monthly",
            "pro_weekly",
            "pro_weekly_9",
            "pro_weekly_14",
            "pro_yearly",
            "pro_yearly_9",
            "pro_yearly_39",
            "pro_yearly_discount",
            "pro_yearly_discount_2",
            "weekly_trial3d_2026",
            "weekly_notrial_1_2026",
            "weekly_notrial_2_2026",
            "weekly_notrial_3_2026"
    );

    public static boolean hasProPurchase() {
        // The shared purchase store is created lazily on first use
        if (DialogLanguagePickerBinding.instance == null) {
            synchronized (DialogLanguagePickerBinding.class) {
                if (DialogLanguagePickerBinding.instance == null) {
                    DialogLanguagePickerBinding.instance = new DialogLanguagePickerBinding(0);
                }
            }
        }
        DialogLanguagePickerBinding billingManager = DialogLanguagePickerBinding.instance;
        Objects.requireNonNull(billingManager);
        // "remove_ads2" is tested first and alone, since it is not in PRODUCT_IDS.
        if (billingManager.hasPurchase("remove_ads2")) return true;

        for (String productId : PRODUCT_IDS) {
            // The same lazy creation is repeated on each pass before the store is read.
            if (DialogLanguagePickerBinding.instance == null) {
                synchronized (DialogLanguagePickerBinding.class) {
                    if (DialogLanguagePickerBinding.instance == null) {
                        DialogLanguagePickerBinding.instance = new DialogLanguagePickerBinding(0);
                    }
                }
            }
            DialogLanguagePickerBinding manager = DialogLanguagePickerBinding.instance;
            Objects.requireNonNull(manager);
            if (manager.hasPurchase(productId)) {
                return true;
            }
        }

        // Reached only when neither "remove_ads2" nor any listed id is owned.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = createContentView();
        // A null view leaves setting the content to the subclass.
        if (view != null) {
            setContentView(view);
        }
        billingManager = new BillingActivityLifeCycle(this, getApplication());
        // The handler is assigned before the observer is added, so lifecycle callbacks triggered
        // by addObserver already find it set.
        billingManager.billingEventHandler = this;
        getLifecycle().addObserver(billingManager);
    }

    public abstract View createContentView();

    @Override
    public void updateStatus(int resultCode, String purchaseToken) {
    }

    @Override
    public final List<String> getPurchases() {
        // An immutable one-element list.
        return Collections.singletonList("remove_ads2");
    }

    @Override
    public final List<String> getPendingPurchases() {
        return PRODUCT_IDS;
    }

    @Override
    public final void saveAll(List purchaseHistorySkuList) {
    }

    @Override
    public final void deleteAll() {
        // Here deleteAll only forwards to onBillingReady; nothing is deleted.
        onBillingReady();
    }

    /** Billing is connected and the purchases are known (signalled through deleteAll). */
    public void onBillingReady() {
    }

    @Override
    public final void clear2() {
        BillingDisposer.dispose(billingManager);
    }
}
