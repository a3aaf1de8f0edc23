/*
 * Runs when processPurchases' stream completes. It stores the collected purchases and publishes
 * them to purchasesState and productDetails when they differ from the current state. fromCache
 * false replaces PurchaseStore.purchases; true appends to PurchaseCache.purchases and publishes
 * that accumulated list.
 */
package app.billing;

import cache.PurchaseCache;

import io.reactivex.rxjava3.functions.Action;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import store.PurchaseStore;

public final class PurchaseSaveTask implements Action {
    public final BillingLifecycle billing;
    public final boolean fromCache;
    public final ArrayList purchases;

    public PurchaseSaveTask(boolean fromCache, ArrayList purchases, BillingLifecycle billing) {
        this.fromCache = fromCache;
        this.purchases = purchases;
        this.billing = billing;
    }

    @Override
    public final void run() {
        boolean fromCache = this.fromCache;
        ArrayList list = this.purchases;
        BillingLifecycle billing = this.billing;
        Intrinsics.checkNotNullParameter(billing, "this$0");
        if (!fromCache) {
            if (PurchaseStore.instance == null) {
                synchronized (PurchaseStore.class) {
                    if (PurchaseStore.instance == null) {
                        PurchaseStore.instance = new PurchaseStore(0);
                    }
                }
            }
            PurchaseStore store = PurchaseStore.instance;
            Intrinsics.checkNotNull(store);
            ArrayList storedPurchases = (ArrayList) store.purchases;
            storedPurchases.clear();
            storedPurchases.addAll(list);
            // The comparison ignores order through sameProducts(), and a null current state always
            // leads to publishing.
            if (!BillingLifecycle.sameProducts((List) billing.purchasesState.getValue(), list)) {
                billing.purchasesState.setValue(list);
                billing.productDetails.setValue(list);
                return;
            }
        } else {
            ((ArrayList) PurchaseCache.getInstance().purchases).addAll(list);
            // Only the new batch is compared, but the accumulated cache is published. For example,
            // cache [A], state [A] and batch [B] give cache [A, B]; [A] and [B] differ, so [A, B]
            // is published.
            if (!BillingLifecycle.sameProducts((List) billing.purchasesState.getValue(), list)) {
                billing.purchasesState.setValue((ArrayList) PurchaseCache.getInstance().purchases);
                billing.productDetails.setValue((ArrayList) PurchaseCache.getInstance().purchases);
            }
        }
    }
}
