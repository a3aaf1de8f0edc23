/*
 * One billing lifecycle callback type serves four purchase screens. The kind field picks the
 * screen: 0 dual weekly, 1 new yearly, 2 weekly and any other value yearly. Each callback casts
 * the held activity to that screen's class and works on its billing manager, product id lists,
 * loadingState and error display. Setup success and setup error both set loadingState to false.
 * The dual weekly screen also marks setup finished and cancels its pending timeout task. Only kind
 * 0 reacts to purchase updates, and only kinds 1 and up call onBillingReady after setup.
 */
package com.lanbenix.billing.ui;

import androidx.lifecycle.d0_2;

import billing.BillingActivityLifecycleCallback;
import billing.FunctionObserver;

import checks.Checks;

import collections.CollectionUtils;

import com.lanbenix.billing.base.BaseBillingActivity;
import com.lanbenix.billing.billing.BillingManager;
import com.bumptech.glide.d_2;

import strings.StringChecks;

import tasks.TimeoutTask;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseCallbacks implements BillingActivityLifecycleCallback {
    // Selects which purchase screen this callback serves.
    public final int kind;
    /**
     * Must be an instance of the screen class that kind selects. The constructor does not check
     * this, so a mismatch surfaces as a ClassCastException on the first callback.
     */
    public final BaseBillingActivity activity;

    public PurchaseCallbacks(BaseBillingActivity baseBillingActivity, int kind) {
        this.kind = kind;
        this.activity = baseBillingActivity;
    }

    private final void onProductsChanged(List list) {
    }

    private final void onProductsLoaded(List list) {
    }

    private final void onProductsRestored(List list) {
    }

    /**
     * Passes the screen's billing manager to that screen's field d through a. When the manager is
     * still null, nothing happens for any kind.
     */
    @Override
    public final void attachBillingManager() {
        switch (this.kind) {
            case 0:
                // Static reads keep the activity class initialized before it is used.
                List list = DualWeeklyPurchaseActivity.EXTRA_PRODUCT_IDS;
                DualWeeklyPurchaseActivity dualWeeklyPurchaseActivity = (DualWeeklyPurchaseActivity) this.activity;
                BillingManager billingManager = dualWeeklyPurchaseActivity.billingManager;
                if (billingManager != null) {
                    dualWeeklyPurchaseActivity.d.a(billingManager);
                    return;
                }
                return;
            case 1:
                int newYearlyFlags = NewYearlyPurchaseActivity.STABLE_FLAGS;
                NewYearlyPurchaseActivity newYearlyPurchaseActivity = (NewYearlyPurchaseActivity) this.activity;
                BillingManager billingManager2 = newYearlyPurchaseActivity.billingManager;
                if (billingManager2 != null) {
                    newYearlyPurchaseActivity.d.a(billingManager2);
                    return;
                }
                return;
            case 2:
                int weeklyFlags = WeeklyPurchaseActivity.STABLE_FLAGS;
                WeeklyPurchaseActivity weeklyPurchaseActivity = (WeeklyPurchaseActivity) this.activity;
                BillingManager billingManager3 = weeklyPurchaseActivity.billingManager;
                if (billingManager3 != null) {
                    weeklyPurchaseActivity.d.a(billingManager3);
                    return;
                }
                return;
            default:
                int yearlyFlags = YearlyPurchaseActivity.STABLE_FLAGS;
                YearlyPurchaseActivity yearlyPurchaseActivity = (YearlyPurchaseActivity) this.activity;
                BillingManager billingManager4 = yearlyPurchaseActivity.billingManager;
                if (billingManager4 != null) {
                    yearlyPurchaseActivity.d.a(billingManager4);
                    return;
                }
                return;
        }
    }

    /**
     * Returns the screen's default in-app ids as they are. Only subscription ids get extra
     * handling for kind 0.
     */
    @Override
    public final List<String> getInAppProductIds() {
        switch (this.kind) {
            case 0:
                return ((DualWeeklyPurchaseActivity) this.activity).getDefaultInAppProductIds();
            case 1:
                return ((NewYearlyPurchaseActivity) this.activity).getDefaultInAppProductIds();
            case 2:
                return ((WeeklyPurchaseActivity) this.activity).getDefaultInAppProductIds();
            default:
                return ((YearlyPurchaseActivity) this.activity).getDefaultInAppProductIds();
        }
    }

    /**
     * Only kind 0 acts, and it ignores the list and asks the screen's isPremium instead. When
     * premium, it calls d_2.u with true, then sets the result and finishes. All other kinds return
     * without doing anything.
     */
    @Override
    public final void onPurchasesUpdated(List list) {
        switch (this.kind) {
            case 0:
                DualWeeklyPurchaseActivity dualWeeklyPurchaseActivity = (DualWeeklyPurchaseActivity) this.activity;
                if (dualWeeklyPurchaseActivity.isPremium()) {
                    d_2.u(dualWeeklyPurchaseActivity, true);
                    // RESULT_OK is set before finish so that it is delivered to the caller.
                    dualWeeklyPurchaseActivity.setResult(-1);
                    dualWeeklyPurchaseActivity.finish();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onBillingSetupSuccess() {
        d0_2 productDetails;
        d0_2 productDetails2;
        d0_2 productDetails3;
        d0_2 productDetails4;
        switch (this.kind) {
            case 0:
                DualWeeklyPurchaseActivity dualWeeklyPurchaseActivity = (DualWeeklyPurchaseActivity) this.activity;
                // Marking setup finished and removing the queued timeout task stops the timeout
                // from running after setup has already succeeded.
                dualWeeklyPurchaseActivity.isSetupFinished = true;
                TimeoutTask timeoutTask = dualWeeklyPurchaseActivity.timeoutTask;
                if (timeoutTask != null) {
                    dualWeeklyPurchaseActivity.handler.removeCallbacks(timeoutTask);
                }
                dualWeeklyPurchaseActivity.loadingState.j(Boolean.FALSE);
                // A premium user leaves here without any product observer. Kind 0 never calls
                // onBillingReady, in either branch.
                if (dualWeeklyPurchaseActivity.isPremium()) {
                    dualWeeklyPurchaseActivity.finish();
                    return;
                } else if (!dualWeeklyPurchaseActivity.isProductsObserved) {
                    // Start observing only once.
                    dualWeeklyPurchaseActivity.isProductsObserved = true;
                    // The once-only flag is set before the null checks. If the manager or its
                    // productDetails is null now, a later setup success will not try to observe
                    // again.
                    BillingManager billingManager = dualWeeklyPurchaseActivity.billingManager;
                    if (!(billingManager == null || (productDetails = billingManager.productDetails) == null)) {
                        productDetails.e(dualWeeklyPurchaseActivity, new FunctionObserver(1, new DualWeeklyPurchaseActivity$getBillingActivityLifecycleCallback$1$onBillingSetupSuccess$2(dualWeeklyPurchaseActivity)));
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                NewYearlyPurchaseActivity newYearlyPurchaseActivity = (NewYearlyPurchaseActivity) this.activity;
                newYearlyPurchaseActivity.loadingState.j(Boolean.FALSE);
                if (newYearlyPurchaseActivity.isPremium()) {
                    newYearlyPurchaseActivity.finish();
                } else {
                    BillingManager billingManager2 = newYearlyPurchaseActivity.billingManager;
                    if (!(billingManager2 == null || (productDetails2 = billingManager2.productDetails) == null)) {
                        // No flag guards this for kinds 1 to 3, so each call of this method
                        // registers another observer with the activity as owner.
                        productDetails2.e(newYearlyPurchaseActivity, new FunctionObserver(2, new NewYearlyPurchaseActivity$getBillingActivityLifecycleCallback$1$onBillingSetupSuccess$1(newYearlyPurchaseActivity)));
                    }
                }
                // Runs in both branches, so a premium screen still gets onBillingReady right after
                // finish was called.
                newYearlyPurchaseActivity.onBillingReady();
                return;
            case 2:
                WeeklyPurchaseActivity weeklyPurchaseActivity = (WeeklyPurchaseActivity) this.activity;
                weeklyPurchaseActivity.loadingState.j(Boolean.FALSE);
                if (weeklyPurchaseActivity.isPremium()) {
                    weeklyPurchaseActivity.finish();
                } else {
                    BillingManager billingManager3 = weeklyPurchaseActivity.billingManager;
                    if (!(billingManager3 == null || (productDetails3 = billingManager3.productDetails) == null)) {
                        productDetails3.e(weeklyPurchaseActivity, new FunctionObserver(3, new WeeklyPurchaseActivity$getBillingActivityLifecycleCallback$1$onBillingSetupSuccess$1(weeklyPurchaseActivity)));
                    }
                }
                weeklyPurchaseActivity.onBillingReady();
                return;
            default:
                YearlyPurchaseActivity yearlyPurchaseActivity = (YearlyPurchaseActivity) this.activity;
                yearlyPurchaseActivity.loadingState.j(Boolean.FALSE);
                if (yearlyPurchaseActivity.isPremium()) {
                    yearlyPurchaseActivity.finish();
                } else {
                    BillingManager billingManager4 = yearlyPurchaseActivity.billingManager;
                    if (!(billingManager4 == null || (productDetails4 = billingManager4.productDetails) == null)) {
                        productDetails4.e(yearlyPurchaseActivity, new FunctionObserver(4, new YearlyPurchaseActivity$getBillingActivityLifecycleCallback$1$onBillingSetupSuccess$1(yearlyPurchaseActivity)));
                    }
                }
                yearlyPurchaseActivity.onBillingReady();
                return;
        }
    }

    @Override
    public final List<String> getSubscriptionProductIds() {
        switch (this.kind) {
            case 0:
                // Kind 0 takes the screen's default subscription ids, appends one fixed trial id
                // and then adds every id in EXTRA_PRODUCT_IDS. For example, defaults ["a", ""] and
                // extras [" "] become ["a", trial id] after the blank filter. Duplicates are kept.
                ArrayList list = CollectionUtils.concat(CollectionUtils.plusElement(((DualWeeklyPurchaseActivity) this.activity).getDefaultSubscriptionIds(), "weekly_trial3d_2026"), DualWeeklyPurchaseActivity.EXTRA_PRODUCT_IDS);
                // Drop blank product ids.
                ArrayList nonBlankIds = new ArrayList<>();
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object productId = list.get(i);
                    i++;
                    // Every element is cast to String, so a non-string entry would throw
                    // ClassCastException here.
                    if (!StringChecks.isBlank((String) productId)) {
                        nonBlankIds.add(productId);
                    }
                }
                // Returns a list built from the filtered ids rather than the working ArrayList.
                return CollectionUtils.toList(nonBlankIds);
            case 1:
                return ((NewYearlyPurchaseActivity) this.activity).getDefaultSubscriptionIds();
            case 2:
                return ((WeeklyPurchaseActivity) this.activity).getDefaultSubscriptionIds();
            default:
                return ((YearlyPurchaseActivity) this.activity).getDefaultSubscriptionIds();
        }
    }

    @Override
    public final void onBillingError(int responseCode, String str) {
        switch (this.kind) {
            case 0:
                // Each kind rejects a null message before doing anything else.
                Checks.checkNotNullParameter(str, "message");
                DualWeeklyPurchaseActivity dualWeeklyPurchaseActivity = (DualWeeklyPurchaseActivity) this.activity;
                // This mirrors setup success: it marks setup finished and cancels the timeout, so
                // a failed setup does not also time out later.
                dualWeeklyPurchaseActivity.isSetupFinished = true;
                TimeoutTask timeoutTask = dualWeeklyPurchaseActivity.timeoutTask;
                if (timeoutTask != null) {
                    dualWeeklyPurchaseActivity.handler.removeCallbacks(timeoutTask);
                }
                dualWeeklyPurchaseActivity.loadingState.j(Boolean.FALSE);
                // hasBillingError is already true when updateUi runs, and the error message is
                // shown only after that refresh.
                dualWeeklyPurchaseActivity.hasBillingError = true;
                dualWeeklyPurchaseActivity.updateUi();
                dualWeeklyPurchaseActivity.showBillingError(responseCode, str);
                return;
            case 1:
                Checks.checkNotNullParameter(str, "message");
                NewYearlyPurchaseActivity newYearlyPurchaseActivity = (NewYearlyPurchaseActivity) this.activity;
                // Kinds 1 to 3 only set loadingState to false and show the error. They keep no
                // error flag and do not refresh their UI here.
                newYearlyPurchaseActivity.loadingState.j(Boolean.FALSE);
                newYearlyPurchaseActivity.showBillingError(responseCode, str);
                return;
            case 2:
                Checks.checkNotNullParameter(str, "message");
                WeeklyPurchaseActivity weeklyPurchaseActivity = (WeeklyPurchaseActivity) this.activity;
                weeklyPurchaseActivity.loadingState.j(Boolean.FALSE);
                weeklyPurchaseActivity.showBillingError(responseCode, str);
                return;
            default:
                Checks.checkNotNullParameter(str, "message");
                YearlyPurchaseActivity yearlyPurchaseActivity = (YearlyPurchaseActivity) this.activity;
                yearlyPurchaseActivity.loadingState.j(Boolean.FALSE);
                yearlyPurchaseActivity.showBillingError(responseCode, str);
                return;
        }
    }
}
