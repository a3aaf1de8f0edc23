package cache;

import java.util.List;

import store.PurchaseStore;

/**
 * The purchase store under the name the billing client's purchase-update path uses: its lists are
 * the shared PurchaseStore's, so purchases reported by a flow count where the pro check reads.
 */
public final class PurchaseCache {
    private static volatile PurchaseCache instance;

    public final List purchases = PurchaseStore.get().purchases;
    public final List pendingPurchases = PurchaseStore.get().pendingPurchases;
    public final List otherPurchases = PurchaseStore.get().otherPurchases;

    public static PurchaseCache getInstance() {
        if (instance == null) {
            synchronized (PurchaseCache.class) {
                if (instance == null) {
                    instance = new PurchaseCache();
                }
            }
        }
        return instance;
    }
}
