package com.elrelin.caculator.lock.ui.activity.purchase;

import com.lanbenix.billing.billing.BillingActivityLifeCycle;

/**
 * Drops a billing bridge's pending purchase work when its screen clears its data.
 */
public final class BillingDisposer {
    private BillingDisposer() {
    }

    public static void dispose(BillingActivityLifeCycle billing) {
        if (billing != null && billing.billingClientLifecycle != null) {
            billing.billingClientLifecycle.disposables.clear();
        }
    }
}
